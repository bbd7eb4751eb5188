/*
 * Builds a scrollable grid out of RecyclerViews: a vertical list of lines, each a fixed-width row
 * header beside its own horizontal list of cells, under a top row holding the corner view and a
 * horizontal list of column headers. The top list and every line's cell list share one horizontal
 * offset, offsetX. syncListener keeps it by replaying each scroll on the other lists; a list that
 * is not laid out yet is instead placed from the offset by applyOffset. The adapter reports data
 * and paging changes, and refresh then rebinds everything at the shared offset.
 */
package com.solvivo.chaoshihotel.widget.excelpanel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid: a top row of column headers, and below it one line per row holding the row's header
 * and its cells. The top row and every line scroll sideways together; the row headers and the
 * top-left corner stay in place. Row headers are LEFT_CELL_WIDTH_DP wide, columns
 * NORMAL_CELL_WIDTH_DP; heights come from the item layouts.
 * <p>
 * While paging is enabled on a side (BaseExcelPanelAdapter.enableHeader / enableFooter) an extra
 * loading column sits beyond the first / last column; scrolling it into view calls
 * onLoadHistory / onLoadMore.
 */
public class ExcelPanel extends FrameLayout {

    /**
     * Sizes in dp, turned into pixels in the constructor; data and loading columns must keep these
     * widths, since applyOffset derives positions from them.
     */
    private static final int LEFT_CELL_WIDTH_DP = 90;
    private static final int NORMAL_CELL_WIDTH_DP = 80;
    private static final int EDGE_WIDTH_DP = 50;

    /**
     * View types of a column position: TYPE_EDGE for a loading column, TYPE_NORMAL for a data
     * column, which is also the type handed to the adapter's create methods.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_EDGE = 1;

    /**
     * Paging callbacks: onLoadMore for the next window, onLoadHistory for the previous one.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onLoadHistory();
    }

    private final int leftCellWidth;
    private final int normalCellWidth;
    private final int edgeWidth;
    private final FrameLayout topLeftContainer;
    private final RecyclerView topRecyclerView;
    private final RecyclerView contentRecyclerView;
    /**
     * Shared by every line's cell list, so a cell view scrolled off in one line can be reused in
     * another.
     */
    private final RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();
    /** The top row and every line created so far; they all show the same horizontal offset. */
    private final List<RecyclerView> horizontalViews = new ArrayList<>();
    private BaseExcelPanelAdapter<?, ?, ?> adapter;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Horizontal scroll of the grid in pixels from the start of the first list item, loading
     * column included.
     */
    private int offsetX;
    /**
     * True while one scroll is being replayed on the other lists, whose own onScrolled calls must
     * not replay it again.
     */
    private boolean syncing;

    private final RecyclerView.OnScrollListener syncListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // When the user grabs one list, flings still running in the others are stopped so they
            // do not pull the shared offset another way.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                for (RecyclerView other : horizontalViews) {
                    if (other != recyclerView) {
                        other.stopScroll();
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // A dx of 0, as after a layout or a position jump, moves nothing and is ignored.
            if (syncing || dx == 0) {
                return;
            }
            syncing = true;
            offsetX += dx;
            for (RecyclerView other : horizontalViews) {
                if (other != recyclerView) {
                    // scrollBy only moves a list that has laid out its children; any other list is
                    // placed from offsetX instead, which already includes this dx.
                    if (other.getChildCount() > 0 && !other.isLayoutRequested()) {
                        other.scrollBy(dx, 0);
                    } else {
                        applyOffset(other);
                    }
                }
            }
            syncing = false;
            // Paging is checked only for the list that moved itself, not for each list that copied
            // the move.
            checkPaging(recyclerView, dx);
        }
    };

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 90 dp gives 135 px, 80 dp 120 px
        // and 50 dp 75 px.
        leftCellWidth = (int) (LEFT_CELL_WIDTH_DP * density + 0.5f);
        normalCellWidth = (int) (NORMAL_CELL_WIDTH_DP * density + 0.5f);
        edgeWidth = (int) (EDGE_WIDTH_DP * density + 0.5f);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topRow = new LinearLayout(context);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topLeftContainer = new FrameLayout(context);
        // The corner has the row-header width, so the column headers start where each line's cells
        // start.
        topRow.addView(topLeftContainer, new LinearLayout.LayoutParams(leftCellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        topRecyclerView = newHorizontalView(context);
        topRow.addView(topRecyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(topRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentRecyclerView = new RecyclerView(context);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the lines all the height left under the top row.
        root.addView(contentRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private RecyclerView newHorizontalView(Context context) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        view.setItemAnimator(null);
        // Every horizontal list reports its scrolls to syncListener and joins horizontalViews;
        // nothing removes it from that list.
        view.addOnScrollListener(syncListener);
        horizontalViews.add(view);
        return view;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        // The adapter keeps this panel so it can report data and paging changes.
        adapter.setPanel(this);
        topLeftContainer.removeAllViews();
        View topLeft = adapter.onCreateTopLeftView();
        if (topLeft != null) {
            topLeftContainer.addView(topLeft, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        topRecyclerView.setAdapter(new TopAdapter());
        contentRecyclerView.setAdapter(new LineAdapter());
        // Sets offsetX to the first data column, skipping the leading loading column's width when
        // that column is enabled.
        resetOffset();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Called by the adapter; a reset goes back to the first data column. */
    void onDataChanged(boolean reset) {
        if (reset) {
            resetOffset();
        }
        refresh();
    }

    /** Called by the adapter; headerDelta is 1 / -1 when the leading loading column came / went. */
    void onEdgesChanged(int headerDelta) {
        // The same data column stays in view.
        offsetX = Math.max(0, offsetX + headerDelta * edgeWidth);
        // The offset was shifted by one loading column first: with edgeWidth 75 and offset 75 the
        // first data column is at the left; when the leading column goes, the offset becomes 0 and
        // shows that same column. The clamp keeps it from going below 0.
        refresh();
    }

    private void resetOffset() {
        offsetX = adapter != null && adapter.isHeaderEnabled() ? edgeWidth : 0;
    }

    private void refresh() {
        for (RecyclerView view : horizontalViews) {
            // Stops flings so none keeps moving a list away from the offset about to be applied.
            view.stopScroll();
        }
        if (topRecyclerView.getAdapter() != null) {
            topRecyclerView.getAdapter().notifyDataSetChanged();
            // The top row is placed here; each line is placed when it is rebound.
            applyOffset(topRecyclerView);
        }
        if (contentRecyclerView.getAdapter() != null) {
            // Lines rebind their cells and take the offset when bound.
            contentRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void applyOffset(RecyclerView view) {
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        // Turns offsetX into a list position and a pixel shift, counting the leading loading
        // column as edgeWidth wide and each data column as normalCellWidth. With edgeWidth 75 and
        // normalCellWidth 120, offset 40 shows the loading column shifted 40 px. Offset 400 gives
        // x 325, so position 1 + 2 = 3 with a shift of -85.
        int x = offsetX;
        int position = 0;
        if (adapter != null && adapter.isHeaderEnabled()) {
            if (x < edgeWidth) {
                manager.scrollToPositionWithOffset(0, -x);
                return;
            }
            x -= edgeWidth;
            position = 1;
        }
        manager.scrollToPositionWithOffset(position + x / normalCellWidth, -(x % normalCellWidth));
    }

    private void checkPaging(RecyclerView view, int dx) {
        // Without a listener or an adapter there is no paging.
        if (onLoadMoreListener == null || adapter == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        // Position 0 is the leading loading column only while the header is enabled, which this
        // also requires. The listener is called on each scroll step in that direction while the
        // column is visible.
        if (dx < 0 && adapter.isHeaderEnabled() && manager.findFirstVisibleItemPosition() == 0) {
            onLoadMoreListener.onLoadHistory();
        } else if (dx > 0 && adapter.isFooterEnabled()
                && manager.findLastVisibleItemPosition() == columnCount() - 1) {
            // The last position is the trailing loading column, since the footer is enabled here.
            onLoadMoreListener.onLoadMore();
        }
    }

    private int columnCount() {
        if (adapter == null) {
            return 0;
        }
        // Data columns plus one loading column per enabled side: 7 columns with both sides enabled
        // give 9 positions.
        return adapter.getTopCount() + (adapter.isHeaderEnabled() ? 1 : 0) + (adapter.isFooterEnabled() ? 1 : 0);
    }

    /** Data column of a list position, or -1 for a loading column. */
    private int dataColumn(int position) {
        // With the header enabled and 7 columns, positions 0 and 8 give -1, and positions 1 to 7
        // give columns 0 to 6.
        int column = position - (adapter.isHeaderEnabled() ? 1 : 0);
        return column >= 0 && column < adapter.getTopCount() ? column : -1;
    }

    private int columnViewType(int position) {
        return dataColumn(position) < 0 ? TYPE_EDGE : TYPE_NORMAL;
    }

    /** Sets the width every column item must have, keeping its own height. */
    private void setColumnWidth(View view, int width) {
        // Data columns get exactly normalCellWidth, whatever their layout asked for, so that
        // applyOffset's arithmetic matches what is drawn.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            lp.width = width;
        }
    }

    /** The loading column: a spinner in the top row, empty in the lines. */
    private RecyclerView.ViewHolder edgeHolder(Context context, boolean top) {
        View view = top ? new ProgressBar(context, null, android.R.attr.progressBarStyleSmall) : new View(context);
        // Loading columns in lines are 0 tall, so a line's height comes from its cells; both kinds
        // are edgeWidth wide to match applyOffset.
        view.setLayoutParams(new RecyclerView.LayoutParams(edgeWidth, top ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private class TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return columnViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_EDGE) {
                return edgeHolder(parent.getContext(), true);
            }
            // The adapter always receives TYPE_NORMAL as the view type.
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(parent, viewType);
            setColumnWidth(holder.itemView, normalCellWidth);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Loading columns have nothing to bind.
            int column = dataColumn(position);
            if (column >= 0) {
                adapter.onBindTopViewHolder(holder, column);
            }
        }

        @Override
        public int getItemCount() {
            return columnCount();
        }
    }

    /** The cells of one line. */
    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Row shown by this line, set by LineAdapter before each rebind.
         */
        int row;

        @Override
        public int getItemViewType(int position) {
            return columnViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_EDGE) {
                return edgeHolder(parent.getContext(), false);
            }
            RecyclerView.ViewHolder holder = adapter.onCreateCellViewHolder(parent, viewType);
            setColumnWidth(holder.itemView, normalCellWidth);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int column = dataColumn(position);
            if (column >= 0) {
                adapter.onBindCellViewHolder(holder, row, column);
            }
        }

        @Override
        public int getItemCount() {
            return columnCount();
        }
    }

    private static class LineHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so a reused line can rebind its header and cells without looking them up.
         */
        final RecyclerView.ViewHolder leftHolder;
        final RecyclerView cells;
        final CellAdapter cellAdapter;

        LineHolder(View itemView, RecyclerView.ViewHolder leftHolder, RecyclerView cells, CellAdapter cellAdapter) {
            super(itemView);
            this.leftHolder = leftHolder;
            this.cells = cells;
            this.cellAdapter = cellAdapter;
        }
    }

    /** One line per row: the row header, then the row's cells. */
    private class LineAdapter extends RecyclerView.Adapter<LineHolder> {
        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The row header is made once per line and given leftCellWidth, as the corner is, with
            // the full line height.
            RecyclerView.ViewHolder leftHolder = adapter.onCreateLeftViewHolder(line, 0);
            line.addView(leftHolder.itemView, new LinearLayout.LayoutParams(leftCellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each new line's cell list joins the sync listener and follows offsetX from then on.
            RecyclerView cells = newHorizontalView(context);
            cells.setRecycledViewPool(cellPool);
            CellAdapter cellAdapter = new CellAdapter();
            cells.setAdapter(cellAdapter);
            line.addView(cells, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return new LineHolder(line, leftHolder, cells, cellAdapter);
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            adapter.onBindLeftViewHolder(holder.leftHolder, position);
            holder.cellAdapter.row = position;
            // Rebinds the cells for the new row. Then any fling left over from the previous row is
            // stopped and the line is placed at the shared offset, since a reused line keeps its
            // old scroll.
            holder.cellAdapter.notifyDataSetChanged();
            holder.cells.stopScroll();
            applyOffset(holder.cells);
        }

        @Override
        public int getItemCount() {
            // Rows come from the left data only; cell rows beyond it are not shown.
            return adapter == null ? 0 : adapter.getLeftCount();
        }
    }
}

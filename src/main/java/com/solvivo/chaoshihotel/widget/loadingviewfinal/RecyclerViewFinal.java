package com.solvivo.chaoshihotel.widget.loadingviewfinal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views, row taps and load-more: when the list is scrolled to
 * its end while more pages exist and no page is loading, the OnLoadMoreListener is called once;
 * the caller ends that state with onLoadMoreComplete().
 */
public class RecyclerViewFinal extends RecyclerView {

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private HeaderAndFooterRecyclerViewAdapter wrapAdapter;
    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore;
    private boolean loadingMore;

    public RecyclerViewFinal(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Also covers a drag at the end of a list too short to scroll.
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (hasLoadMore && !loadingMore && onLoadMoreListener != null && !canScrollVertically(1)) {
            loadingMore = true;
            onLoadMoreListener.loadMore();
        }
    }

    /**
     * Shows the adapter's rows between this list's header and footer views.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter, headerViews, footerViews);
        wrapAdapter.setOnItemClickListener(onItemClickListener);
        super.setAdapter(wrapAdapter);
    }

    /**
     * Adds a view above the rows; adding a view that is already there does nothing.
     */
    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds a view below the rows; adding a view that is already there does nothing.
     */
    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row taps report the position in the adapter given to setAdapter (headers not counted). It
     * may be set before or after the adapter.
     */
    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Whether another page exists; only then does scrolling to the end load more.
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
    }

    /**
     * Ends the running load, so the next scroll to the end can load again.
     */
    public void onLoadMoreComplete() {
        loadingMore = false;
    }
}

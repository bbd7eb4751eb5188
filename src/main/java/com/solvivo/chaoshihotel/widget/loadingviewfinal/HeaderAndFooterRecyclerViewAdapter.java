package com.solvivo.chaoshihotel.widget.loadingviewfinal;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Wraps a list adapter and shows header views before its rows and footer views after them.
 * Changes the wrapped adapter reports are passed on with the header offset added. A tap on a row
 * reports the row's position in the wrapped adapter, so headers are not counted.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header n gets view type HEADER_TYPE - n and footer n FOOTER_TYPE - n, away from the wrapped types. */
    private static final int HEADER_TYPE = -(1 << 20);
    private static final int FOOTER_TYPE = -(1 << 21);

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private final List<View> headerViews;
    private final List<View> footerViews;
    private OnItemClickListener onItemClickListener;

    @SuppressWarnings("unchecked")
    HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter<?> inner, List<View> headerViews, List<View> footerViews) {
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The wrapped adapter only ever moves single rows.
                notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
            }
        });
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    int getHeaderViewsCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + inner.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return HEADER_TYPE - position;
        }
        int innerCount = inner.getItemCount();
        if (position < headers + innerCount) {
            return inner.getItemViewType(position - headers);
        }
        return FOOTER_TYPE - (position - headers - innerCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType <= HEADER_TYPE && viewType > HEADER_TYPE - headerViews.size()) {
            return new FixedViewHolder(headerViews.get(HEADER_TYPE - viewType));
        }
        if (viewType <= FOOTER_TYPE && viewType > FOOTER_TYPE - footerViews.size()) {
            return new FixedViewHolder(footerViews.get(FOOTER_TYPE - viewType));
        }
        final RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
        // The listener is read at tap time, so one set after the rows were created still works.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, position - getHeaderViewsCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        inner.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            inner.onViewRecycled(holder);
        }
    }

    /**
     * Tap on a row of the wrapped adapter; position counts that adapter's rows only.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    /** Holder of a header or footer view; the view is shown as it is. */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // Views inflated without a parent have no size yet; they span the list's width.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}

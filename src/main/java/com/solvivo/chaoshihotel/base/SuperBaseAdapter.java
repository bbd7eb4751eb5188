/*
 * Positions count the headers first: a position p below headerViews.size() is header p, and any
 * other position is data row p minus that count. Headers get view types counting up from
 * Integer.MIN_VALUE, and rows use their layout id as the view type, so onCreateViewHolder can tell
 * them apart by the number alone. convert and getItemViewLayoutId receive the row's index in the
 * data, not the adapter position.
 */
package com.solvivo.chaoshihotel.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the caller's own list: getData() returns that very list, so changes the caller
 * makes show after notifyDataSetChanged. Header views come before the rows.
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Header types are TYPE_HEADER + index; for example, with two headers they are MIN_VALUE and
     * MIN_VALUE + 1, far below any layout id.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    protected Context mContext;
    private List<T> mDatas;
    private final List<View> headerViews = new ArrayList<>();

    public SuperBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mDatas = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    protected abstract int getItemViewLayoutId(int position, T item);

    public List<T> getData() {
        return mDatas;
    }

    public void setDatas(List<T> data) {
        this.mDatas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        // With two headers, position 2 maps to data index 0.
        int index = position - headerViews.size();
        return getItemViewLayoutId(index, mDatas.get(index));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type below TYPE_HEADER + header count is a header, and subtracting TYPE_HEADER gives
        // its index, so MIN_VALUE + 1 yields header 1.
        if (viewType < TYPE_HEADER + headerViews.size()) {
            return new BaseViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < headerViews.size()) {
            // Header views arrive already filled by the caller, so there is nothing to bind.
            return;
        }
        int index = position - headerViews.size();
        convert(holder, mDatas.get(index), index);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mDatas.size();
    }
}

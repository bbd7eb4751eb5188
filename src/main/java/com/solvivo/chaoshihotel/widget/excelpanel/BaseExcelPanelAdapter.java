package com.solvivo.chaoshihotel.widget.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and views of an ExcelPanel: T is the item of a top (column) header, L of a left (row)
 * header and M of a cell; cell (row, column) is majorData.get(row).get(column). The panel pages
 * to the previous / next window when scrolled past the first / last column, each only while its
 * side is enabled (both are at first).
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {

    protected Context mContext;
    private List<L> leftData = new ArrayList<>();
    private List<T> topData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private boolean headerEnabled = true;
    private boolean footerEnabled = true;
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Shows new data; the lists are kept (not copied) and the grid returns to its first column.
     */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData == null ? new ArrayList<L>() : leftData;
        this.topData = topData == null ? new ArrayList<T>() : topData;
        this.majorData = majorData == null ? new ArrayList<List<M>>() : majorData;
        if (panel != null) {
            panel.onDataChanged(true);
        }
    }

    /** Redraws the grid from the current lists, keeping the scroll position. */
    public void notifyDataSetChanged() {
        if (panel != null) {
            panel.onDataChanged(false);
        }
    }

    /** Column header item, or null if there is none at that position. */
    public T getTopItem(int position) {
        return position >= 0 && position < topData.size() ? topData.get(position) : null;
    }

    /** Row header item, or null if there is none at that position. */
    public L getLeftItem(int position) {
        return position >= 0 && position < leftData.size() ? leftData.get(position) : null;
    }

    /** Cell item, or null if there is none at that row and column. */
    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        if (verticalPosition < 0 || verticalPosition >= majorData.size()) {
            return null;
        }
        List<M> row = majorData.get(verticalPosition);
        if (row == null || horizontalPosition < 0 || horizontalPosition >= row.size()) {
            return null;
        }
        return row.get(horizontalPosition);
    }

    /** Lets a scroll past the first column load the previous window (onLoadHistory). */
    public void enableHeader() {
        setEdges(true, footerEnabled);
    }

    public void disableHeader() {
        setEdges(false, footerEnabled);
    }

    /** Lets a scroll past the last column load the next window (onLoadMore). */
    public void enableFooter() {
        setEdges(headerEnabled, true);
    }

    private void setEdges(boolean header, boolean footer) {
        boolean headerChanged = header != headerEnabled;
        if (headerChanged || footer != footerEnabled) {
            headerEnabled = header;
            footerEnabled = footer;
            if (panel != null) {
                panel.onEdgesChanged(headerChanged ? (header ? 1 : -1) : 0);
            }
        }
    }

    void setPanel(ExcelPanel panel) {
        this.panel = panel;
    }

    int getTopCount() {
        return topData.size();
    }

    int getLeftCount() {
        return leftData.size();
    }

    boolean isHeaderEnabled() {
        return headerEnabled;
    }

    boolean isFooterEnabled() {
        return footerEnabled;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    /** View of the top-left corner; the panel sizes it to the left column and the top row. */
    public abstract View onCreateTopLeftView();
}

package com.solvivo.chaoshihotel.widget.charting.data;

import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The data sets of a chart and their combined range.
 */
public class LineData {

    private final List<ILineDataSet> mDataSets;
    private boolean mDrawValues = true;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    /** Whether the y value is written above each point. */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /**
     * Recomputes the combined range from the sets' own ranges (call after a set changed). Sets
     * without entries are left out; with none at all the range is 0 to 0.
     */
    public void notifyDataChanged() {
        mXMin = mXMax = mYMin = mYMax = 0f;
        boolean first = true;
        for (ILineDataSet set : mDataSets) {
            if (set.getValues().isEmpty()) continue;
            if (first || set.getXMin() < mXMin) mXMin = set.getXMin();
            if (first || set.getXMax() > mXMax) mXMax = set.getXMax();
            if (first || set.getYMin() < mYMin) mYMin = set.getYMin();
            if (first || set.getYMax() > mYMax) mYMax = set.getYMax();
            first = false;
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}

package com.solvivo.chaoshihotel.widget.charting.utils;

import android.graphics.RectF;

/**
 * Holds the chart's content area: the part of the view, inside the axis labels and legend, into
 * which the data is scaled.
 */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}

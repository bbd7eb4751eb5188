package com.solvivo.chaoshihotel.widget.charting.utils;

import android.graphics.RectF;

/**
 * Maps values to pixels: the x range onto the content width and the axis range onto the content
 * height, with larger y values higher up.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Sets the value ranges. An empty range counts as 1, so a single point sits at the left or
     * bottom edge.
     */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    public MPPointD getPixelForValues(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        double px = content.left + (x - mXMin) / mXRange * content.width();
        double py = content.bottom - (y - mYMin) / mYRange * content.height();
        return new MPPointD(px, py);
    }
}

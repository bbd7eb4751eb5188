package com.solvivo.chaoshihotel.widget.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.solvivo.chaoshihotel.widget.charting.components.YAxis;
import com.solvivo.chaoshihotel.widget.charting.formatter.IFillFormatter;
import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The entries of one line and how it is drawn. Sizes are in dp. Every set is plotted against the
 * left axis.
 */
public class LineDataSet implements ILineDataSet {

    private List<Entry> mValues;
    private final String mLabel;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    private int mColor = Color.GRAY;
    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private int mCircleColor = Color.GRAY;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private int mHighLightColor = Color.GRAY;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private float mValueTextSize = 10f;
    private boolean mDrawFilled = false;
    private IFillFormatter mFillFormatter = (dataSet, dataProvider) -> 0f;
    private Drawable mFillDrawable;
    private int mFillColor = Color.GRAY;
    private int mFillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
        notifyDataSetChanged();
    }

    /** Replaces the entries and recomputes the set's range. */
    public void setValues(List<Entry> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    /** Recomputes the x and y range of the entries; 0 to 0 when there are none. */
    public void notifyDataSetChanged() {
        mXMin = mXMax = mYMin = mYMax = 0f;
        for (int i = 0; i < mValues.size(); i++) {
            Entry e = mValues.get(i);
            if (i == 0 || e.getX() < mXMin) mXMin = e.getX();
            if (i == 0 || e.getX() > mXMax) mXMax = e.getX();
            if (i == 0 || e.getY() < mYMin) mYMin = e.getY();
            if (i == 0 || e.getY() > mYMax) mYMax = e.getY();
        }
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    /** Entries here carry no icons, so there is nothing to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** With a hole, each circle gets a white centre of half its radius. */
    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** The vertical highlight line is always drawn; this switches the horizontal one. */
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** By default the area between the line and y = 0 is filled. */
    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    /** When set, the drawable (stretched over the content area) fills instead of the color. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    /** Alpha (0-255) of the fill color; a fill drawable keeps its own alpha. */
    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }
}

/*
 * Declares what the renderer, LineData and a fill formatter read from one line series: its
 * entries, its cached value range, its axis and its drawing settings. LineDataSet implements it.
 */
package com.solvivo.chaoshihotel.widget.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.solvivo.chaoshihotel.widget.charting.components.YAxis;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.formatter.IFillFormatter;

import java.util.List;

/**
 * A line data set as the chart and its renderer read it. Sizes are in dp.
 */
public interface ILineDataSet {

    /**
     * Drawn in list order, each point joined to the next; an empty list makes drawData skip the
     * set and LineData leave it out of the range.
     */
    List<Entry> getValues();

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    /**
     * LineData.notifyDataChanged combines these four range getters into the chart's range, so
     * after the entries change it must be called again.
     */
    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getHighLightColor();

    boolean isHorizontalHighlightIndicatorEnabled();

    float getValueTextSize();

    boolean isDrawFilledEnabled();

    IFillFormatter getFillFormatter();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();
}

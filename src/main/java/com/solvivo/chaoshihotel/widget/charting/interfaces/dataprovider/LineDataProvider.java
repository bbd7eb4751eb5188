package com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider;

import com.solvivo.chaoshihotel.widget.charting.components.YAxis;
import com.solvivo.chaoshihotel.widget.charting.data.LineData;
import com.solvivo.chaoshihotel.widget.charting.utils.Transformer;

/**
 * What a line renderer and a fill formatter need from the chart.
 */
public interface LineDataProvider {

    LineData getLineData();

    /** The value-to-pixel mapping of the given axis, prepared for the current view port. */
    Transformer getTransformer(YAxis.AxisDependency axis);
}

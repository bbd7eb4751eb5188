package com.solvivo.chaoshihotel.widget.charting.formatter;

import com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;

/**
 * Gives the y value down (or up) to which a filled line data set is filled.
 */
public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}

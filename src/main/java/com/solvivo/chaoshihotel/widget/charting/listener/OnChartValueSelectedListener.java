package com.solvivo.chaoshihotel.widget.charting.listener;

import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.highlight.Highlight;

/**
 * Told when a touch on the chart highlights an entry, or highlights nothing.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

/*
 * Supplies a chart marker whose content view comes from the item_chart_round layout resource, with
 * no added behavior.
 */
package com.solvivo.chaoshihotel.widget.charting.markerView;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.charting.components.MarkerView;

public class RoundMarker extends MarkerView {
	public RoundMarker(Context context) {
		super(context, R.layout.item_chart_round);
	}

}

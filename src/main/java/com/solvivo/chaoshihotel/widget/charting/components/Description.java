package com.solvivo.chaoshihotel.widget.charting.components;

/**
 * The chart's description. No caller gives it a text, so only the enabled flag exists and the
 * chart draws nothing for it.
 */
public class Description extends ComponentBase {
}

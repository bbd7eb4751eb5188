package com.solvivo.chaoshihotel.widget.charting.components;

/**
 * The horizontal axis. When enabled, the chart draws x value labels under the content area.
 */
public class XAxis extends ComponentBase {
}

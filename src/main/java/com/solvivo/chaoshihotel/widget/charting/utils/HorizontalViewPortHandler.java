package com.solvivo.chaoshihotel.widget.charting.utils;

/**
 * Handler that is used to wrap the current viewport and offsets and apply matrices that represent scaling and
 * translation. In a way this is similar to the android ViewPort.
 *
 */
public class HorizontalViewPortHandler extends ViewPortHandler{


}

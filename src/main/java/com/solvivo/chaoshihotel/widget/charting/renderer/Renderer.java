package com.solvivo.chaoshihotel.widget.charting.renderer;

import com.solvivo.chaoshihotel.widget.charting.utils.ViewPortHandler;

/**
 * Baseclass of all renderers.
 */
public abstract class Renderer {

    /** the component that handles the drawing area of the chart and it's offsets */
    protected ViewPortHandler mViewPortHandler;

    /**
     * Subclasses use this handler to find the chart's drawing area and offsets.
     */
    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}

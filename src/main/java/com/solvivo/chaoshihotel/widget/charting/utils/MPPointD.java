package com.solvivo.chaoshihotel.widget.charting.utils;

/**
 * A point in pixels (or values), in double precision.
 */
public class MPPointD {

    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

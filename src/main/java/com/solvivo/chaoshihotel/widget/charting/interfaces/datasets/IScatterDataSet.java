package com.solvivo.chaoshihotel.widget.charting.interfaces.datasets;

/**
 * A scatter data set, named only by IShapeRenderer. This chart draws no scatter data, so it
 * declares nothing.
 */
public interface IScatterDataSet {
}

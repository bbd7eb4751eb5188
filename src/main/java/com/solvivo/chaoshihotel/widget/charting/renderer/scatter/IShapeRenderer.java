package com.solvivo.chaoshihotel.widget.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.IScatterDataSet;
import com.solvivo.chaoshihotel.widget.charting.utils.ViewPortHandler;

/**
 * Each call handles a single point, and posX and posY are already in pixels. The dataset and
 * viewPortHandler supply the styling and the view state for drawing that shape.
 */
public interface IShapeRenderer {

    /**
     * Renders the provided ScatterDataSet with a shape.
     *
     * @param c                 Canvas object for all drawing calls
     * @param dataSet           The DataSet to be drawn
     * @param viewPortHandler   Contains information about the current state of the view
     * 将提供的 ScatterDataSet 渲染成某种形状。
     * @param c 用于所有绘图调用的画布对象
     * @param dataSet 要绘制的数据集
     * @param viewPortHandler 包含有关视图当前状态的信息
     * @param posX x 点的位置（以像素为单位）
     * @param posY y 点的位置（以像素为单位）
     * @param renderPaint 用于此渲染的画笔。
     */
    void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                     float posX, float posY, Paint renderPaint);
}

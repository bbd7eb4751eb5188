/*
 * Draws line data sets on a canvas, using pixel positions from each set's Transformer. For each
 * set, drawData draws the fill first, then the line, then the circles, so the line lies over its
 * fill. drawValues and drawHighlighted are separate passes. All three share one Paint and one
 * Path, so each step sets every style, color and width it relies on instead of trusting what the
 * previous step left.
 */
package com.solvivo.chaoshihotel.widget.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.solvivo.chaoshihotel.widget.charting.animation.ChartAnimator;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.chaoshihotel.widget.charting.utils.MPPointD;
import com.solvivo.chaoshihotel.widget.charting.utils.Transformer;
import com.solvivo.chaoshihotel.widget.charting.utils.Utils;
import com.solvivo.chaoshihotel.widget.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the chart's line data sets: fill, line, circles, values and highlight lines.
 */
public class LineChartRenderer extends Renderer {

    protected LineDataProvider mChart;
    /**
     * Shared by every drawing step; a step's style, color, alpha or width stays on the paint until
     * the next step overwrites it.
     */
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both the line and the fill shape, so it is reset before each is built.
     */
    private final Path mPath = new Path();

    /**
     * @param animator the chart's animation state; the app runs no animations, so the data is
     *                 always drawn in full
     */
    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mChart = chart;
    }

    /** Draws every set's fill, line and circles. */
    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            List<Entry> values = set.getValues();
            // An empty set has no first point to start the path from, so it is skipped.
            if (values.isEmpty()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Pixel coordinates are packed as pairs, with entry i at indices 2i and 2i+1; three
            // entries give six floats.
            float[] points = new float[values.size() * 2];
            for (int i = 0; i < values.size(); i++) {
                MPPointD p = trans.getPixelForValues(values.get(i).getX(), values.get(i).getY());
                points[i * 2] = (float) p.x;
                points[i * 2 + 1] = (float) p.y;
            }
            // Runs before the line path is built because drawFill builds its own shape in the same
            // mPath.
            if (set.isDrawFilledEnabled()) drawFill(c, set, trans, points);

            mPath.reset();
            // With a single entry the path holds only this moveTo, so no line appears and only its
            // circle is drawn.
            mPath.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) mPath.lineTo(points[i], points[i + 1]);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            c.drawPath(mPath, mRenderPaint);

            if (set.isDrawCirclesEnabled()) {
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < points.length; i += 2) {
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(points[i], points[i + 1], radius, mRenderPaint);
                    // A white disc of half the radius on top of the colored one leaves a ring. The
                    // circle color is set again on each point because the hole switched the paint
                    // to white.
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(Color.WHITE);
                        c.drawCircle(points[i], points[i + 1], radius / 2f, mRenderPaint);
                    }
                }
            }
        }
    }

    /** Fills between the line and the y value given by the set's fill formatter. */
    private void drawFill(Canvas c, ILineDataSet set, Transformer trans, float[] points) {
        float fillValue = set.getFillFormatter().getFillLinePosition(set, mChart);
        // Only the pixel y is used. The fill edge is horizontal, so the x passed here does not
        // matter.
        float fillY = (float) trans.getPixelForValues(0f, fillValue).y;
        mPath.reset();
        // The closed shape runs from the fill line up to the first point, along every point, and
        // back down under the last point. For example, points at x 10 and 50 with fillY 200 give
        // (10,200), (10,y0), (50,y1), (50,200).
        mPath.moveTo(points[0], fillY);
        for (int i = 0; i < points.length; i += 2) mPath.lineTo(points[i], points[i + 1]);
        mPath.lineTo(points[points.length - 2], fillY);
        mPath.close();

        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            RectF content = mViewPortHandler.getContentRect();
            int saveId = c.save();
            // The clip limits the drawable, which is stretched over the whole content area, to the
            // fill shape. restoreToCount removes the clip again before the line is drawn.
            c.clipPath(mPath);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(c);
            c.restoreToCount(saveId);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            // setColor replaces the alpha with the color's own, so setAlpha has to follow it. The
            // next setColor, for the line, brings the full color back.
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(mPath, mRenderPaint);
        }
    }

    /** Writes each entry's y value above its point, when the data has values switched on. */
    public void drawValues(Canvas c) {
        if (!mChart.getLineData().isDrawValuesEnabled()) return;
        float gap = Utils.convertDpToPixel(4f);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setTextAlign(Paint.Align.CENTER);
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            for (Entry e : set.getValues()) {
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
                // The text's baseline sits 4 dp above the point and is centred on it. Whole values
                // lose their decimals, so 12.0 is written as "12", while 2.5 stays "2.5".
                c.drawText(Utils.formatNumber(e.getY()), (float) p.x, (float) p.y - gap, mRenderPaint);
            }
        }
    }

    /**
     * Draws the highlight of one entry: a vertical line through the content area and, if the set
     * wants it, a horizontal one.
     */
    public void drawHighlighted(Canvas c, ILineDataSet set, Entry e) {
        MPPointD p = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
        RectF content = mViewPortHandler.getContentRect();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint.setColor(set.getHighLightColor());
        // Spans the full content height at the entry's x. It uses the same transformer as
        // drawData, so it passes through the drawn point.
        c.drawLine((float) p.x, content.top, (float) p.x, content.bottom, mRenderPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(content.left, (float) p.y, content.right, (float) p.y, mRenderPaint);
        }
    }
}

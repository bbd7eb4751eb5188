package com.solvivo.chaoshihotel.widget.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvivo.chaoshihotel.widget.charting.animation.ChartAnimator;
import com.solvivo.chaoshihotel.widget.charting.components.Description;
import com.solvivo.chaoshihotel.widget.charting.components.Legend;
import com.solvivo.chaoshihotel.widget.charting.components.MarkerView;
import com.solvivo.chaoshihotel.widget.charting.components.XAxis;
import com.solvivo.chaoshihotel.widget.charting.components.YAxis;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.data.LineData;
import com.solvivo.chaoshihotel.widget.charting.highlight.Highlight;
import com.solvivo.chaoshihotel.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshihotel.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.chaoshihotel.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.chaoshihotel.widget.charting.renderer.LineChartRenderer;
import com.solvivo.chaoshihotel.widget.charting.utils.MPPointD;
import com.solvivo.chaoshihotel.widget.charting.utils.Transformer;
import com.solvivo.chaoshihotel.widget.charting.utils.Utils;
import com.solvivo.chaoshihotel.widget.charting.utils.ViewPortHandler;

/**
 * A line chart view. It scales the line data into its content area and draws it with the y-axis
 * labels and grid, the x labels and legend when enabled, and, at each highlighted entry, a
 * highlight line, the round marker and the details marker. A tap, or a drag when dragging is
 * enabled, highlights the entry nearest to the finger and tells the selection listener. It has no
 * zoom.
 */
public class MyLineChart extends View implements LineDataProvider {

    private static final int GRID_COLOR = Color.rgb(229, 229, 229);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int LABEL_COLOR = Color.DKGRAY;

    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private final LineChartRenderer mRenderer = new LineChartRenderer(this, new ChartAnimator(), mViewPortHandler);

    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private MarkerView mDetailsMarker;
    private MarkerView mRoundMarker;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDrawMarkers = true;
    private boolean mDrawGridBackground = false;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLineChart(Context context) {
        super(context);
        init();
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** When enabled, moving a finger over the chart moves the highlight with it. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The chart has no zoom, so this does nothing; callers only turn scaling off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart has no zoom, so this does nothing; callers only turn pinch zoom off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Whether the content area is filled with a light gray. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Whether the markers are drawn at highlighted entries. */
    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** The marker drawn above a highlighted entry. */
    public void setDetailsMarkerView(MarkerView marker) {
        mDetailsMarker = marker;
    }

    public boolean isDetailsMarkerNull() {
        return mDetailsMarker == null;
    }

    /** The marker drawn centred on a highlighted entry. */
    public void setRoundMarker(MarkerView marker) {
        mRoundMarker = marker;
    }

    public boolean isRoundMarkerNull() {
        return mRoundMarker == null;
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Sets the data and fits the axes to it. Call invalidate() to redraw. */
    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Fits the axes' free ends to the data's range again; call after the data changed (and after
     * LineData.notifyDataChanged()).
     */
    public void notifyDataSetChanged() {
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        prepareViewPort();
        return axis == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    /**
     * Highlights the given entries, or nothing for null. Null items are skipped. The listener is
     * not called.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * Highlights one entry, or nothing for null or a highlight that matches no entry, and, if
     * asked, tells the listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = getEntryForHighlight(high);
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
    }

    /**
     * The highlight of the entry whose point is horizontally nearest to the given pixel (the
     * vertically nearer one on a tie), or null when there is no entry.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        double bestDx = Double.MAX_VALUE;
        double bestDy = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            for (Entry e : set.getValues()) {
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
                double dx = Math.abs(p.x - x);
                double dy = Math.abs(p.y - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || (action == MotionEvent.ACTION_MOVE && mDragEnabled)) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        prepareViewPort();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, mLinePaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightTransformer, false);
        if (mXAxis.isEnabled()) drawXLabels(canvas);

        int saveId = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(saveId);

        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e != null) mRenderer.drawHighlighted(canvas, mData.getDataSetByIndex(h.getDataSetIndex()), e);
            }
        }
        mRenderer.drawValues(canvas);
        if (mLegend.isEnabled()) drawLegend(canvas);
        if (mDrawMarkers && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e == null) continue;
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                drawMarker(canvas, mRoundMarker, e, h, p);
                drawMarker(canvas, mDetailsMarker, e, h, p);
            }
        }
    }

    private void drawMarker(Canvas canvas, MarkerView marker, Entry e, Highlight h, MPPointD p) {
        if (marker == null) return;
        marker.refreshContent(e, h);
        marker.draw(canvas, (float) p.x, (float) p.y);
    }

    /** The entry a highlight points at in the current data, or null. */
    private Entry getEntryForHighlight(Highlight h) {
        if (h == null || mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        for (Entry e : mData.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /**
     * Sets the content area (the view minus padding, a small margin, the outside axis labels, and
     * the rows of x labels and legend) and fits the transformers to it and to the axis ranges.
     */
    private void prepareViewPort() {
        float margin = Utils.convertDpToPixel(5f);
        float textHeight = mTextPaint.getFontSpacing();
        float left = getPaddingLeft() + margin;
        float top = getPaddingTop() + margin + textHeight / 2f;
        float right = getWidth() - getPaddingRight() - margin;
        float bottom = getHeight() - getPaddingBottom() - margin - textHeight / 2f;
        if (isLabelOutside(mAxisLeft)) left += maxLabelWidth(mAxisLeft) + margin;
        if (isLabelOutside(mAxisRight)) right -= maxLabelWidth(mAxisRight) + margin;
        if (mXAxis.isEnabled()) bottom -= textHeight + margin;
        if (mLegend.isEnabled()) bottom -= textHeight + margin;
        mViewPortHandler.setContentRect(left, top, right, bottom);

        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 0f : mData.getXMax();
        mLeftTransformer.prepare(xMin, xMax, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightTransformer.prepare(xMin, xMax, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    private boolean isLabelOutside(YAxis axis) {
        return axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float maxLabelWidth(YAxis axis) {
        float max = 0f;
        for (float v : axis.getLabelValues()) {
            max = Math.max(max, mTextPaint.measureText(Utils.formatNumber(v)));
        }
        return max;
    }

    /** Grid lines and labels at the axis' label values, then the axis line. */
    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, boolean leftSide) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float margin = Utils.convertDpToPixel(5f);
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float labelX;
        if (leftSide) {
            labelX = inside ? content.left + margin : content.left - margin;
        } else {
            labelX = inside ? content.right - margin : content.right + margin;
        }
        mTextPaint.setTextAlign(leftSide != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mTextPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float centreToBaseline = -(fm.ascent + fm.descent) / 2f;
        mLinePaint.setStyle(Paint.Style.STROKE);
        for (float v : axis.getLabelValues()) {
            float y = (float) trans.getPixelForValues(0f, v).y;
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(GRID_COLOR);
                canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            }
            canvas.drawText(Utils.formatNumber(v), labelX, y + centreToBaseline, mTextPaint);
        }
        mLinePaint.setColor(axis.getAxisLineColor());
        float axisX = leftSide ? content.left : content.right;
        canvas.drawLine(axisX, content.top, axisX, content.bottom, mLinePaint);
    }

    /** X value labels at round steps, in a row under the content area. */
    private void drawXLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float baseline = content.bottom + Utils.convertDpToPixel(5f) - mTextPaint.getFontMetrics().ascent;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(LABEL_COLOR);
        for (float v : Utils.computeLabelValues(mData.getXMin(), mData.getXMax(), 6, false)) {
            float x = (float) mLeftTransformer.getPixelForValues(v, 0f).x;
            canvas.drawText(Utils.formatNumber(v), x, baseline, mTextPaint);
        }
    }

    /** One form (unless EMPTY) and label per data set, in a row at the bottom left. */
    private void drawLegend(Canvas canvas) {
        float margin = Utils.convertDpToPixel(5f);
        float formSize = Utils.convertDpToPixel(8f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() - getPaddingBottom() - margin - fm.descent;
        float centreY = baseline + (fm.ascent + fm.descent) / 2f;
        float x = mViewPortHandler.getContentRect().left;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(LABEL_COLOR);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mData.getDataSets()) {
            if (mLegend.getForm() == Legend.LegendForm.SQUARE) {
                mLinePaint.setColor(set.getColor());
                canvas.drawRect(x, centreY - formSize / 2f, x + formSize, centreY + formSize / 2f, mLinePaint);
                x += formSize + margin;
            }
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + 2 * margin;
        }
    }
}

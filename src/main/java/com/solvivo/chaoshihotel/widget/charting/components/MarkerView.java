package com.solvivo.chaoshihotel.widget.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.charting.highlight.Highlight;

/**
 * A view, built from a layout, that the chart draws at a highlighted entry. It is never attached
 * to a window: it is measured and laid out by itself and drawn onto the chart's canvas.
 */
public class MarkerView extends FrameLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /**
     * Called before each draw with the highlighted entry. Subclasses set their views' content and
     * then call this, which re-measures the marker.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /**
     * Offset of the marker's top-left corner from the point. By default the marker is centred on
     * the point.
     */
    protected float[] getOffsetForDrawingAtPoint(float posX, float posY) {
        return new float[]{-getWidth() / 2f, -getHeight() / 2f};
    }

    /** Draws the marker on the canvas, placed at the given pixel point. */
    public void draw(Canvas canvas, float posX, float posY) {
        float[] offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset[0], posY + offset[1]);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}

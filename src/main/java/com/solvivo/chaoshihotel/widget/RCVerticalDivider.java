/*
 * RecyclerView decoration that draws a one-pixel horizontal line under each visible child.
 * getItemOffsets reserves 1 pixel below every item, and onDrawOver strokes a line along each
 * child's decorated bottom edge, inset by the left and right margins. The last visible child gets
 * no line unless showLastLine is set.
 */
package com.solvivo.chaoshihotel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.utils.SizeUtils;

public class RCVerticalDivider extends RecyclerView.ItemDecoration {

    private Rect mBounds = new Rect();
    /**
     * Pixel insets from the parent's left and right edges, converted from dp by the margin
     * constructors and 0 otherwise.
     */
    private int mMarginLeft = 0;
    private int mMarginRight = 0;
    private Paint mPaint ;
    private boolean showLastLine = false; //是否显示最后一条分割线

    public RCVerticalDivider(Context context) {
        mPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider_line));
        // A stroke width of 1 matches the 1-pixel offset reserved in getItemOffsets.
        mPaint.setStrokeWidth(1);
    }



    public RCVerticalDivider(Context context, boolean showLastLine) {
        mPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider_line));
        mPaint.setStrokeWidth(1);
        this.showLastLine = showLastLine;
    }

    /**
     * color is a color resource id, not a color value, because it goes through
     * ContextCompat.getColor; showLastLine stays false here.
     */
    public RCVerticalDivider(Context context, int color, int marginLeftDp, int marginRightDp) {
        mPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, color));
        mPaint.setStrokeWidth(1);

        mMarginLeft = SizeUtils.dp2px(context, marginLeftDp);
        mMarginRight = SizeUtils.dp2px(context, marginRightDp);
    }

    /**
     * Default divider color with dp margins; showLastLine stays false.
     */
    public RCVerticalDivider(Context context, int marginLeftDp, int marginRightDp) {
        this(context);
        mMarginLeft = SizeUtils.dp2px(context, marginLeftDp);
        mMarginRight = SizeUtils.dp2px(context, marginRightDp);
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int left = mMarginLeft;
        // The right end is measured from the parent's width: a width of 1080 with a 32 px right
        // margin ends the line at 1048.
        int right = parent.getWidth() - mMarginRight;
        int childCount;
        if (showLastLine) {
            childCount = parent.getChildCount();
        } else {
            // Skips the last visible child, not necessarily the last adapter item.
            childCount = parent.getChildCount() - 1;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // Decorated bounds include margins and this decoration's offset, so the bottom already
            // contains the reserved 1 pixel.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int bottom = mBounds.bottom;
            c.drawLine(left, bottom, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set, reserving 1 pixel below every item, including the last
        // even when its line is not drawn.
        outRect.set(0, 0, 0, 1);
    }
}

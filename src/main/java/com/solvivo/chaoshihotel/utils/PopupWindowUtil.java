/*
 * Computes where to place a popup relative to an anchor view, in screen coordinates. The popup
 * opens below the anchor when the screen space beneath it fits the content's measured height, and
 * above it otherwise. The two variants differ only in the horizontal position.
 */
package com.solvivo.chaoshihotel.utils;

import android.view.View;

public class PopupWindowUtil {

    // 计算PopWindow的显示位置
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        // The result is {x, y, direction}, where direction 1 means the popup opens below the
        // anchor and 0 means above.
        int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = SizeUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = SizeUtils.getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED lets the content report its natural size before it is
        // attached. Without this, getMeasuredHeight and getMeasuredWidth would still be 0.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is a fixed 60 px from the screen's left edge in both directions.
            windowPos[0] = 60;
            // The popup's bottom meets the anchor's top. y goes negative when the content is
            // taller than the anchor's distance from the screen top.
            windowPos[1] = anchorLoc[1] - windowHeight;
            windowPos[2] = 0;
        } else {
            windowPos[0] = 60;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            windowPos[2] = 1;
        }
        return windowPos;
    }


    // 计算PopWindow的显示位置
    public static int[] calculatePopWindowPos1(View anchorView, View contentView) {
        // Same up/down decision as calculatePopWindowPos, but the popup's right edge is aligned
        // with the screen's right edge.
        int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = SizeUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = SizeUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Example: screenWidth 1080 and windowWidth 400 give x = 680.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
            windowPos[2] = 0;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            windowPos[2] = 1;
        }
        return windowPos;
    }
}

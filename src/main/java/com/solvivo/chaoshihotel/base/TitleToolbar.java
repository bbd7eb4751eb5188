package com.solvivo.chaoshihotel.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Title bar with a back arrow and a centred title.
 */
public class TitleToolbar extends Toolbar {

    private TextView titleView;

    public TitleToolbar(Context context) {
        this(context, null);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setSingleLine();
        addView(titleView, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        setBarColor(Color.WHITE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    /**
     * Paints the bar; the title and the back arrow turn white on a dark bar and stay dark on a
     * light one.
     */
    public void setBarColor(int color) {
        setBackgroundColor(color);
        double light = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        int textColor = light > 160 ? 0xff222222 : Color.WHITE;
        titleView.setTextColor(textColor);
        if (getNavigationIcon() != null) {
            getNavigationIcon().mutate().setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }
}

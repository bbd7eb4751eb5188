package com.solvivo.chaoshihotel.widget.headerBehavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * Behavior of the home screen's AppBarLayout header (set with layout_behavior in fragment_home).
 * It scrolls the header with the content as AppBarLayout.Behavior does; HomeFragment sets its
 * drag callback.
 */
public class HomeHeaderBehavior extends AppBarLayout.Behavior {

    public HomeHeaderBehavior() {
        super();
    }

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

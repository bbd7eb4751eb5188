/*
 * Stand-in for the not-served library WheelView (com.contrarywind): only the members this app
 * calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A scroll wheel, built on NumberPicker, that shows the items of its adapter and reports the
 * index of the one in the middle.
 */
public class WheelView extends NumberPicker {

    private WheelAdapter mAdapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No keyboard: the value is only chosen by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows adapter's items (as text). The selection stays, moved to the last item if the new list
     * is shorter.
     */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = adapter.getItemsCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        // The old labels must go before the range shrinks, and the range must fit the new ones.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Cyclic lets the wheel run past its last item back to the first.
     */
    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * Selects item index; an index outside the items is clamped (wrapped when cyclic).
     */
    public void setCurrentItem(int index) {
        setValue(index);
    }
}

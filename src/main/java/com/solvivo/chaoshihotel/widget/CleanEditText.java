/*
 * Swaps the right compound drawable between the layout's own drawable and a clear icon.
 * updateClearIcon decides from focus and text length, and runs after each text change and each
 * focus change. The icon is recognised by identity in the right drawable slot. Releasing a tap
 * inside its width at the right edge empties the text, which runs updateClearIcon again through
 * the watcher and hides the icon.
 */
package com.solvivo.chaoshihotel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that shows a clear icon at its right end while it has focus and text; tapping the icon
 * empties it. Other compound drawables set in the layout are kept.
 */
public class CleanEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private Drawable ownRightDrawable;

    public CleanEditText(Context context) {
        super(context);
        init();
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read before any swap, so it holds the layout's right drawable, possibly null, which is
        // put back when the icon hides.
        ownRightDrawable = getCompoundDrawables()[2];
        // mutate gives this view its own drawable state; the icon is a square of 1.2 times the
        // text size, e.g. 40 px text gives 48 px.
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel).mutate();
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    private boolean isClearIconShown() {
        return clearDrawable != null && getCompoundDrawables()[2] == clearDrawable;
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // Called while the superclass is still being built.
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The drawables are reset only when the wanted state differs from the shown one.
        if (show != isClearIconShown()) {
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : ownRightDrawable, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area spans the icon's width inward from the right padding; the touch height is
        // not checked.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

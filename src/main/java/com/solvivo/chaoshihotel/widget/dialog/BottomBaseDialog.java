package com.solvivo.chaoshihotel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog pinned to the bottom of the screen at full width. The constructor inflates
 * getLayoutId() and then calls init(), so a subclass can look its views up in init() and fill
 * them before show(). The window itself is transparent: the layout draws its own background.
 */
public abstract class BottomBaseDialog extends Dialog {

    private final View contentView;

    public BottomBaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        init();
    }

    /** Layout shown in the dialog. */
    public abstract int getLayoutId();

    /** Looks up and sets up the views of getContentView(); runs once, in the constructor. */
    public abstract void init();

    public View getContentView() {
        return contentView;
    }
}

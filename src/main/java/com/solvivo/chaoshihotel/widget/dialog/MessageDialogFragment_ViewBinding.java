/*
 * Binds a MessageDialogFragment to views found under a root view. It fills the close button,
 * title, message and two button fields, and sends clicks on the close, left and right buttons to
 * the fragment's onClickItem with the clicked view. The constructor needs a root that holds every
 * id, and unbind then clears the fields and the click listeners, once only.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;

public class MessageDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to refuse a second call.
     */
    private MessageDialogFragment target;

    /**
     * These three hold the clickable views (close, left, right) so unbind can detach their
     * listeners.
     */
    private View view2131230950;
    private View view2131230951;
    private View view2131230952;

    @UiThread
    public MessageDialogFragment_ViewBinding(final MessageDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under source; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClickItem'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view2131230950 = view;
        // All three listeners pass the clicked view on, so onClickItem must tell the buttons apart
        // by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'onClickItem'");
        target.tv_left_btn = Utils.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
        view2131230951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        // The right-button field is bound to the btn_submit id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'tv_right_btn' and method 'onClickItem'");
        target.tv_right_btn = Utils.castView(view, R.id.btn_submit, "field 'tv_right_btn'", TextView.class);
        view2131230952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.tvMessage = null;
        target.tv_left_btn = null;
        target.tv_right_btn = null;

        // The listeners capture target, so clearing them stops these views from keeping the
        // fragment reachable.
        view2131230950.setOnClickListener(null);
        view2131230950 = null;
        view2131230951.setOnClickListener(null);
        view2131230951 = null;
        view2131230952.setOnClickListener(null);
        view2131230952 = null;
    }
}

/*
 * ButterKnife binding for UpdateActivity. It fills mTextUpdateInfo, btnClose and btnNotShow. It
 * gives those two buttons and btn_update click listeners that all call target.onClick, which has
 * to tell them apart by view id. The three clicked views are also kept here so unbind can remove
 * their listeners before dropping them.
 */
package com.solvivo.chaoshihotel.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    /**
     * These three are held only so unbind can clear the click listeners.
     */
    private View viewBtnClose;
    private View viewBtnNotShow;
    private View viewBtnUpdate;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity target) {
        // Looks up views in the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws if the id is missing; castView also throws if the view is not of the
     * field's type.
     */
    @UiThread
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        View view;
        target.mTextUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTextUpdateInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        viewBtnClose = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_show, "field 'btnNotShow' and method 'onClick'");
        target.btnNotShow = Utils.castView(view, R.id.btn_not_show, "field 'btnNotShow'", Button.class);
        viewBtnNotShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_update has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
        viewBtnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextUpdateInfo = null;
        target.btnClose = null;
        target.btnNotShow = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners, which capture target.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnNotShow.setOnClickListener(null);
        viewBtnNotShow = null;
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
    }
}

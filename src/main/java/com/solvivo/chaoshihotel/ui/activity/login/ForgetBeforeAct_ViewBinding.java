/*
 * Assigns ForgetBeforeAct's toolbar, account field and next button from the layout by id, and
 * clears them on unbind, following the same lookup and single-unbind pattern as the other binding
 * classes.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.widget.CleanEditText;

public class ForgetBeforeAct_ViewBinding implements Unbinder {
    private ForgetBeforeAct target;

    @UiThread
    public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target, View source) {
        this.target = target;

        // A missing id or a mismatched view type makes the lookup throw, quoting the field
        // description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.forget_before_account, "field 'account'", CleanEditText.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.forget_before_next, "field 'next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetBeforeAct target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.account = null;
        target.next = null;
    }
}

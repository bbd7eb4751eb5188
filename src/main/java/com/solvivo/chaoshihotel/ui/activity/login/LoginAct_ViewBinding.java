/*
 * Binds LoginAct's nine annotated views to the layout by id, and clears them on unbind. The
 * single-argument constructor delegates to the two-argument one, searching from the activity
 * window's decor view, so it has to run after the content view is set. After unbind the activity's
 * view fields are null.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.CleanEditText;

public class LoginAct_ViewBinding implements Unbinder {
    private LoginAct target;

    @UiThread
    public LoginAct_ViewBinding(LoginAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAct_ViewBinding(LoginAct target, View source) {
        this.target = target;

        // Each call finds the id under source and casts the view to the given class. A missing id
        // or a mismatched type throws an exception that names the field from the quoted
        // description.
        target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", CleanEditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwd'", CleanEditText.class);
        target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", ImageView.class);
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.login_check_agree, "field 'checkAgree'", ImageView.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'agreement'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'privacy'", TextView.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.login_check_layout, "field 'checkLayout'", LinearLayout.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login'", TextView.class);
        target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forget_pwd, "field 'forgetPwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAct target = this.target;
        // Guards against unbinding twice: target is nulled right after this check, so any later
        // call reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account = null;
        target.pwd = null;
        target.pwdType = null;
        target.checkAgree = null;
        target.agreement = null;
        target.privacy = null;
        target.checkLayout = null;
        target.login = null;
        target.forgetPwd = null;
    }
}

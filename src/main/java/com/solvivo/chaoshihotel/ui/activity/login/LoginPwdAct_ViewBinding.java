/*
 * Binds LoginPwdAct's toolbar, account prompt, code and password inputs, get-code and submit
 * buttons, and visibility icon from the layout by id, and nulls them on unbind. The
 * single-argument constructor searches the activity's decor view, so the content view must already
 * be set.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.widget.CleanEditText;

public class LoginPwdAct_ViewBinding implements Unbinder {
    private LoginPwdAct target;

    @UiThread
    public LoginPwdAct_ViewBinding(LoginPwdAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPwdAct_ViewBinding(LoginPwdAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field from the quoted description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
        // account is bound as a plain TextView, unlike the CleanEditText inputs, which matches its
        // declaration in LoginPwdAct.
        target.account = Utils.findRequiredViewAsType(source, R.id.login_pwd_account, "field 'account'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.login_pwd_code, "field 'code'", CleanEditText.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.login_pwd_get_code, "field 'getCode'", TextView.class);
        target.pwdInput = Utils.findRequiredViewAsType(source, R.id.login_pwd_input, "field 'pwdInput'", CleanEditText.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.login_pwd_submit, "field 'submit'", TextView.class);
        target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPwdAct target = this.target;
        // The first unbind clears target, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.account = null;
        target.code = null;
        target.getCode = null;
        target.pwdInput = null;
        target.submit = null;
        target.pwdType = null;
    }
}

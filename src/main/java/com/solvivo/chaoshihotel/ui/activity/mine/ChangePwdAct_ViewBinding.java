/*
 * ButterKnife binding for ChangePwdAct. The constructor finds the six bound views by id in the
 * given root and writes them into the activity's fields. unbind nulls the same fields once and
 * then refuses to run again.
 */
package com.solvivo.chaoshihotel.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.solvivo.chaoshihotel.widget.CleanEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;

public class ChangePwdAct_ViewBinding implements Unbinder {
    private ChangePwdAct target;

    @UiThread
    public ChangePwdAct_ViewBinding(ChangePwdAct target) {
        // Uses the decor view as root, which holds the content only after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdAct_ViewBinding(ChangePwdAct target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws at once, with the field name in the message.
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.change_pwd_phone, "field 'phoneText'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'code'", CleanEditText.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.change_pwd_get_code, "field 'getCode'", TextView.class);
        target.pwdInput = Utils.findRequiredViewAsType(source, R.id.change_pwd_input, "field 'pwdInput'", CleanEditText.class);
        target.pwdType = Utils.findRequiredViewAsType(source, R.id.change_pwd_type, "field 'pwdType'", ImageView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.change_pwd_submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of touching the fields
        // again.
        this.target = null;

        target.phoneText = null;
        target.code = null;
        target.getCode = null;
        target.pwdInput = null;
        target.pwdType = null;
        target.submit = null;
    }
}

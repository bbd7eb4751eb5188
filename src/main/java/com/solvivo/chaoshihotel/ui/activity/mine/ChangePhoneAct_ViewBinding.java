/*
 * ButterKnife binding for ChangePhoneAct. The constructor looks up each of the seven bound views
 * by id and stores it in the activity's field. unbind sets those fields back to null. It must be
 * built after the layout is set, and unbind may run only once.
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

public class ChangePhoneAct_ViewBinding implements Unbinder {
    private ChangePhoneAct target;

    @UiThread
    public ChangePhoneAct_ViewBinding(ChangePhoneAct target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneAct_ViewBinding(ChangePhoneAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.oldPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_old, "field 'oldPhone'", TextView.class);
        target.newPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_new, "field 'newPhone'", CleanEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'code'", CleanEditText.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.change_phone_get_code, "field 'getCode'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.change_phone_pwd, "field 'pwd'", CleanEditText.class);
        target.pwdType = Utils.findRequiredViewAsType(source, R.id.change_phone_pwd_type, "field 'pwdType'", ImageView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.change_phone_submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneAct target = this.target;
        // Clearing target first makes a second unbind fail loudly instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPhone = null;
        target.newPhone = null;
        target.code = null;
        target.getCode = null;
        target.pwd = null;
        target.pwdType = null;
        target.submit = null;
    }
}

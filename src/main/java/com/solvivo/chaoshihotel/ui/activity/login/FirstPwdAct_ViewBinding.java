/*
 * Connects FirstPwdAct's annotated view fields to the views in its layout, and disconnects them
 * again. The constructor looks up each id under a root view and assigns the result, and unbind
 * nulls the same fields. Construction has to happen after the activity's content view is set,
 * because each lookup requires the view to exist.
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

public class FirstPwdAct_ViewBinding implements Unbinder {
    private FirstPwdAct target;

    @UiThread
    public FirstPwdAct_ViewBinding(FirstPwdAct target) {
        // Uses the window's decor view as the search root, so the whole activity hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstPwdAct_ViewBinding(FirstPwdAct target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. If the id is absent or
        // the type differs, ButterKnife throws, naming the field from the quoted description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
        target.firstPwd = Utils.findRequiredViewAsType(source, R.id.first_pwd, "field 'firstPwd'", CleanEditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.first_new_pwd, "field 'newPwd'", CleanEditText.class);
        target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.first_new_pwd_again, "field 'newPwdAgain'", CleanEditText.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.first_pwd_submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPwdAct target = this.target;
        // Because target is cleared before the fields are nulled, a second unbind fails with this
        // exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.firstPwd = null;
        target.newPwd = null;
        target.newPwdAgain = null;
        target.submit = null;
    }
}

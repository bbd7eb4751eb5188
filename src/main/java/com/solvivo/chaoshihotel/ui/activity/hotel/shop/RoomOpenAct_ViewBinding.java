/*
 * Looks up every annotated view of RoomOpenAct by id inside a root view and stores it in the
 * matching field, then clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as root, so it has to run after the content view is set, or the
 * lookups fail. unbind drops the held target before clearing, so a second call throws instead of
 * clearing twice.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.CleanEditText;

/**
 * Holds the activity only between construction and unbind; after unbind each bound view field of
 * the activity is null.
 */
public class RoomOpenAct_ViewBinding implements Unbinder {
    private RoomOpenAct target;

    @UiThread
    public RoomOpenAct_ViewBinding(RoomOpenAct target) {
        // Delegates to the two-argument form with the decor view, so every lookup searches the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomOpenAct_ViewBinding(RoomOpenAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted field name goes into that error, so a layout mismatch points straight
        // at the field.
        target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
        target.openCheck = Utils.findRequiredViewAsType(source, R.id.room_open_check, "field 'openCheck'", TextView.class);
        target.openThird = Utils.findRequiredViewAsType(source, R.id.room_open_third, "field 'openThird'", TextView.class);
        target.firstNumber = Utils.findRequiredViewAsType(source, R.id.room_open_first_number, "field 'firstNumber'", TextView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.room_open_first_name, "field 'firstName'", TextView.class);
        target.firstUserName = Utils.findRequiredViewAsType(source, R.id.room_open_first_user_name, "field 'firstUserName'", CleanEditText.class);
        target.firstPhone = Utils.findRequiredViewAsType(source, R.id.room_open_first_phone, "field 'firstPhone'", CleanEditText.class);
        target.firstId = Utils.findRequiredViewAsType(source, R.id.room_open_first_id, "field 'firstId'", CleanEditText.class);
        target.firstStart = Utils.findRequiredViewAsType(source, R.id.room_open_first_start, "field 'firstStart'", TextView.class);
        target.firstEnd = Utils.findRequiredViewAsType(source, R.id.room_open_first_end, "field 'firstEnd'", TextView.class);
        target.firstPwd = Utils.findRequiredViewAsType(source, R.id.room_open_first_pwd, "field 'firstPwd'", CleanEditText.class);
        target.firstComment = Utils.findRequiredViewAsType(source, R.id.room_open_first_comment, "field 'firstComment'", EditText.class);
        target.firstCommentCount = Utils.findRequiredViewAsType(source, R.id.room_open_first_comment_count, "field 'firstCommentCount'", TextView.class);
        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.room_open_first_layout, "field 'firstLayout'", RelativeLayout.class);
        target.secondNumber = Utils.findRequiredViewAsType(source, R.id.room_open_second_number, "field 'secondNumber'", TextView.class);
        target.secondName = Utils.findRequiredViewAsType(source, R.id.room_open_second_name, "field 'secondName'", TextView.class);
        target.secondUserName = Utils.findRequiredViewAsType(source, R.id.room_open_second_user_name, "field 'secondUserName'", CleanEditText.class);
        target.secondPhone = Utils.findRequiredViewAsType(source, R.id.room_open_second_phone, "field 'secondPhone'", CleanEditText.class);
        target.secondStart = Utils.findRequiredViewAsType(source, R.id.room_open_second_start, "field 'secondStart'", TextView.class);
        target.secondComment = Utils.findRequiredViewAsType(source, R.id.room_open_second_comment, "field 'secondComment'", EditText.class);
        target.secondCommentCount = Utils.findRequiredViewAsType(source, R.id.room_open_second_comment_count, "field 'secondCommentCount'", TextView.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.room_open_second_layout, "field 'secondLayout'", RelativeLayout.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.room_open_submit, "field 'submit'", TextView.class);
        target.secondEnd = Utils.findRequiredViewAsType(source, R.id.room_open_second_end, "field 'secondEnd'", TextView.class);
        target.firstPwdLayout = Utils.findRequiredViewAsType(source, R.id.room_open_first_pwd_layout, "field 'firstPwdLayout'", LinearLayout.class);
        // This field and secondPwdView are plain View, so they are looked up without a class
        // check.
        target.firstPwdView = Utils.findRequiredView(source, R.id.room_open_first_pwd_view, "field 'firstPwdView'");
        target.secondPwd = Utils.findRequiredViewAsType(source, R.id.room_open_second_pwd, "field 'secondPwd'", CleanEditText.class);
        target.secondPwdLayout = Utils.findRequiredViewAsType(source, R.id.room_open_second_pwd_layout, "field 'secondPwdLayout'", LinearLayout.class);
        target.secondPwdView = Utils.findRequiredView(source, R.id.room_open_second_pwd_view, "field 'secondPwdView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field before clearing makes a repeated
        // unbind hit the exception rather than touch the activity again.
        RoomOpenAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset here, so the activity holds no views past
        // unbind; a new bound field needs a line both in the constructor and here.
        target.needsx = null;
        target.openCheck = null;
        target.openThird = null;
        target.firstNumber = null;
        target.firstName = null;
        target.firstUserName = null;
        target.firstPhone = null;
        target.firstId = null;
        target.firstStart = null;
        target.firstEnd = null;
        target.firstPwd = null;
        target.firstComment = null;
        target.firstCommentCount = null;
        target.firstLayout = null;
        target.secondNumber = null;
        target.secondName = null;
        target.secondUserName = null;
        target.secondPhone = null;
        target.secondStart = null;
        target.secondComment = null;
        target.secondCommentCount = null;
        target.secondLayout = null;
        target.submit = null;
        target.secondEnd = null;
        target.firstPwdLayout = null;
        target.firstPwdView = null;
        target.secondPwd = null;
        target.secondPwdLayout = null;
        target.secondPwdView = null;
    }
}

/*
 * Looks up each view that RoomPwdAddAct declares with @BindView by its layout id and stores it in
 * the matching field, then nulls those fields on unbind so the activity no longer holds the views.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.CleanEditText;

public class RoomPwdAddAct_ViewBinding implements Unbinder {
  private RoomPwdAddAct target;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  @UiThread
  public RoomPwdAddAct_ViewBinding(RoomPwdAddAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomPwdAddAct_ViewBinding(RoomPwdAddAct target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view is not of the requested
    // class. The quoted field name is used in that error message.
    target.addType = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_type, "field 'addType'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_type_layout, "field 'typeLayout'", LinearLayout.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_pwd, "field 'pwd'", CleanEditText.class);
    target.addData = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_data, "field 'addData'", TextView.class);
    target.addDataEnd = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_data_end, "field 'addDataEnd'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_data_layout, "field 'dataLayout'", LinearLayout.class);
    // addView is declared as a plain View, so it is fetched without a type check.
    target.addView = Utils.findRequiredView(source, R.id.room_pwd_add_view, "field 'addView'");
    target.tenMinute = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_ten_minute, "field 'tenMinute'", TextView.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_phone, "field 'addPhone'", CleanEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.room_pwd_add_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPwdAddAct target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor filled.
    target.addType = null;
    target.typeLayout = null;
    target.pwd = null;
    target.addData = null;
    target.addDataEnd = null;
    target.dataLayout = null;
    target.addView = null;
    target.tenMinute = null;
    target.addPhone = null;
    target.submit = null;
  }
}

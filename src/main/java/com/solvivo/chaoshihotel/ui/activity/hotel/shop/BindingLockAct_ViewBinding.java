/*
 * Connects BindingLockAct's five view fields (the device label and its row, the id label and its
 * row, and the submit button) to their layout ids. Each lookup throws if the view is missing or
 * has another type. unbind nulls the same five fields, so the activity keeps no view references
 * afterwards.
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

public class BindingLockAct_ViewBinding implements Unbinder {
  private BindingLockAct target;

  @UiThread
  public BindingLockAct_ViewBinding(BindingLockAct target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingLockAct_ViewBinding(BindingLockAct target, View source) {
    this.target = target;

    // The field names in quotes appear only in the error raised when a view cannot be found or
    // cast.
    target.lockDevice = Utils.findRequiredViewAsType(source, R.id.binding_lock_device, "field 'lockDevice'", TextView.class);
    target.lockDeviceLayout = Utils.findRequiredViewAsType(source, R.id.binding_lock_device_layout, "field 'lockDeviceLayout'", LinearLayout.class);
    target.lockId = Utils.findRequiredViewAsType(source, R.id.binding_lock_id, "field 'lockId'", TextView.class);
    target.lockIdLayout = Utils.findRequiredViewAsType(source, R.id.binding_lock_id_layout, "field 'lockIdLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.binding_lock_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingLockAct target = this.target;
    // The first unbind clears target, so a repeated call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockDevice = null;
    target.lockDeviceLayout = null;
    target.lockId = null;
    target.lockIdLayout = null;
    target.submit = null;
  }
}

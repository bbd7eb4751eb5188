/*
 * Connects CancelOrderAct's title and submit fields to their views and clears them again on
 * unbind.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;

public class CancelOrderAct_ViewBinding implements Unbinder {
  private CancelOrderAct target;

  @UiThread
  public CancelOrderAct_ViewBinding(CancelOrderAct target) {
    // With no root given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderAct_ViewBinding(CancelOrderAct target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.cancel_external_order_title, "field 'title'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.cancel_external_order_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.submit = null;
  }
}

/*
 * Binds the twelve view fields of RoomOrderDetailsAct to views found by id under a root view, and
 * clears them on unbind. There are ten text views for the order, contact and stay details, a list
 * for the order's guests, and the scroll view around them. Constructing it with only the activity
 * searches that activity's window decor view. Unbind may run once, since it drops its target
 * reference first and throws if called again.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class RoomOrderDetailsAct_ViewBinding implements Unbinder {
  private RoomOrderDetailsAct target;

  @UiThread
  public RoomOrderDetailsAct_ViewBinding(RoomOrderDetailsAct target) {
    // The decor view is used as the root, so this constructor needs the activity's content view to
    // be set already, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOrderDetailsAct_ViewBinding(RoomOrderDetailsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type. The quoted
    // field name appears in that error, so a layout mismatch points straight at the field.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.item_room_order_number, "field 'orderNumber'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.item_room_order_status, "field 'orderStatus'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.item_room_order_time, "field 'orderTime'", TextView.class);
    target.orderRoomName = Utils.findRequiredViewAsType(source, R.id.item_room_order_room_name, "field 'orderRoomName'", TextView.class);
    target.orderData = Utils.findRequiredViewAsType(source, R.id.item_room_order_data, "field 'orderData'", TextView.class);
    target.orderIn = Utils.findRequiredViewAsType(source, R.id.item_room_order_in, "field 'orderIn'", TextView.class);
    target.orderRealIn = Utils.findRequiredViewAsType(source, R.id.item_room_order_real_in, "field 'orderRealIn'", TextView.class);
    target.orderOut = Utils.findRequiredViewAsType(source, R.id.item_room_order_out, "field 'orderOut'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.item_room_order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.item_room_order_phone, "field 'orderPhone'", TextView.class);
    // The guest list and its scroll view are bound like the text views; upDate later fills the
    // list and reveals the scroll view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_details_rv, "field 'rv'", RecyclerViewFinal.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.order_details_sv, "field 'sv'", ScrollViewFinal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOrderDetailsAct target = this.target;
    // A null target means this binding was already unbound, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set back to null so the binding no longer points the activity at its
    // views after unbind.
    target.orderNumber = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.orderRoomName = null;
    target.orderData = null;
    target.orderIn = null;
    target.orderRealIn = null;
    target.orderOut = null;
    target.orderName = null;
    target.orderPhone = null;
    target.rv = null;
    target.sv = null;
  }
}

/*
 * Connects ShopManagementAct's package-private view fields to views in its layout by resource id
 * and releases them again. The constructor looks up each view under a root view, which by default
 * is the window's decor view, and assigns it to the matching field. unbind sets every field back
 * to null and can be called only once.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

public class ShopManagementAct_ViewBinding implements Unbinder {
  private ShopManagementAct target;

  @UiThread
  public ShopManagementAct_ViewBinding(ShopManagementAct target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagementAct_ViewBinding(ShopManagementAct target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.shop_management_order_number, "field 'orderNumber'", TextView.class);
    target.orderNight = Utils.findRequiredViewAsType(source, R.id.shop_management_order_night, "field 'orderNight'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.shop_management_order_money, "field 'orderMoney'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.shop_management_order_price, "field 'orderPrice'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.shop_management_select, "field 'select'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_start, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_end, "field 'endTime'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_management_charting, "field 'chart'", MyLineChart.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shop_management_rv, "field 'rv'", RecyclerViewFinal.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'sv'", NestedScrollView.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagementAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderNight = null;
    target.orderMoney = null;
    target.orderPrice = null;
    target.select = null;
    target.startTime = null;
    target.endTime = null;
    target.chart = null;
    target.rv = null;
    target.sv = null;
    target.needsx = null;
  }
}

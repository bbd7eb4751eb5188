/*
 * Binds each HomeFragment view field to the view with its layout id, and clears those fields again
 * in unbind. Once unbound, the fragment no longer holds references to the destroyed views.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view has the wrong class. A layout change that drops or retypes one of
    // these ids therefore breaks binding at once. Each field must stay non-private for these
    // assignments to compile.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerView'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'messageNumber'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.home_message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.home_total_money, "field 'totalMoney'", TextView.class);
    target.waitOrder = Utils.findRequiredViewAsType(source, R.id.home_wait_order, "field 'waitOrder'", TextView.class);
    target.todayOrder = Utils.findRequiredViewAsType(source, R.id.home_today_order, "field 'todayOrder'", TextView.class);
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.home_all_order, "field 'allOrder'", TextView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeOutOrderNumber = Utils.findRequiredViewAsType(source, R.id.home_out_order_number, "field 'homeOutOrderNumber'", TextView.class);
    target.homeOutOrderLayout = Utils.findRequiredViewAsType(source, R.id.home_out_order_layout, "field 'homeOutOrderLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing an
    // already detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.title = null;
    target.messageNumber = null;
    target.messageLayout = null;
    target.totalMoney = null;
    target.waitOrder = null;
    target.todayOrder = null;
    target.allOrder = null;
    target.myTab = null;
    target.vp = null;
    target.refreshLayout = null;
    target.homeOutOrderNumber = null;
    target.homeOutOrderLayout = null;
  }
}

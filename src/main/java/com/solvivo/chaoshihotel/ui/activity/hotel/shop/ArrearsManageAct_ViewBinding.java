/*
 * Binds ArrearsManageAct's list, refresh layout and filter TextView to the views with the same
 * ids, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's window decor view. findRequiredViewAsType throws, naming the field, if an id is
 * missing or has the wrong view type.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

public class ArrearsManageAct_ViewBinding implements Unbinder {
  private ArrearsManageAct target;

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsManageAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
  }
}

/*
 * Binds BillAct's six view fields to the views with the same ids: the list, the refresh layout,
 * the filter TextView and the three empty-state views. unbind sets those fields back to null. The
 * one-argument constructor searches the activity's window decor view. findRequiredViewAsType
 * throws, naming the field, when an id is missing or has the wrong type, so the layout must
 * contain all six ids. Unlike the arrears binding, the empty-state views come from the activity
 * layout rather than from an inflated footer.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

public class BillAct_ViewBinding implements Unbinder {
  private BillAct target;

  @UiThread
  public BillAct_ViewBinding(BillAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAct_ViewBinding(BillAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAct target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}

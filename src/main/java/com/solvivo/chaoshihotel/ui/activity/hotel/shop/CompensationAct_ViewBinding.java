/*
 * Binds CompensationAct's four annotated view fields to the views with their ids, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * so the content layout must already be set. findRequiredViewAsType throws when an id is absent or
 * the view has a different type.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

public class CompensationAct_ViewBinding implements Unbinder {
  private CompensationAct target;

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'searchFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationAct target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the list and refresh callbacks must not
    // run after unbind.
    target.rv = null;
    target.ptr = null;
    target.search = null;
    target.searchFilter = null;
  }
}

/*
 * Binds the six view fields of RoomOrderAct, which cover the refresh list, the filter label and
 * the empty-state views, to views found by id under a root view, and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view. Unbind may run only once per
 * binding, because a second call throws.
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

public class RoomOrderAct_ViewBinding implements Unbinder {
  private RoomOrderAct target;

  @UiThread
  public RoomOrderAct_ViewBinding(RoomOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOrderAct_ViewBinding(RoomOrderAct target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type fails here with the
    // quoted field name, before initViews touches any field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    // needsx is the filter label that gets the search icon and the throttled click listener in
    // RoomOrderAct.
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOrderAct target = this.target;
    // A null target means unbind already ran; failing loudly stops a stale binding from being
    // cleared twice.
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

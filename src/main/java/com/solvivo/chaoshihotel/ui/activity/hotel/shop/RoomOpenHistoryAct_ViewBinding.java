/*
 * Binds the five view fields of RoomOpenHistoryAct, which cover the pull-to-refresh list and its
 * empty-state image, text and layout, to views found by id under a root view, and clears them
 * again on unbind. Building it with only the activity uses that activity's window decor view as
 * the root. Unbind works once, because it drops its target reference and throws on a second call.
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

public class RoomOpenHistoryAct_ViewBinding implements Unbinder {
  private RoomOpenHistoryAct target;

  @UiThread
  public RoomOpenHistoryAct_ViewBinding(RoomOpenHistoryAct target) {
    // The decor view is the top of the activity's view tree, so every id in its content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOpenHistoryAct_ViewBinding(RoomOpenHistoryAct target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view has
    // another type, and the quoted field name goes into that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOpenHistoryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails the check above
    // instead of touching the activity again.
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}

/*
 * Binds GuestRoomStatusAct's six annotated fields to the views with their ids, and sets them back
 * to null on unbind. The six are the date button, the list, the refresh layout and the three
 * empty-state views. The one-argument constructor looks in the window's decor view, so the content
 * layout must already be set. findRequiredViewAsType throws when an id is absent or the view has
 * another type.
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

public class GuestRoomStatusAct_ViewBinding implements Unbinder {
  private GuestRoomStatusAct target;

  @UiThread
  public GuestRoomStatusAct_ViewBinding(GuestRoomStatusAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestRoomStatusAct_ViewBinding(GuestRoomStatusAct target, View source) {
    this.target = target;

    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestRoomStatusAct target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; update, upDateError and the no-data handling
    // read them, so those callbacks must not run after unbind.
    target.needsx = null;
    target.rv = null;
    target.ptr = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}

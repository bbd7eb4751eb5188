/*
 * Binds RoomStatusAct's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the activity's decor view. Each lookup requires the id to exist with the
 * stated type, and it fails rather than leaving a null field. unbind nulls every field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.excelpanel.ExcelPanel;

public class RoomStatusAct_ViewBinding implements Unbinder {
  private RoomStatusAct target;

  @UiThread
  public RoomStatusAct_ViewBinding(RoomStatusAct target) {
    // The decor view spans the whole window, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomStatusAct_ViewBinding(RoomStatusAct target, View source) {
    this.target = target;

    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.excelPanel = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'excelPanel'", ExcelPanel.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_content, "field 'contentLayout'", FrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomStatusAct target = this.target;
    // A null target marks bindings as already cleared, so a double unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needsx = null;
    target.excelPanel = null;
    target.contentLayout = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}

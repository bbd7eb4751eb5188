/*
 * Binds MessageAct's five view fields to views found by id in a source view, by default the
 * activity's decor view, and sets them back to null on unbind.
 */
package com.solvivo.chaoshihotel.ui.activity.message;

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

public class MessageAct_ViewBinding implements Unbinder {
  private MessageAct target;

  @UiThread
  public MessageAct_ViewBinding(MessageAct target) {
    // The decor view covers the whole window, so ids in the activity's content layout are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAct_ViewBinding(MessageAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws here instead of
    // leaving the field null.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAct target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the activity, even before the
    // fields are cleared.
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}

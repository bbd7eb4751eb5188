/*
 * Connects the six view fields of TodayOrderFragment to views in an inflated layout and later
 * clears them. The constructor looks each view up by id through Utils.findRequiredViewAsType,
 * which fails when a view is absent or of another type. unbind sets all six fields back to null.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

public class TodayOrderFragment_ViewBinding implements Unbinder {
  private TodayOrderFragment target;

  @UiThread
  public TodayOrderFragment_ViewBinding(TodayOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.SearchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'SearchFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayOrderFragment target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
    target.search = null;
    target.SearchFilter = null;
  }
}

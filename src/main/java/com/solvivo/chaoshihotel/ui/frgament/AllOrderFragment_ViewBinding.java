/*
 * Wires the six view fields of AllOrderFragment to views in the inflated layout by id, and
 * releases them again on unbind.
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

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.SearchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'SearchFilter'", ImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is set to null first; each view
   * field is then set to null so the fragment no longer holds views from the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.search = null;
    target.SearchFilter = null;
    target.noDataLayout = null;
    target.noDataImage = null;
    target.noDataText = null;
  }
}

/*
 * Connects ExternalOrderDetailsAct's seven view fields to views in its layout, and later clears
 * them. The constructor looks up each id under a root view and stores the typed result in the
 * matching field. unbind nulls every field and may run only once.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.widget.ExternalOrderDetailsCardView;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class ExternalOrderDetailsAct_ViewBinding implements Unbinder {
  private ExternalOrderDetailsAct target;

  /**
   * Searches from the window's decor view, so the lookup covers the whole activity content.
   */
  @UiThread
  public ExternalOrderDetailsAct_ViewBinding(ExternalOrderDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalOrderDetailsAct_ViewBinding(ExternalOrderDetailsAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type. The
    // quoted field name appears in that error message.
    target.detailCardView = Utils.findRequiredViewAsType(source, R.id.order_details_cv, "field 'detailCardView'", ExternalOrderDetailsCardView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.order_details_sv, "field 'sv'", ScrollViewFinal.class);
    target.detailsMenu = Utils.findRequiredViewAsType(source, R.id.order_details_menu, "field 'detailsMenu'", TextView.class);
    target.detailsSure = Utils.findRequiredViewAsType(source, R.id.order_details_sure, "field 'detailsSure'", TextView.class);
    target.detailsCheck = Utils.findRequiredViewAsType(source, R.id.order_details_check, "field 'detailsCheck'", TextView.class);
    target.detailCancel = Utils.findRequiredViewAsType(source, R.id.item_home_order_cancel, "field 'detailCancel'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.order_details_operation_layout, "field 'operationLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalOrderDetailsAct target = this.target;
    // The target is cleared on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding views after unbinding.
    target.detailCardView = null;
    target.sv = null;
    target.detailsMenu = null;
    target.detailsSure = null;
    target.detailsCheck = null;
    target.detailCancel = null;
    target.operationLayout = null;
  }
}

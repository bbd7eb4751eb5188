/*
 * Connects OrderDetailsAct's seven view fields, including the breakfast RecyclerViewFinal, to
 * views in its layout, and later clears them. The constructor looks up each id under a root view
 * and casts it to the field's type. unbind nulls every field and may run only once.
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
import com.solvivo.chaoshihotel.ui.activity.hotel.order.widget.OrderDetailsCardView;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class OrderDetailsAct_ViewBinding implements Unbinder {
  private OrderDetailsAct target;

  /**
   * Searches from the window's decor view, so the lookup covers the whole activity content.
   */
  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // labels that error.
    target.detailCardView = Utils.findRequiredViewAsType(source, R.id.order_details_cv, "field 'detailCardView'", OrderDetailsCardView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_details_rv, "field 'rv'", RecyclerViewFinal.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.order_details_sv, "field 'sv'", ScrollViewFinal.class);
    target.detailsMenu = Utils.findRequiredViewAsType(source, R.id.order_details_menu, "field 'detailsMenu'", TextView.class);
    target.detailsSure = Utils.findRequiredViewAsType(source, R.id.order_details_sure, "field 'detailsSure'", TextView.class);
    target.detailsCheck = Utils.findRequiredViewAsType(source, R.id.order_details_check, "field 'detailsCheck'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.order_details_operation_layout, "field 'operationLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAct target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.detailCardView = null;
    target.rv = null;
    target.sv = null;
    target.detailsMenu = null;
    target.detailsSure = null;
    target.detailsCheck = null;
    target.operationLayout = null;
  }
}

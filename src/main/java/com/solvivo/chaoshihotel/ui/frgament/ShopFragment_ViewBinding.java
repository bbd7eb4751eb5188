/*
 * Connects the shop screen's layout views to the fields of a ShopFragment and releases them again.
 * The constructor resolves thirteen ids inside the source view and assigns each to its field.
 * unbind nulls the same thirteen fields and drops the fragment reference, so it can succeed only
 * once.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private ShopFragment target;

  /**
   * Must run on the UI thread after the layout is inflated. Each lookup fails at once, citing the
   * quoted field name, if the id is missing or the view has another type.
   */
  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.fragment_shop_name, "field 'shopName'", TextView.class);
    target.shopDish = Utils.findRequiredViewAsType(source, R.id.fragment_shop_dish, "field 'shopDish'", TextView.class);
    target.shopTable = Utils.findRequiredViewAsType(source, R.id.fragment_shop_table, "field 'shopTable'", TextView.class);
    target.shopHotelPackage = Utils.findRequiredViewAsType(source, R.id.fragment_shop_hotel_package, "field 'shopHotelPackage'", TextView.class);
    target.shopInfo = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info, "field 'shopInfo'", TextView.class);
    target.shopBill = Utils.findRequiredViewAsType(source, R.id.fragment_shop_bill, "field 'shopBill'", TextView.class);
    target.shopCheck = Utils.findRequiredViewAsType(source, R.id.fragment_shop_check, "field 'shopCheck'", TextView.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.fragment_shop_comment, "field 'shopComment'", TextView.class);
    target.shopArrears = Utils.findRequiredViewAsType(source, R.id.fragment_shop_arrears, "field 'shopArrears'", TextView.class);
    target.shopCompensation = Utils.findRequiredViewAsType(source, R.id.fragment_shop_compensation, "field 'shopCompensation'", TextView.class);
    target.shopManagement = Utils.findRequiredViewAsType(source, R.id.fragment_shop_management, "field 'shopManagement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Guards against a second release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no reference to the old view tree, so the tree can be freed
    // while the fragment lives on.
    target.scrollView = null;
    target.ptr = null;
    target.shopName = null;
    target.shopDish = null;
    target.shopTable = null;
    target.shopHotelPackage = null;
    target.shopInfo = null;
    target.shopBill = null;
    target.shopCheck = null;
    target.shopComment = null;
    target.shopArrears = null;
    target.shopCompensation = null;
    target.shopManagement = null;
  }
}

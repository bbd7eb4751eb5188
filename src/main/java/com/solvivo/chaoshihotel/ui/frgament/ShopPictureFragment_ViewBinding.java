/*
 * Binds the single banner view of the shop picture layout into a ShopPictureFragment and clears it
 * on unbind, which throws if called a second time.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.DetailBannerView;

public class ShopPictureFragment_ViewBinding implements Unbinder {
  private ShopPictureFragment target;

  @UiThread
  public ShopPictureFragment_ViewBinding(ShopPictureFragment target, View source) {
    this.target = target;

    // Fails at once, naming bannerView, if the layout lacks the id or the view is not a
    // DetailBannerView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", DetailBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}

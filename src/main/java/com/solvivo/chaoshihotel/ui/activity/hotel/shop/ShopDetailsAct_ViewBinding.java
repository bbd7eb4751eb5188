/*
 * Binds ShopDetailsAct's five view fields from a source view and clears them on unbind. Each
 * lookup throws if its id is absent or holds another view class.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.ShopDetailsCardView;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;

public class ShopDetailsAct_ViewBinding implements Unbinder {
    private ShopDetailsAct target;

    @UiThread
    public ShopDetailsAct_ViewBinding(ShopDetailsAct target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsAct_ViewBinding(ShopDetailsAct target, View source) {
        this.target = target;

        target.shopDetailCardView = Utils.findRequiredViewAsType(source, R.id.shop_detail_card_view, "field 'shopDetailCardView'", ShopDetailsCardView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
        target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
        target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsAct target = this.target;
        // Throws on a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the activity no longer holds them.
        target.shopDetailCardView = null;
        target.scrollView = null;
        target.ptr = null;
        target.myTab = null;
        target.myVp = null;
    }
}

/*
 * Connects RoomTypeDetailsAct's view fields to their layout views, then releases them. The
 * constructor looks up each id under a source view and stores the typed view in the matching
 * field. unbind clears those fields and forgets the activity, and it works only once per binding.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.flowlayout.TagFlowLayout;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshihotel.widget.tab.TabPageIndicator;

public class RoomTypeDetailsAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    private RoomTypeDetailsAct target;

    @UiThread
    public RoomTypeDetailsAct_ViewBinding(RoomTypeDetailsAct target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomTypeDetailsAct_ViewBinding(RoomTypeDetailsAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name goes into that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
        target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
        target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
        target.detailName = Utils.findRequiredViewAsType(source, R.id.room_type_detail_name, "field 'detailName'", TextView.class);
        target.detailType = Utils.findRequiredViewAsType(source, R.id.room_type_detail_type, "field 'detailType'", TextView.class);
        target.detailLabel = Utils.findRequiredViewAsType(source, R.id.room_type_detail_label, "field 'detailLabel'", TagFlowLayout.class);
        target.detailDeposit = Utils.findRequiredViewAsType(source, R.id.room_type_detail_deposit, "field 'detailDeposit'", TextView.class);
        target.detailVideoUrl = Utils.findRequiredViewAsType(source, R.id.room_type_detail_video_url, "field 'detailVideoUrl'", TextView.class);
        target.detailServiceInfo = Utils.findRequiredViewAsType(source, R.id.room_type_detail_service_info, "field 'detailServiceInfo'", TextView.class);
        target.detailBookInfo = Utils.findRequiredViewAsType(source, R.id.room_type_detail_book_info, "field 'detailBookInfo'", TextView.class);
        target.detailRefundInfo = Utils.findRequiredViewAsType(source, R.id.room_type_detail_refund_info, "field 'detailRefundInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Holds the activity in a local so its fields can still be cleared after this.target is
        // nulled.
        RoomTypeDetailsAct target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the activity from holding its views after unbinding.
        target.scrollView = null;
        target.ptr = null;
        target.myTab = null;
        target.myVp = null;
        target.detailName = null;
        target.detailType = null;
        target.detailLabel = null;
        target.detailDeposit = null;
        target.detailVideoUrl = null;
        target.detailServiceInfo = null;
        target.detailBookInfo = null;
        target.detailRefundInfo = null;
    }
}

/*
 * Finds the six views of QueryOrderAct by id, stores them in its fields, and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view, so it must run
 * after the content view has been set. findRequiredViewAsType throws if an id is missing or the
 * view has another type, and its message names the field.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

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

/**
 * 查询统计
 */
public class QueryOrderAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind also uses it as the sign that the
     * bindings are still live.
     */
    private QueryOrderAct target;

    @UiThread
    public QueryOrderAct_ViewBinding(QueryOrderAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryOrderAct_ViewBinding(QueryOrderAct target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
        target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryOrderAct target = this.target;
        // A second unbind finds null here and throws, so unbind can succeed only once for each
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ptr = null;
        target.needsx = null;
        target.noDataImage = null;
        target.noDataText = null;
        target.noDataLayout = null;
    }
}

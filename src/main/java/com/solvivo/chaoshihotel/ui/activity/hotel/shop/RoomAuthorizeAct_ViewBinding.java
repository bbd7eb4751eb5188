/*
 * Finds the six views of RoomAuthorizeAct by id, stores them in its fields, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window decor view, so it
 * must run after the content view has been set. findRequiredViewAsType throws if an id is missing
 * or the view has another type, and its message names the field.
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

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

/**
 * 开房授权
 *
 */
public class RoomAuthorizeAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind also uses it as the sign that the
     * bindings are still live.
     */
    private RoomAuthorizeAct target;

    @UiThread
    public RoomAuthorizeAct_ViewBinding(RoomAuthorizeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomAuthorizeAct_ViewBinding(RoomAuthorizeAct target, View source) {
        this.target = target;

        target.delete = Utils.findRequiredViewAsType(source, R.id.room_authorize_tip_delete, "field 'delete'", ImageView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.room_authorize_tip_layout, "field 'tipLayout'", LinearLayout.class);
        target.roomName = Utils.findRequiredViewAsType(source, R.id.room_authorize_room_name, "field 'roomName'", TextView.class);
        target.roomTime = Utils.findRequiredViewAsType(source, R.id.room_authorize_room_time, "field 'roomTime'", TextView.class);
        target.roomRv = Utils.findRequiredViewAsType(source, R.id.room_authorize_room_rv, "field 'roomRv'", RecyclerViewFinal.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.room_authorize_room_submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomAuthorizeAct target = this.target;
        // A second unbind finds null here and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.tipLayout = null;
        target.roomName = null;
        target.roomTime = null;
        target.roomRv = null;
        target.submit = null;
    }
}

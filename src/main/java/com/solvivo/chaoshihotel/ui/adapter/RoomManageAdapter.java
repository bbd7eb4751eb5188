/*
 * Shows one RoomManageBean per row of item_room_manage, covering room, product, device binding and
 * publish status. Each row wires its own actions. The order and room views open RoomOrderAct and
 * GuestRoomStatusAct, with the bean as the "data" extra. The status and "more" views post events
 * on the default EventBus with the item and its position, leaving the handling to subscribers.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.event.RoomManageMoreEvent;
import com.solvivo.chaoshihotel.event.RoomManageUpdateEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.GuestRoomStatusAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOrderAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomManageAdapter extends SuperBaseAdapter<RoomManageBean> {


    Context mContext;
    List<RoomManageBean> mData = new ArrayList<>();

    public RoomManageAdapter(Context context, List<RoomManageBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, final RoomManageBean item, final int position) {
        holder.setText(R.id.item_room_manage_name, item.getGuestRoomName())
                .setText(R.id.item_room_manage_create_time, item.getCreateTime())
                .setText(R.id.item_room_manage_type, item.getProductName())
                .setText(R.id.item_room_manage_banding_type, item.getDeviceTypeString())
                .setText(R.id.item_room_manage_binding_time, item.getBindTime())
                .setText(R.id.item_room_manage_binding_id, item.getEquipmentNo())
                .setText(R.id.item_room_manage_binding_number, item.getEquipmentCode())
                .setText(R.id.item_room_manage_binding_code, item.getQRCode());
        TextView areaMore = holder.getView(R.id.item_room_manage_more);
        // Publish status "0" shows one label, and any other value shows the other. The status must
        // not be null.
        holder.setText(R.id.item_room_manage_status, item.getPublishStatus().equals("0") ? "上架" : "下架");
        // The tapped TextView itself goes into the event, together with the item and its position.
        areaMore.setOnClickListener(v -> EventBus.getDefault().post(new RoomManageMoreEvent(item, areaMore, position)));
        // Passing the bean through putExtra requires RoomManageBean to be Serializable or
        // Parcelable. The receiving activity reads it back under the key "data".
        holder.setOnClickListener(R.id.item_room_manage_order, view -> {
            Intent intent = new Intent(mContext, RoomOrderAct.class);
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
        // Only posts the event. The row's status text does not change until the item is bound
        // again.
        holder.setOnClickListener(R.id.item_room_manage_status, v -> {
            EventBus.getDefault().post(new RoomManageUpdateEvent(item, position));
        });
        // Opens the room-status screen with the same "data" extra as the order screen.
        holder.setOnClickListener(R.id.item_room_manage_room, v -> {
            Intent intent = new Intent(mContext, GuestRoomStatusAct.class);
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, RoomManageBean item) {
        return R.layout.item_room_manage;
    }


}

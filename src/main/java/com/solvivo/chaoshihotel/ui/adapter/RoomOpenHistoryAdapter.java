/*
 * Shows one OpenHistoryBean per row of item_room_open_history, covering the room, product,
 * registration way, occupant details, stay period, padlock password and remark. Nothing in the row
 * is clickable.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.OpenHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RoomOpenHistoryAdapter extends SuperBaseAdapter<OpenHistoryBean> {

    Context mContext;
    List<OpenHistoryBean> mData = new ArrayList<>();

    public RoomOpenHistoryAdapter(Context context, List<OpenHistoryBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenHistoryBean item, final int position) {
        // The view ids follow the room-order naming, so an id does not name what it holds here.
        // For example, item_room_order_phone shows the padlock password.
        holder.setText(R.id.item_room_order_number, item.getGuestRoomName())
                .setText(R.id.item_room_order_time, item.getProductName())
                .setText(R.id.item_room_order_data, item.getRecordWay().equals("1") ? "到店登记" : "在线登记")
                .setText(R.id.item_room_order_in, item.getOccupantName())
                .setText(R.id.item_room_order_real_in, item.getOccupantPhone())
                .setText(R.id.item_room_order_out, item.getOccupantIdNumber())
                .setText(R.id.item_room_order_name, "开始 " + item.getOrderTimeStart() + "\n" + "结束 " + item.getOrderTimeEnd())
                .setText(R.id.item_room_order_phone, item.getPadlockPassword())
                .setText(R.id.item_room_order_comment, item.getRemark());
    }

    @Override
    protected int getItemViewLayoutId(int position, OpenHistoryBean item) {
        return R.layout.item_room_open_history;
    }


}

/*
 * Shows one RoomOrderBean per row of item_room_order as plain text, covering order number, status,
 * creation and check-in times, the stay, the actual check-in and check-out times, and the contact.
 * Nothing is editable or clickable, so binding only copies the bean's getters into the row.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderAdapter extends SuperBaseAdapter<RoomOrderBean> {

    Context mContext;
    List<RoomOrderBean> mData = new ArrayList<>();

    public RoomOrderAdapter(Context context, List<RoomOrderBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomOrderBean item, final int position) {
        holder.setText(R.id.item_room_order_number, item.getOrderNo())
                .setText(R.id.item_room_order_status, item.getStatusString())
                .setText(R.id.item_room_order_time, item.getCreateTime())
                .setText(R.id.item_room_order_data, item.getCheckInTime())
                .setText(R.id.item_room_order_in, "入住" + item.getOrderTimeStart() + "\n" + "离店" + item.getOrderTimeEnd() + "\n" + "共" + item.getNight() + "晚")
                .setText(R.id.item_room_order_real_in, item.getRealCheckInTime())
                .setText(R.id.item_room_order_out, item.getRealCheckOutTime())
                .setText(R.id.item_room_order_name, item.getContactUserName())
                .setText(R.id.item_room_order_phone, item.getContactUserPhone());

    }

    @Override
    protected int getItemViewLayoutId(int position, RoomOrderBean item) {
        return R.layout.item_room_order;
    }


}

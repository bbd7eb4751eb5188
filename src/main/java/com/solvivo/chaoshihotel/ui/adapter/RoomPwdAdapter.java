/*
 * Lists RoomPwdBean entries in rows of item_room_pwd, showing type, phone, password and a validity
 * text. The validity text depends on isTemp. A tap on the status view posts a RoomPwdDeleteEvent
 * carrying the entry's relation id and row position, and any deletion is up to the subscriber.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;
import com.solvivo.chaoshihotel.event.RoomPwdDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomPwdAdapter extends SuperBaseAdapter<RoomPwdBean> {

    Context mContext;
    List<RoomPwdBean> mData = new ArrayList<>();

    public RoomPwdAdapter(Context context, List<RoomPwdBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RoomPwdBean item, final int position) {
        String info;
        // isTemp "0" shows a permanent-validity text. Any other value shows the start and end
        // times on two lines. isTemp must not be null.
        if (item.getIsTemp().equals("0")) {
            info = "永久有效";
        } else {
            info = "开始" + item.getOrderTimeStart() + "\n" + "结束" + item.getOrderTimeEnd();
        }
        holder.setText(R.id.item_room_order_number, item.getIsTempString())
                .setText(R.id.item_room_order_time, item.getPhone())
                .setText(R.id.item_room_order_data, item.getPassword())
                .setText(R.id.item_room_order_in, info);
        // Sends the relation id together with the position, so a subscriber can both identify the
        // password and find its row.
        holder.setOnClickListener(R.id.item_room_order_status, v -> EventBus.getDefault().post(new RoomPwdDeleteEvent(item.getRelationId(), position)));
    }

    @Override
    protected int getItemViewLayoutId(int position, RoomPwdBean item) {
        return R.layout.item_room_pwd;
    }


}

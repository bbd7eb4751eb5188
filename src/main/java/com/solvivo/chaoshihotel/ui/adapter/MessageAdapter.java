/*
 * Binds MessageBean rows. convert always fills the title, content and time. Types "17" and "5"
 * hide the detail block and the dot; every other type shows the stay details and shows the dot
 * when messageStatus is "2". The check button opens OrderDetailsAct with the order number, the row
 * position and a message id.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.MessageBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.OrderDetailsAct;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean> {

    List<MessageBean> mData = new ArrayList<>();
    private DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;

    public MessageAdapter(Context context, List<MessageBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MessageBean item, final int position) {
        holder.setText(R.id.item_message_title, item.getMessageTypeName())
                .setText(R.id.item_message_content, item.getContent())
                .setText(R.id.item_message_create_time, item.getMessageTime());
        LinearLayout layout = holder.getView(R.id.item_message_content_layout);
        View point = holder.getView(R.id.item_message_read);
        // For these two types the detail fields below are not written, so the hidden views keep
        // whatever text they already held.
        if (item.getMessageType().equals("17") || item.getMessageType().equals("5")) {
            layout.setVisibility(View.GONE);
            point.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // For the remaining types, the dot depends only on messageStatus.
            if (item.getMessageStatus().equals("2")) {
                point.setVisibility(View.VISIBLE);
            } else {
                point.setVisibility(View.GONE);
            }
            // The time text reads "in - out 共3晚"; the two money ids receive the contact name and
            // phone.
            holder.setText(R.id.item_message_time, item.getRealCheckInTime() + " - " + item.getRealCheckOutTime() + " 共" + item.getCheckInNightCount() + "晚")
                    .setText(R.id.item_message_number, item.getBuyRoomProduct())
                    .setText(R.id.item_message_table_number, item.getGuestRoomName())
                    .setText(R.id.item_message_money, item.getContactUserName())
                    .setText(R.id.item_message_money_phone, item.getPhone());
        }
        holder.setOnClickListener(R.id.item_message_check, v -> {
            //检查
            Intent intent = new Intent(mContext, OrderDetailsAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            // messId is sent only when messageStatus is "2"; otherwise the extra is an empty
            // string.
            intent.putExtra("messageId", item.getMessageStatus().equals("2") ? item.getMessId(): "");
            // Sends the position given to this bind.
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageBean item) {
        return R.layout.item_message;
    }


}

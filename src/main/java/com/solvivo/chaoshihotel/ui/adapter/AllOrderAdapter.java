/*
 * Binds each hotel order to an item_home_order row: text fields, a price line with an optional
 * deposit, and a button area whose visibility and enabled state depend on the order's status
 * codes. Button taps are routed out. Confirm and check-out post EventBus events carrying the order
 * number, position and check-in time, while the third button opens RoomAuthorizeAct for the order.
 * Because rows are recycled, each status branch explicitly sets the visibility of the views it
 * uses.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.OrderBean;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomAuthorizeAct;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllOrderAdapter extends SuperBaseAdapter<OrderBean> {

    /**
     * Points at the list passed to the constructor, the same list object handed to the superclass.
     */
    List<OrderBean> mData = new ArrayList<>();
    /**
     * Always prints two decimals; for example, 12.5 prints as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;

    public AllOrderAdapter(Context context, List<OrderBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item, int position) {
        holder.setText(R.id.item_home_order_title, item.getProductName())
                .setText(R.id.item_home_order_status, item.getOrderStatusName())
                .setText(R.id.item_home_order_room, item.getGuestRoomName())
                .setText(R.id.item_home_order_time, item.getCheckInTimeString() + " - " + item.getCheckOutTimeString())
                .setText(R.id.item_home_order_people, item.getCustomerName())
                .setText(R.id.item_home_order_phone, item.getMobilePhone());

        try {
            // A deposit of "/" means none: payCost "120" gives "¥ 120.00". With deposit "50", the
            // formatted deposit 50.00 is appended in brackets.
            if (item.getDeposit().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getPayCost())));
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getPayCost())) + " （含押金" + df.format(Double.valueOf(item.getDeposit())) + "）");
            }
        } catch (Exception e) {
            // If either amount fails to parse as a number, the same layout is built from the raw
            // strings without formatting.
            if (item.getDeposit().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ " + item.getPayCost());
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + (item.getPayCost()) + " （含押金" + item.getDeposit() + "）");
            }
        }

        TextView sure = holder.getView(R.id.item_home_order_sure);
        TextView menuTv = holder.getView(R.id.item_home_order_menu);
        // Resets the recycled button's enabled state before the status branches run.
        sure.setEnabled(false);
        // Status "3" shows the confirm button and hides check-out, and shows the other button only
        // when canSmartCheckIn is "0". Both buttons are enabled and coloured only for today's
        // orders ("1"); otherwise they are greyed and disabled.
        if (item.getOrderStatus().equals("3")) {
            holder.setVisible(R.id.item_home_order_menu_layout, true);
            holder.setVisible(R.id.item_home_order_menu, item.getCanSmartCheckIn().equals("0"));
            holder.setVisible(R.id.item_home_order_check, false);
            // Set explicitly because the status "5" branch hides this view, and a recycled holder
            // would keep that state.
            sure.setVisibility(View.VISIBLE);
            if (item.getIsToDayOrder().equals("1")) {
                sure.setTextColor(Color.parseColor("#0188fe"));
                sure.setBackgroundResource(R.drawable.shape_0188fe_line);
                sure.setEnabled(true);
                menuTv.setTextColor(Color.parseColor("#222222"));
                menuTv.setBackgroundResource(R.drawable.shape_999999_line);
                menuTv.setEnabled(true);
            }else {
                sure.setEnabled(false);
                sure.setTextColor(Color.parseColor("#CCCCCC"));
                sure.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);

                menuTv.setEnabled(false);
                menuTv.setTextColor(Color.parseColor("#CCCCCC"));
                menuTv.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);
            }



        } else if (item.getOrderStatus().equals("5")) {
            // Status "5" shows only the check-out button.
            holder.setVisible(R.id.item_home_order_menu_layout, true);
            holder.setVisible(R.id.item_home_order_menu, false);
            holder.setVisible(R.id.item_home_order_sure, false);
            holder.setVisible(R.id.item_home_order_check, true);
        } else {
            // Any other status hides the whole button area.
            holder.setVisible(R.id.item_home_order_menu_layout, false);
        }
        // Listeners are attached for every status and capture the item and position at bind time.
        // Disabled or hidden buttons deliver no taps, and the trailing 1 is passed to the event as
        // is.
        holder.setOnClickListener(R.id.item_home_order_sure, v -> {
            EventBus.getDefault().post(new SureOrderEvent(item.getOrderNo(), position, item.getCheckInTime(),1));
        });
        holder.setOnClickListener(R.id.item_home_order_menu, v -> {
            Intent intent = new Intent(mContext, RoomAuthorizeAct.class);
            // RoomAuthorizeAct receives the order number under the "dataString" key.
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        });
        holder.setOnClickListener(R.id.item_home_order_check, v -> {
            EventBus.getDefault().post(new CheckOutEvent(item.getOrderNo(), position, item.getCheckInTime(),1));
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderBean item) {
        return R.layout.item_home_order;
    }
}

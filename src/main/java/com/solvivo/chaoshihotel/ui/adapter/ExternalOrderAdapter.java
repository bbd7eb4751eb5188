/*
 * Binds ExternalOrderBean rows and turns the row buttons into actions. convert fills the text
 * fields, formats the price with an optional deposit, and then decides from the order status and
 * the today flag which action buttons show and whether they are enabled. Confirm and check-out
 * clicks post SureOrderEvent or CheckOutEvent on the default EventBus with the order number, row
 * position, check-in time and 2. Authorize and cancel clicks start RoomAuthorizeAct or
 * CancelOrderAct with the order number under "dataString".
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
import com.solvivo.chaoshihotel.bean.ExternalOrderBean;
import com.solvivo.chaoshihotel.event.CheckOutEvent;
import com.solvivo.chaoshihotel.event.SureOrderEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.CancelOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomAuthorizeAct;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExternalOrderAdapter extends SuperBaseAdapter<ExternalOrderBean> {

    List<ExternalOrderBean> mData = new ArrayList<>();
    /**
     * Gives two fixed decimals, so 88 formats as "88.00" and 88.456 as "88.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;


    public ExternalOrderAdapter(Context context, List<ExternalOrderBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExternalOrderBean item, final int position) {

        holder.setText(R.id.item_home_order_title, item.getProductName())
                .setText(R.id.item_home_order_status, item.getOrderStatusName())
                .setText(R.id.item_home_order_room, item.getGuestRoomName())
                .setText(R.id.item_home_order_time, item.getCheckInTimeString() + " - " + item.getCheckOutTimeString() + " 共" + item.getPeriod() + "晚")
                .setText(R.id.item_home_order_people, item.getCustomerName())
                .setText(R.id.item_home_order_phone, item.getMobilePhone());

        // A deposit of "/" drops the deposit segment; with payCost "88" and deposit "50", the text
        // is "¥ 88.00 （含押金 ¥50.00）".
        try {
            if (item.getDeposit().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getPayCost())));
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getPayCost())) + " （含押金 ¥" + df.format(Double.valueOf(item.getDeposit())) + "）");
            }
        } catch (Exception e) {
            if (item.getDeposit().equals("/")) {
                holder.setText(R.id.item_home_order_price, "¥ " + item.getPayCost());
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + item.getPayCost() + " （含押金 ¥" + item.getDeposit() + "）");
            }
        }

        TextView sure = holder.getView(R.id.item_home_order_sure);
        TextView menuTv = holder.getView(R.id.item_home_order_menu);
        // Confirm starts disabled on every bind; only status "3" with today flag "1" enables it
        // again.
        sure.setEnabled(false);

        // For status "3", the button layout and the cancel button are shown, check-out is hidden
        // and confirm is made visible; authorize appears only when canSmartCheckIn is "0".
        if (item.getOrderStatus().equals("3")) {
            holder.setVisible(R.id.item_home_order_menu_layout, true);
            holder.setVisible(R.id.item_home_order_menu, item.getCanSmartCheckIn().equals("0") ? true : false);
            holder.setVisible(R.id.item_home_order_check, false);
            holder.setVisible(R.id.item_home_order_cancel, true);
            sure.setVisibility(View.VISIBLE);
            // Today flag "1" gives confirm and authorize their active colors and enables both; any
            // other value greys and disables both, though they stay visible.
            if (item.getIsToDayOrder().equals("1")) {
                sure.setTextColor(Color.parseColor("#0188fe"));
                sure.setBackgroundResource(R.drawable.shape_0188fe_line);
                sure.setEnabled(true);
                menuTv.setTextColor(Color.parseColor("#222222"));
                menuTv.setBackgroundResource(R.drawable.shape_999999_line);
                menuTv.setEnabled(true);
            } else {
                sure.setEnabled(false);
                sure.setTextColor(Color.parseColor("#CCCCCC"));
                sure.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);
                menuTv.setEnabled(false);
                menuTv.setTextColor(Color.parseColor("#CCCCCC"));
                menuTv.setBackgroundResource(R.drawable.shape_cccccc_4dp_line);
            }
        } else if (item.getOrderStatus().equals("5")) {
            holder.setVisible(R.id.item_home_order_menu_layout, true);
            holder.setVisible(R.id.item_home_order_menu, false);
            sure.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.item_home_order_check, true);
            holder.setVisible(R.id.item_home_order_cancel, false);
        } else {
            holder.setVisible(R.id.item_home_order_menu_layout, false);
        }

        // The lambda captures the position given to this bind; the trailing 2 travels with the
        // event to its subscribers.
        holder.setOnClickListener(R.id.item_home_order_sure, v -> {
            //确认入住
            EventBus.getDefault().post(new SureOrderEvent(item.getOrderNo(), position, item.getCheckInTime(), 2));
        });

        holder.setOnClickListener(R.id.item_home_order_menu, v -> {
            //一键开房
            Intent intent = new Intent(mContext, RoomAuthorizeAct.class);
            // Passes the order number under the "dataString" key; the cancel handler below uses
            // the same key.
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        });

        holder.setOnClickListener(R.id.item_home_order_cancel, v -> {
            //撤销入住
            Intent intent = new Intent(mContext, CancelOrderAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        });

        holder.setOnClickListener(R.id.item_home_order_check, v -> {
            //退房
            EventBus.getDefault().post(new CheckOutEvent(item.getOrderNo(), position, item.getCheckInTime(), 2));
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ExternalOrderBean item) {
        return R.layout.item_home_external_order;
    }


}

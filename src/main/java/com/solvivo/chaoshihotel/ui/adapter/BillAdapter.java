/*
 * Lists bills as item_bill rows and reports taps on a row's confirm button through EventBus
 * instead of handling them here.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.BillBean;
import com.solvivo.chaoshihotel.event.BillEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends SuperBaseAdapter<BillBean> {

    List<BillBean> mData = new ArrayList<>();
    Context mContext;

    public BillAdapter(Context context, List<BillBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean item, int position) {
        // A total of "/" is shown as is; any other value gets a currency prefix, so "300" becomes
        // "¥ 300".
        holder.setText(R.id.item_bill_type, item.getBillType())
                .setText(R.id.item_bill_status, item.getStatusString())
                .setText(R.id.item_bill_time, item.getBillDateApp())
                .setText(R.id.item_bill_order_number, item.getOrderCount())
                .setText(R.id.item_bill_money, item.getTotalBusinessIncome().equals("/")?item.getTotalBusinessIncome():"¥ " + item.getTotalBusinessIncome());
        // The confirm button appears only for status "0". Its listener is attached regardless, but
        // a hidden view receives no taps.
        holder.setVisible(R.id.item_bill_sure, item.getStatus().equals("0"));
        holder.setOnClickListener(R.id.item_bill_sure, v -> {
            // Subscribers get the bill id and the position captured when this row was bound.
            EventBus.getDefault().post(new BillEvent(item.getBillId(), position));
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, BillBean item) {
        return R.layout.item_bill;
    }
}

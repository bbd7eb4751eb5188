/*
 * Lists an order's occupants, one item_order_detail_contact row per ContactUserListBean, each
 * showing the occupant's name and ID number.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.ContactUserListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailContactAdapter extends SuperBaseAdapter<ContactUserListBean> {

    List<ContactUserListBean> mData = new ArrayList<>();
    Context mContext;


    public OrderDetailContactAdapter(Context context, List<ContactUserListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactUserListBean item, int position) {
        // Joins name and number with the full-width colon "："; name A and number 123 show as
        // "A：123".
        holder.setText(R.id.order_card_order_shop_money,item.getOccupantName()+"："+item.getIdNumber());
    }

    @Override
    protected int getItemViewLayoutId(int position, ContactUserListBean item) {
        return R.layout.item_order_detail_contact;
    }


}

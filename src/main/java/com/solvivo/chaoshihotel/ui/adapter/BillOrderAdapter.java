/*
 * Lists the orders of one bill as item_bill_order_info rows, each filled entirely by its
 * BillOrderCardView.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.BillOrderCardView;

import java.util.ArrayList;
import java.util.List;

public class BillOrderAdapter extends SuperBaseAdapter<BillDetailsBean.DataListBean> {

    /**
     * Refers to the list given to the constructor, the same object the superclass receives.
     */
    List<BillDetailsBean.DataListBean> mData = new ArrayList<>();
    Context mContext;

    public BillOrderAdapter(Context context, List<BillDetailsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillDetailsBean.DataListBean item, int position) {
        BillOrderCardView billDetailsCardView = holder.getView(R.id.bill_order_card);
        // Unlike the arrears card, this card receives only the item, not the context.
        billDetailsCardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, BillDetailsBean.DataListBean item) {
        return R.layout.item_bill_order_info;
    }
}

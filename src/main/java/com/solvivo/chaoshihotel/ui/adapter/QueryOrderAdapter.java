/*
 * Fills each row of the item_query_order layout from one BillDetailsBean.DataListBean by passing
 * the whole item to the row's QueryOrderCardView. The adapter also keeps its own references to the
 * context and list it was given, besides passing them to SuperBaseAdapter.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.QueryOrderCardView;

import java.util.ArrayList;
import java.util.List;

public class QueryOrderAdapter extends SuperBaseAdapter<BillDetailsBean.DataListBean> {


    Context mContext;
    List<BillDetailsBean.DataListBean> mData = new ArrayList<>();

    public QueryOrderAdapter(Context context, List<BillDetailsBean.DataListBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, final BillDetailsBean.DataListBean item, final int position) {
        // Only this one child is looked up here. How each field of the item is shown is left
        // entirely to QueryOrderCardView.setData.
        QueryOrderCardView cardView = holder.getView(R.id.bill_order_card);
        cardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, BillDetailsBean.DataListBean item) {
        return R.layout.item_query_order;
    }


}

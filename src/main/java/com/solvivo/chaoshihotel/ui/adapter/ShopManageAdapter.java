/*
 * Binds daily summary statistics rows to item_shop_management through SuperBaseAdapter, which
 * calls convert for each list item.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;

import java.util.ArrayList;
import java.util.List;

public class ShopManageAdapter extends SuperBaseAdapter<ManagementAnalsisBean.SummaryStatisticsListBean> {

    List<ManagementAnalsisBean.SummaryStatisticsListBean> mData = new ArrayList<>();
    Context                    mContext;

    public ShopManageAdapter(Context context, List<ManagementAnalsisBean.SummaryStatisticsListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagementAnalsisBean.SummaryStatisticsListBean item, int position) {

        // Fills five columns with date, valid order count, night count, sales amount and average
        // price, passing each getter's value to setText with no formatting here.
        holder.setText(R.id.item_management_time, item.getDate())
                .setText(R.id.item_management_order, item.getValidOrderCount())
                .setText(R.id.item_management_night,item.getDayNum())
                .setText(R.id.item_management_money,item.getSaleCost())
                .setText(R.id.item_management_price, item.getAveragePrice());

    }

    @Override
    protected int getItemViewLayoutId(int position, ManagementAnalsisBean.SummaryStatisticsListBean item) {
        // Every row uses the same layout.
        return R.layout.item_shop_management;
    }
}

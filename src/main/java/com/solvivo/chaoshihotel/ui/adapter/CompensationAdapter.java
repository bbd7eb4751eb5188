/*
 * Fills one item_compensation row per CompensationChildBean. Order number, severity, user,
 * product, times and statuses are shown as plain text, and three money fields get a "¥" prefix or
 * a "/" placeholder.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.CompensationChildBean;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CompensationAdapter extends SuperBaseAdapter<CompensationChildBean> {

    List<CompensationChildBean> mData = new ArrayList<>();
    Context mContext;


    public CompensationAdapter(Context context, List<CompensationChildBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompensationChildBean item, int position) {

        // Each money field shows "/" when StringUtils.isEmpty reports the value empty; otherwise
        // it shows "¥" joined to the raw string with no rounding, so "12.5" shows as "¥12.5". A
        // compensate type of "1" shows "客诉", and every other value shows "减免".
        holder.setText(R.id.item_compensation_title, item.getOrderNo())
                .setText(R.id.item_compensation_status, item.getSeverityDegreeType())
                .setText(R.id.item_compensation_account, item.getUserName())
                .setText(R.id.item_compensation_goods, item.getProductName())
                .setText(R.id.item_compensation_order_money, StringUtils.isEmpty(item.getPayCost()) ? "/" : "¥" + item.getPayCost())
                .setText(R.id.item_compensation_time, item.getOrderCreateTime())
                .setText(R.id.item_compensation_order_status, item.getStatusDesc())
                .setText(R.id.item_compensation_data, item.getCompensateTime())
                .setText(R.id.item_compensation_type, item.getCompensateType().equals("1") ? "客诉" : "减免")
                .setText(R.id.item_compensation_money, StringUtils.isEmpty(item.getCompensateMoney()) ? "/" : "¥" + item.getCompensateMoney())
                .setText(R.id.item_compensation_shop_money, StringUtils.isEmpty(item.getCorpMoney()) ? "/" : "¥" + item.getCorpMoney());


    }

    @Override
    protected int getItemViewLayoutId(int position, CompensationChildBean item) {
        return R.layout.item_compensation;
    }

}

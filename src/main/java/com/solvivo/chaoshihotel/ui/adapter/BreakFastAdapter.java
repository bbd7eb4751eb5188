/*
 * Lists breakfast entries. Each row shows a remark, a dinner time and a nested list of packages
 * built with BreakFastChildAdapter.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.BreakFastBean;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;

public class BreakFastAdapter extends SuperBaseAdapter<BreakFastBean> {

    List<BreakFastBean> mData = new ArrayList<>();
    Context mContext;

    public BreakFastAdapter(Context context, List<BreakFastBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BreakFastBean item, int position) {
        // The section title shows only on the first row, so it appears once above the list.
        holder.setVisible(R.id.item_order_break_title_info, position == 0);
        holder.setText(R.id.item_order_break_remark, "备注：" + item.getRemark())
                .setText(R.id.item_order_break_time, item.getDinnerTime());
        RecyclerViewFinal rv = holder.getView(R.id.order_details_rv);
        // A fresh layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous entry's packages.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BreakFastChildAdapter adapter = new BreakFastChildAdapter(mContext, item.getPackageList());
        rv.setAdapter(adapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, BreakFastBean item) {
        return R.layout.item_order_break;
    }
}

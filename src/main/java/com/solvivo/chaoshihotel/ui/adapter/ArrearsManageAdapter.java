/*
 * Lists arrears entries, one item_arrears_manage row each, and leaves all field binding to the
 * row's ArrearsCardView.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.ArrearsBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.ArrearsCardView;

import java.util.ArrayList;
import java.util.List;

public class ArrearsManageAdapter extends SuperBaseAdapter<ArrearsBean.DataListBean> {

    /**
     * Holds the constructor's list object, the same one passed to the superclass.
     */
    List<ArrearsBean.DataListBean> mData = new ArrayList<>();
    Context mContext;

    public ArrearsManageAdapter(Context context, List<ArrearsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArrearsBean.DataListBean item, int position) {
        ArrearsCardView arrearsCardView = holder.getView(R.id.card_view_arrears);
        // Hands the adapter's context to the card along with the item.
        arrearsCardView.setData(item,mContext);
    }

    @Override
    protected int getItemViewLayoutId(int position, ArrearsBean.DataListBean item) {
        return R.layout.item_arrears_manage;
    }
}

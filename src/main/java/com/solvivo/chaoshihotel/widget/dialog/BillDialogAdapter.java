/*
 * Binds filter options to chip-style text items, drawing selected items in blue and the rest in
 * grey. Tapping an item makes it the only selected item, and tapping a selected item clears it.
 * The is_select flags live in the same list handed to the base adapter, and each tap rebinds every
 * item through notifyDataSetChanged.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共筛选弹窗adpter
 */
public class BillDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {
    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    /**
     * Position of the item most recently selected by a tap, or -1 before any tap. Deselecting an
     * item does not reset it, and flags present in the data at construction are not tracked here.
     */
    private int firstCurrIndex = -1;
    Context mContext;

    public BillDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> list) {
        super(context, list);
        mContext = context;
        mData = list;
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        // 单选：再次点击取消选中，选中新项时取消上一次的选中项
        textView.setOnClickListener(v -> {

            // Example: a tap on item 2 selects it and sets firstCurrIndex to 2. A tap on item 5
            // then clears 2 and selects 5. Tapping 5 again clears it but leaves firstCurrIndex at
            // 5, so the next selection clears an already-cleared item, which is harmless.
            if (mData.get(position).getIs_select() == 1) {
                mData.get(position).setIs_select(0);
            } else {
                if (firstCurrIndex >= 0) {
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            // A full refresh redraws the previously selected item too, so its colours change back
            // along with the tapped one.
            notifyDataSetChanged();


        });
    }

}

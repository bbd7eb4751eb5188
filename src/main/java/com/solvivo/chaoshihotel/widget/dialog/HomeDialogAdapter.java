/*
 * Shows search options as a grid of text chips, where this adapter's taps keep a single chip
 * selected. Tapping an unselected chip clears the chip remembered in firstCurrIndex, selects the
 * new one and redraws the list. Tapping the selected chip clears it.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {
    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    /**
     * Position of the chip last selected by a tap, or -1 before any tap. It is not reset when that
     * chip is tapped off, so a later pick just clears an already-cleared item.
     */
    private int firstCurrIndex = -1; // 当前选中的item

    public HomeDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SearchBean.TopListBean.ChildrenBean item, final int position) {
        TextView dialogText = holder.getView(R.id.dialog_text);
        dialogText.setText(item.getName());
        if (item.getIs_select()==0){
            dialogText.setTextColor(Color.parseColor("#222222"));
            dialogText.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            dialogText.setTextColor(Color.parseColor("#0188FE"));
            dialogText.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        // The click uses the position captured at bind time. For example, with chip 0 selected and
        // chip 2 tapped, chip 0 goes to 0, chip 2 goes to 1 and firstCurrIndex becomes 2.
        dialogText.setOnClickListener(v -> {
            if (mData.get(position).getIs_select()==1){
                mData.get(position).setIs_select(0);
            }else {
                if(firstCurrIndex>=0){
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}

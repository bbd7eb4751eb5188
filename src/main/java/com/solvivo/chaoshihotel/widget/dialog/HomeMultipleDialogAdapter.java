/*
 * Shows search options as a grid of text chips, where each tap flips one item's is_select between
 * selected and not and redraws the list. Chips toggle independently, so any number can be selected
 * at once. ExternalOrderSearchDialog reads and clears these flags directly on the beans.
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

public class HomeMultipleDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {
    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    private int firstCurrIndex = -1;

    public HomeMultipleDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SearchBean.TopListBean.ChildrenBean item, final int position) {
        TextView dialogText = holder.getView(R.id.dialog_text);
        dialogText.setText(item.getName());
        // A value of 0 draws the plain grey chip; any other value draws the blue selected chip.
        if (item.getIs_select()==0){
            dialogText.setTextColor(Color.parseColor("#222222"));
            dialogText.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            dialogText.setTextColor(Color.parseColor("#0188FE"));
            dialogText.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        dialogText.setOnClickListener(v -> {
            // mData is the list given to the constructor, so flag changes land on the caller's
            // beans. A chip at 1 becomes 0, and any other value becomes 1.
            if (mData.get(position).getIs_select()==1){
                mData.get(position).setIs_select(0);
            }else {
                mData.get(position).setIs_select(1);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }
}

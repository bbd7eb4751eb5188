/*
 * Grid adapter for the dialog's period items. Each cell shows the item's name and is styled from
 * its is_select flag, which the dialog sets before refreshing with notifyDataSetChanged.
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

public class ShopManagementDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    private int firstCurrIndex = -1;
    Context mContext;

    /**
     * mData holds a reference to the given list itself, not a copy.
     */
    public ShopManagementDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());
        // 0 means unselected (dark text on grey); any other value is drawn as selected, with blue
        // text and a blue outline.
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
    }

    /**
     * Every cell uses the same layout, whatever the viewType.
     */
    @Override
    protected int getItemViewLayoutId(int viewType, SearchBean.TopListBean.ChildrenBean bean) {
        return R.layout.item_home_dialog;
    }
}

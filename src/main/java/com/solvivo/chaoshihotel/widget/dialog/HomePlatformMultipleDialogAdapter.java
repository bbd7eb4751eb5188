/*
 * Shows platform names as toggle chips in a multi-select list, storing each choice in the bean's
 * is_select flag.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.PlatformBean;

import java.util.ArrayList;
import java.util.List;

public class HomePlatformMultipleDialogAdapter extends SuperBaseAdapter<PlatformBean> {

    List<PlatformBean> mData = new ArrayList<>();

    private int firstCurrIndex = -1;
    Context mContext;

    public HomePlatformMultipleDialogAdapter(Context context, List<PlatformBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, PlatformBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getPlatformName());

        // Any is_select value other than 0 is drawn as selected, with blue text and an outlined
        // background.
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }

        // A tap flips the flag of the item at this position in mData, which is the same list
        // passed to the base adapter. A value of 1 becomes 0 and anything else becomes 1, then all
        // rows are redrawn; callers read the choices back from that list.
        textView.setOnClickListener(v -> {
            if (mData.get(position).getIs_select() == 1) {
                mData.get(position).setIs_select(0);
            } else {
                mData.get(position).setIs_select(1);
            }
            notifyDataSetChanged();
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, PlatformBean item) {
        return R.layout.item_home_dialog;
    }
}

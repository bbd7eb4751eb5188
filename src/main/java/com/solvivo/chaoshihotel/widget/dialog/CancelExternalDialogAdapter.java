/*
 * Renders each cancel reason as a row showing its name and a check mark. The look of each row
 * follows the select flag kept on its CancelReasonBean, and every position uses the same row
 * layout.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;

import java.util.ArrayList;
import java.util.List;

public class CancelExternalDialogAdapter extends SuperBaseAdapter<CancelReasonBean> {
    List<CancelReasonBean> mData = new ArrayList<>();
    Context mContext;
    private String roomName;

    /**
     * Keeps the same list that is passed to the base class, so selection changes made by the
     * dialog show up here.
     */
    public CancelExternalDialogAdapter(Context context, List<CancelReasonBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CancelReasonBean item, int position) {
        final TextView title_info = holder.getView(R.id.title_info);
        final ImageView title_gou = holder.getView(R.id.title_gou);
        title_info.setText(item.getName());
        // A selected reason gets the highlight text color and a visible check mark. The else
        // branch resets both, so a row that is not selected always draws as plain.
        if (item.isSelect()) {
            title_info.setTextColor(Color.parseColor("#0188FE"));
            title_gou.setVisibility(View.VISIBLE);
        } else {
            title_info.setTextColor(Color.parseColor("#222222"));
            title_gou.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, CancelReasonBean item) {
        return R.layout.item_authorize_diaolog;
    }
}

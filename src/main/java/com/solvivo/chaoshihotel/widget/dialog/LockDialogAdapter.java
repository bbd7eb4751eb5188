/*
 * Binds one lock device row with its QR code, its equipment number and a check mark, styled from
 * the bean's select flag that LockDeviceDialog sets.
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
import com.solvivo.chaoshihotel.bean.LockBean;

import java.util.ArrayList;
import java.util.List;

public class LockDialogAdapter extends SuperBaseAdapter<LockBean> {

    List<LockBean> mData = new ArrayList<>();
    Context mContext;

    public LockDialogAdapter(Context context, List<LockBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, LockBean item, int position) {
        TextView name = holder.getView(R.id.title_code);
        TextView textView = holder.getView(R.id.title_info);
        ImageView gou = holder.getView(R.id.title_gou);
        name.setText(item.getQRCode());
        textView.setText(item.getEquipmentNo());

        // Both branches set both text colours and the check mark's visibility, because a recycled
        // row keeps whatever the previous item left on it.
        if (item.isSelect()) {
            //选中
            textView.setTextColor(Color.parseColor("#0188FE"));
            name.setTextColor(Color.parseColor("#0188FE"));
            gou.setVisibility(View.VISIBLE);
        } else {
            //未选中
            textView.setTextColor(Color.parseColor("#222222"));
            name.setTextColor(Color.parseColor("#222222"));
            gou.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getItemViewLayoutId(int position, LockBean item) {
        return R.layout.item_lock_diaolog;
    }
}

/*
 * Binds CommentBean items to item_comment_manage rows by handing each bean to the CommentCardView
 * inside the row, which renders all of the comment's fields.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.CommentBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.CommentCardView;

import java.util.ArrayList;
import java.util.List;

public class CommentManageAdapter extends SuperBaseAdapter<CommentBean> {

    List<CommentBean> mData = new ArrayList<>();
    Context mContext;

    public CommentManageAdapter(Context context, List<CommentBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item, int position) {
        CommentCardView cardView = holder.getView(R.id.comment_card_view);
        // The whole bean goes to the card, so any change to what a comment row shows belongs in
        // CommentCardView rather than here.
        cardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentBean item) {
        return R.layout.item_comment_manage;
    }


}

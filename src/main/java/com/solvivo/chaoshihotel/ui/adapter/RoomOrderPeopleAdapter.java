/*
 * Shows each RoomOrderBean.DataListBean of an order as an occupant card from
 * item_room_order_people, with name, ID number, a numbered heading and a picture. Glide loads the
 * picture from the item's URL.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderPeopleAdapter extends SuperBaseAdapter<RoomOrderBean.DataListBean> {

    Context mContext;
    List<RoomOrderBean.DataListBean> mData = new ArrayList<>();

    public RoomOrderPeopleAdapter(Context context, List<RoomOrderBean.DataListBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomOrderBean.DataListBean item, final int position) {
        holder.setText(R.id.item_room_order_people_name, item.getOccupantName())
                .setText(R.id.item_room_order_people_id, item.getIdNumber())
                .setText(R.id.item_room_order_people_position, "入住人信息" + Util.formatInteger(position + 1));

        ImageView logo = holder.getView(R.id.item_room_order_people_image);
        // Glide loads the image asynchronously and tied to the context's lifecycle. A new into()
        // on a recycled ImageView replaces that view's earlier request.
        Glide.with(mContext)
                .load(item.getPictureUrl())
                .into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, RoomOrderBean.DataListBean item) {
        return R.layout.item_room_order_people;
    }


}

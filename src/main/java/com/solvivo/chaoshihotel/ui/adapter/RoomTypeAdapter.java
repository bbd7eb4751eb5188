/*
 * Binds a list of room products to item_room_type rows through SuperBaseAdapter, which asks
 * getItemViewLayoutId for the layout and then calls convert once for each item. Each row shows the
 * name, the sold count, a status mark when the publish status is "0", and a picture loaded with
 * Glide.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RoomTypeAdapter extends SuperBaseAdapter<RoomProductBean> {

    List<RoomProductBean> mData = new ArrayList<>();
    Context               mContext;

    public RoomTypeAdapter(Context context, List<RoomProductBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomProductBean item, int position) {
        holder.setText(R.id.item_room_type_name, item.getName())
                .setText(R.id.item_room_type_sale,"已售："+item.getCountSold());
        // The mark is shown only for publish status "0", matching the left header rule in
        // RoomStatusAdapter.
        holder.setVisible(R.id.item_room_type_status,item.getPublishStatus().equals("0"));
        // Centre-crop runs before rounding so the 6 dp corners, converted to pixels with no
        // margin, are cut from the already filled bitmap, and the placeholder shows while the
        // picture is loading.
        ImageView logo = holder.getView(R.id.item_room_type_logo);
        //将图片变成圆角的
        Glide.with(mContext)
                .load(item.getPictureUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6.0F), 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.ic_itme_fail))
                .into(logo);
    }

    @Override
    protected int getItemViewLayoutId(int position, RoomProductBean item) {
        // Every position uses the same layout, so the position and item are not consulted.
        return R.layout.item_room_type;
    }
}

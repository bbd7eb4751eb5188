/*
 * Binds breakfast package items to rows of the item_order_details_breakfast layout. For each
 * PackageListBean, convert flattens the dish names of every category into one slash-separated line
 * and fills the title, count and price texts. It then loads the package image through Glide with a
 * center crop and rounded corners.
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
import com.solvivo.chaoshihotel.bean.BreakFastBean;
import com.solvivo.chaoshihotel.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BreakFastChildAdapter extends SuperBaseAdapter<BreakFastBean.PackageListBean> {

    /**
     * Holds the same list reference that was passed to the constructor; the initial empty list is
     * replaced as soon as the constructor runs.
     */
    List<BreakFastBean.PackageListBean> mData = new ArrayList<>();
    /**
     * Used by Glide.with and by the dp-to-pixel conversion of the corner radius.
     */
    Context mContext;


    /**
     * Hands context and list to SuperBaseAdapter and also keeps both in this class's own fields.
     */
    public BreakFastChildAdapter(Context context, List<BreakFastBean.PackageListBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, final BreakFastBean.PackageListBean item, int position) {
        // dish names of all categories, joined with "/"
        String contentInfo = "";
        // Walks every category and then every dish in it, appending each name followed by "/";
        // categories [egg, milk] and [bun] build "egg/milk/bun/".
        for (int i = 0; i < item.getCategoryList().size(); i++) {
            for (int j = 0; j < item.getCategoryList().get(i).getDishList().size(); j++) {
                contentInfo = contentInfo + item.getCategoryList().get(i).getDishList().get(j).getDishName() + "/";
            }
        }
        // The type text drops the last character only when the string is longer than one
        // character, so "egg/milk/bun/" shows as "egg/milk/bun", and a package with no dishes
        // stays "".
        holder.setText(R.id.item_order_break_title, item.getPackageName())
                .setText(R.id.item_order_break_type, contentInfo.length() > 1 ? contentInfo.substring(0, contentInfo.length() - 1) : contentInfo)
                .setText(R.id.item_order_break_count, "x " + item.getPackageNum())
                .setText(R.id.item_order_break_price, "¥ " + item.getPackagePrice());
        ImageView logo = holder.getView(R.id.item_order_break_logo);
        // CenterCrop runs before the 6 dp rounding (margin 0, all corners), so the image is cut to
        // the view shape first; the default placeholder shows until the load finishes.
        Glide.with(mContext)
                .load(item.getPackageImg())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0,
                                RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.ic_placeholder_default))
                .into(logo);


    }

    @Override
    protected int getItemViewLayoutId(int position, BreakFastBean.PackageListBean item) {
        return R.layout.item_order_details_breakfast;
    }

}

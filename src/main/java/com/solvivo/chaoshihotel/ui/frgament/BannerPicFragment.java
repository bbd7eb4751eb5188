/*
 * Shows one banner picture as a lazily loaded page. The factory stores a picture URL and a photo
 * list in the arguments; loadData reads them back, loads the image center-cropped with a
 * placeholder, and passes taps to clickImage with that list. It has no presenter and does not
 * register for EventBus.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseLazyLoadFragment;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.PhotoAlbumBean;
import com.solvivo.chaoshihotel.utils.ImageLoader;
import com.solvivo.chaoshihotel.utils.Logger;

import java.util.ArrayList;

public class BannerPicFragment extends BaseLazyLoadFragment {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * The keys "picUrl" and "picList" must match the keys read in loadData. The list is stored as
     * a Parcelable list, so PhotoAlbumDetail must be Parcelable.
     */
    public static BannerPicFragment getInstance(String picUrl, ArrayList<PhotoAlbumBean.PhotoAlbumDetail> picList) {
        BannerPicFragment sf = new BannerPicFragment();
        // String concatenation turns a null URL into the text "null" here instead of throwing.
        Logger.e(picUrl+"");
        Bundle args = new Bundle();
        args.putString("picUrl",picUrl);
        args.putParcelableArrayList("picList",picList);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_banner_pic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // Reads from getArguments, so the fragment must come from getInstance; otherwise
        // getArguments returns null and this line throws.
        String url=getArguments().getString("picUrl");
        Logger.e("url"+url);
        // The scale type is set before loading so the placeholder and the image are both
        // center-cropped.
        ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same default placeholder resource is passed for both drawable arguments.
        ImageLoader.loadCenterCrop(getContext(),url,ivPic,R.mipmap.ic_placeholder_default,R.mipmap.ic_placeholder_default);
        // The list is read once here and held by the click listener below for every tap.
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list=getArguments().getParcelableArrayList("picList");
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImage(list);
            }
        });
    }

    private void clickImage(ArrayList<PhotoAlbumBean.PhotoAlbumDetail> imageList) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since the page only displays an image from its arguments.
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}

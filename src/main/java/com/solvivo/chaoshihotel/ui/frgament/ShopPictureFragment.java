/*
 * Shows a set of picture addresses as a banner. getInstance stores the list in the arguments under
 * picList, and initViews reads it back. Each entry is wrapped as a photo detail with an empty
 * second value. The wrapped list goes to the banner under the key image, together with the child
 * fragment manager.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.os.Bundle;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseFragment;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.PhotoAlbumBean;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.widget.DetailBannerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopPictureFragment extends BaseFragment {

    @BindView(R.id.banner)
    DetailBannerView bannerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_picture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The arguments must have been set through getInstance, and this key must match the one
        // written there.
        ArrayList<String> pictureList = getArguments().getStringArrayList("picList");
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list = new ArrayList<>();
        for (String pic : pictureList) {
            PhotoAlbumBean.PhotoAlbumDetail photo = new PhotoAlbumBean.PhotoAlbumDetail(pic, "");
            list.add(photo);
        }
        Logger.e("pictureList.size()" + pictureList.size());
        hashMap.put("image", list);
        bannerView.setImages(hashMap, getChildFragmentManager());
    }

    public static ShopPictureFragment getInstance(ArrayList<String> imageUrls) {
        ShopPictureFragment sf = new ShopPictureFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("picList", imageUrls);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Swipeable banner for a detail screen, optionally led by a video entry, with a page counter
 * overlay. setImages rebuilds mPictureList from the map: an optional "video" string becomes entry
 * zero, then the "image" list is appended, so the map must hold "image". It then installs a fresh
 * FragmentPagerAdapter, which snapshots the list minus the video, and a page listener that updates
 * the counter, the video icon and mPosition. getPosition reports the last selected index within
 * mPictureList.
 */
package com.solvivo.chaoshihotel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.PhotoAlbumBean;
import com.solvivo.chaoshihotel.ui.frgament.BannerPicFragment;
import com.solvivo.chaoshihotel.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailBannerView extends FrameLayout {

    private ViewPager viewPager;
    private TextView tvIndicator;
    /**
     * True when entry zero of mPictureList is the video, which shifts every photo index up by one.
     */
    private boolean isHasVideoUrl = false;
    private int mPosition = 0;//记录当前滑动到的位置
    private Context mContext;
    /**
     * Video entry, if any, followed by the photos; getCount and getItem read this live list
     * directly.
     */
    private ArrayList<PhotoAlbumBean.PhotoAlbumDetail> mPictureList = new ArrayList<>();
    private ImageView ivVideoMode;
    public LinearLayout llPhotoNumLayout;
    private LinearLayout llVideoMode;

    public DetailBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_detail_banner, this, true);

        mContext = context;
        viewPager = findViewById(R.id.vp_image);
        tvIndicator = findViewById(R.id.tv_indicator);
        llPhotoNumLayout = findViewById(R.id.ll_photo_num_layout);
        ivVideoMode = findViewById(R.id.iv_video_vr_mode);
        llVideoMode = findViewById(R.id.ll_video_mode);

    }

    public void setImages(HashMap<String, Object> hashMap, FragmentManager fm) {
        mPictureList.clear();
        if (hashMap.containsKey("video")) {
            isHasVideoUrl = true;
            String videoUrl = (String) hashMap.get("video");
            // Wrapped in the same detail type as the photos so the video can occupy page zero.
            mPictureList.add(new PhotoAlbumBean.PhotoAlbumDetail(videoUrl,""));
            llVideoMode.setVisibility(VISIBLE);
        }else {
            isHasVideoUrl = false;
            llVideoMode.setVisibility(GONE);
        }
        List<PhotoAlbumBean.PhotoAlbumDetail> imageUrls = (List<PhotoAlbumBean.PhotoAlbumDetail>) hashMap.get("image");
        Logger.e("imageUrls.size()"+imageUrls.size());
        mPictureList.addAll(imageUrls);

        if (isHasVideoUrl) {
            // With a video first, the counter starts with the photo count alone: a video plus 4
            // photos gives size 5 and the text "4".
            tvIndicator.setText("" + (mPictureList.size() - 1));
        }else {
            // Without a video, page zero shows "1/N", for example "1/4".
            tvIndicator.setText("1/"+mPictureList.size());
        }

        viewPager.setAdapter(new MyAdapter(fm));
        // Keeps one neighbouring page on each side alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // page is already below the list size because getCount returns that size, so the
                // modulo leaves it unchanged.
                int position = page % mPictureList.size();
                mPosition = position;
                if (isHasVideoUrl) {
                    // The video page shows the photo total; photo pages count from 1 because the
                    // video holds index 0, so position 2 with 4 photos shows "2/4".
                    if (position == 0) {
                        ivVideoMode.setImageResource(R.mipmap.ic_video_true);
                        tvIndicator.setText("" + (mPictureList.size() - 1));
                    } else {
                        // This view only ever makes the layout visible; callers reach it through
                        // getPhotoNumLayout or the public field.
                        llPhotoNumLayout.setVisibility(View.VISIBLE);
                        ivVideoMode.setImageResource(R.mipmap.ic_video_false);
                        tvIndicator.setText(position + "/" + (mPictureList.size() - 1));
                    }

                } else {
                    llPhotoNumLayout.setVisibility(View.VISIBLE);
                    // Positions are zero-based, hence the +1: position 0 of 4 photos shows "1/4".
                    tvIndicator.setText((position + 1) + "/" + mPictureList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getPosition() {
        return mPosition;
    }

    public LinearLayout getPhotoNumLayout() {
        return llPhotoNumLayout;
    }

    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<PhotoAlbumBean.PhotoAlbumDetail> photoUrls = new ArrayList<>();
        MyAdapter(FragmentManager fm) {
            super(fm);
            // The clone is a snapshot taken at construction; later changes to mPictureList reach
            // getCount and getItem but not photoUrls.
            photoUrls = (ArrayList<PhotoAlbumBean.PhotoAlbumDetail>) mPictureList.clone();
            if (isHasVideoUrl){
                // Drops the video entry so every fragment receives only photo entries.
                photoUrls.remove(0);
            }
        }

        @Override
        public int getCount() {
            return mPictureList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own entry's URL plus the whole photo snapshot; page zero gets the
            // entry built from the video URL when there is one.
            return BannerPicFragment.getInstance(mPictureList.get(position).getPictureUrl(),photoUrls);
        }
    }
}

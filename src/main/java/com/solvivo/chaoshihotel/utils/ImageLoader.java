package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Loads url centre-cropped into the view, showing placeholderRes while loading and errorRes
     * when loading fails.
     */
    public static void loadCenterCrop(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}

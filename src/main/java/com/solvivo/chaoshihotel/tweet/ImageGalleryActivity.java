/*
 * A full-screen image pager built entirely in code. show packs the image strings and the start
 * index into the Intent, and onCreate reads them back and lays a ViewPager under a page counter
 * centred at the bottom. An inline PagerAdapter creates one ImageView per page, Glide fills it,
 * and a tap on it closes the activity.
 */
package com.solvivo.chaoshihotel.tweet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows pictures full screen, one a page, starting at the given one; a tap closes it.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_INDEX = "index";

    /**
     * images must not be null, because getCount reads its length; index is 0-based and should lie
     * within the array.
     */
    public static void show(Context context, String[] images, int index) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] images = getIntent().getStringArrayExtra(KEY_IMAGES);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own ImageView, so identity is the right test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is made per page; ViewPager keeps only pages near the current one
                // and passes the rest to destroyItem.
                ImageView image = new ImageView(ImageGalleryActivity.this);
                image.setOnClickListener(v -> finish());
                // Glide loads the image asynchronously and ties the request to this activity's
                // lifecycle.
                Glide.with(ImageGalleryActivity.this).load(images[position]).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 4 images shows "1/4".
                counter.setText((position + 1) + "/" + images.length);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // onPageSelected fires only when the page changes, so without this line opening at index 0
        // would leave the counter blank. For index 2 of 5 images it reads "3/5".
        counter.setText((index + 1) + "/" + images.length);
        // The listener is attached first, so any page change this jump causes is reported to it.
        pager.setCurrentItem(index);
    }
}

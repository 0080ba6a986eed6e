/*
 * Shows a swipeable pager of images. onCreate reads the path list from the launching intent. An
 * inline PagerAdapter then makes a full-size ImageView for each page the pager asks for, fills it
 * through Glide, and removes it when the pager lets that page go.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;

import java.util.ArrayList;

/**
 * 查看图片: pages through the "paths" images, starting at "position".
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; every adapter call reads its size or entries.
     */
    private ArrayList<String> paths;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        paths = getIntent().getStringArrayListExtra("paths");
        ViewPager viewPager = (ViewPager) findViewById(R.id.photo_view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is its ImageView, so identity matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoViewActivity.this).load(paths.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView of instantiateItem; dropped pages would otherwise pile up in
                // the container.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so the index falls within getCount; with no "position" extra the
        // first image shows.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }
}

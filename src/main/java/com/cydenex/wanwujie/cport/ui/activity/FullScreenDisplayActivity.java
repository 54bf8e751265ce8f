/*
 * Opens a pager over a list of image URLs taken from the launching intent, starting at a given
 * index, and keeps a counter in step with the selected page. initView must fill mImageUrls before
 * it sets the adapter, because getCount and instantiateItem read that list. The counter is updated
 * from two places: the page-change listener and a direct call after the first jump.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.R;

import java.util.ArrayList;

/**
 * Full-screen pager over review images. Extras: "image_urls" (ArrayList of String) and "position"
 * (the image to open on). The counter shows the current image, e.g. "2/5"; a tap on an image
 * closes the screen.
 */
public class FullScreenDisplayActivity extends BaseActivity {
    /**
     * Set once in initView and then shared by the counter text and by every adapter callback.
     */
    private ArrayList<String> mImageUrls;
    private TextView mTvIndicator;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        mImageUrls = getIntent().getStringArrayListExtra("image_urls");
        int position = getIntent().getIntExtra("position", 0);
        mTvIndicator = findViewById(R.id.tv_indicator);
        ViewPager viewPager = findViewById(R.id.vp_images);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        // The listener is already registered, so a jump to a non-zero index fires onPageSelected.
        // ViewPager clamps an out-of-range index to the list bounds. For example, position 9 with
        // 5 URLs lands on page 4.
        viewPager.setCurrentItem(position, false);
        // If the start index is 0, the pager is already on that page and no onPageSelected fires,
        // so this call sets the first counter text. Reading getCurrentItem gives the clamped index
        // rather than the raw extra.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Converts the zero-based page index to one-based: index 1 of 5 URLs shows "2/5".
        mTvIndicator.setText((position + 1) + "/" + mImageUrls.size());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_display;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view and a key
            // match only when they are the same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is built for each page as ViewPager asks for it. ViewPager keeps
            // only the current page and its neighbours, and destroyItem removes the rest.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            ImageLoader.loadImage(mContext, imageView, mImageUrls.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the page's view, so removing it takes that page out of the
            // container.
            container.removeView((View) object);
        }
    }
}

/*
 * Shows full-size images in a swipeable ViewPager. The URLs come from the "urls" string-list
 * extra. An inline PagerAdapter creates one ImageView per page, hands it to ImageManager to load,
 * and removes it when the pager discards that page. After the adapter is set, the pager moves to
 * the "position" extra.
 */
package com.lannovia.milai.ui.other;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.imageload.ImageManager;

import java.util.List;

/**
 * 查看大图：extra "urls"（图片地址），"position"（先显示第几张，默认第一张）
 */
public class BigImgActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_big_img;
    }

    @Override
    public void initView() {
        // The intent must carry "urls", because getCount reads its size directly.
        final List<String> urls = getIntent().getStringArrayListExtra("urls");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, so the key returned by instantiateItem is
                // compared with the view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                ImageManager.loadUrlImage(imageView, urls.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter because ViewPager ignores a current item while it has no
        // adapter. The default of 0 shows the first image, and an index past the end is clamped to
        // the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initPresenter() {
    }
}

/*
 * Carousel built on a ViewPager that loops by giving the adapter a large virtual page count and
 * mapping each position back to an image by modulo. Setup is a builder chain: initBanner stores
 * the URLs and cancels any pending page turn, the add methods only record dp settings, and
 * finishConfig inflates the layout, applies those settings, builds one indicator dot per URL, sets
 * the adapter and starts the timer. Settings changed after finishConfig are therefore not applied.
 * Page selection updates the dots, and a main-looper Handler advances one page per interval while
 * the view is attached.
 */
package com.lannovia.milai.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：无限循环的ViewPager + 圆点指示器 + 定时翻页。
 * 用法：initBanner(...).addXxx(...)...finishConfig().addBannerListener(...)
 */
public class BannerViewPager extends RelativeLayout {

    /**
     * initBanner stores the caller's list reference, which the adapter, the dots and the timer all
     * read by size and index.
     */
    private List<String> urlList = new ArrayList<>();
    private boolean isGallery;
    private int pageMargin;
    private int sideMargin;
    /**
     * Defaults of 6dp dots placed 10dp from the bottom apply when addPoint or addPointBottom is
     * not called.
     */
    private int pointSize = 6;
    private int pointBottom = 10;
    /**
     * 0 means no rounding, and instantiateItem then loads images with loadUrlBanner.
     */
    private int roundCorners;
    /**
     * A value of 0 or less disables automatic paging in startTimer.
     */
    private int seconds;

    private ViewPager viewPager;
    private LinearLayout lineIndicator;
    private OnClickBannerListener bannerListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Re-posts itself after each turn, so one post keeps the carousel moving until the callbacks
     * are removed. Each turn adds 1 to the virtual item without wrapping; with 3 images the count
     * is 3000 and paging starts at 1500.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && urlList.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, seconds * 1000L);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param list      图片地址
     * @param isGallery 画廊样式：两侧露出相邻页，非当前页缩小
     */
    public BannerViewPager initBanner(List<String> list, boolean isGallery) {
        // Cancelling the pending turn first stops the old timer from paging while the new list is
        // being configured.
        handler.removeCallbacks(turnPage);
        this.urlList = list;
        this.isGallery = isGallery;
        return this;
    }

    /**
     * @param pageMargin 页间距(dp)
     * @param sideMargin 左右露出的宽度(dp)
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        this.pageMargin = pageMargin;
        this.sideMargin = sideMargin;
        return this;
    }

    /**
     * @param size 圆点直径(dp)
     */
    public BannerViewPager addPoint(int size) {
        this.pointSize = size;
        return this;
    }

    /**
     * @param seconds 自动翻页间隔(秒)
     */
    public BannerViewPager addStartTimer(int seconds) {
        this.seconds = seconds;
        return this;
    }

    /**
     * @param bottom 圆点距底部(dp)
     */
    public BannerViewPager addPointBottom(int bottom) {
        this.pointBottom = bottom;
        return this;
    }

    /**
     * @param corners 图片圆角(dp)
     */
    public BannerViewPager addRoundCorners(int corners) {
        this.roundCorners = corners;
        return this;
    }

    public BannerViewPager finishConfig() {
        // Inflated without attaching, so the layout params come from the layout file; the view is
        // added at the end by addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.banner_view_layout, this, false);
        viewPager = view.findViewById(R.id.viewPager);
        lineIndicator = view.findViewById(R.id.lineIndicator);

        // Padding on both sides together with clipToPadding false lets neighbouring pages show
        // inside the side margins; all dp settings are converted to pixels here through
        // ViewUtil.dip2px2.
        viewPager.setPageMargin(ViewUtil.dip2px2(pageMargin));
        viewPager.setPadding(ViewUtil.dip2px2(sideMargin), 0, ViewUtil.dip2px2(sideMargin), 0);
        viewPager.setClipToPadding(false);
        if (isGallery) {
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // position is measured from the padded left edge, so the centred page sits
                    // at sideMargin / pageWidth
                    float offset = position - (float) viewPager.getPaddingLeft() / page.getWidth();
                    // Height shrinks linearly with distance from the centred page and stops at 0.9
                    // one page away, so an offset of 0.5 gives 0.95; only the Y scale changes, so
                    // width is kept.
                    float scale = 1 - 0.1f * Math.min(1f, Math.abs(offset));
                    page.setScaleY(scale);
                }
            });
        }

        LayoutParams indicatorParams = (LayoutParams) lineIndicator.getLayoutParams();
        indicatorParams.bottomMargin = ViewUtil.dip2px2(pointBottom);
        lineIndicator.setLayoutParams(indicatorParams);
        lineIndicator.removeAllViews();
        // One dot per URL, each pointSize square with half a dot of margin on each side, so 6dp
        // dots sit 6dp apart.
        for (int i = 0; i < urlList.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dip2px2(pointSize), ViewUtil.dip2px2(pointSize));
            params.leftMargin = ViewUtil.dip2px2(pointSize) / 2;
            params.rightMargin = ViewUtil.dip2px2(pointSize) / 2;
            point.setBackgroundResource(R.drawable.banner_point);
            lineIndicator.addView(point, params);
        }

        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        // Starts in the middle of the virtual range so the user can swipe both ways.
        int start = urlList.size() > 1 ? urlList.size() * 500 : 0;
        // With 3 URLs the start is 1500, a multiple of the size, so the first image shows with 500
        // full loops available each way; a single image starts at 0 with no looping.
        viewPager.setCurrentItem(start, false);
        // Selects the starting dot directly instead of relying on the page-change callback for the
        // initial item.
        selectPoint(start);

        addView(view);
        startTimer();
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        this.bannerListener = listener;
    }

    /**
     * Maps a virtual position to a dot by modulo and marks only that dot as selected; position
     * 1501 with 3 images selects dot 1.
     */
    private void selectPoint(int position) {
        // Guards the modulo below against division by zero when the list is empty.
        if (urlList.isEmpty()) {
            return;
        }
        int current = position % urlList.size();
        for (int i = 0; i < lineIndicator.getChildCount(); i++) {
            lineIndicator.getChildAt(i).setSelected(i == current);
        }
    }

    private void startTimer() {
        // Removing before posting keeps at most one pending turn, so repeated attaches or calls do
        // not speed up paging.
        handler.removeCallbacks(turnPage);
        if (seconds > 0 && urlList.size() > 1) {
            handler.postDelayed(turnPage, seconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before finishConfig there is no pager, so attaching alone does not start the timer.
        if (viewPager != null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops paging while detached; onAttachedToWindow restarts it.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // More than one image gets 1000 virtual pages per image; with one image or none the
            // count is the real size, so there is no looping.
            return urlList.size() > 1 ? urlList.size() * 1000 : urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The virtual position is reduced to a real index, and the click listener reports that
            // index rather than the virtual position.
            final int index = position % urlList.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (roundCorners > 0) {
                ImageManager.loadRoundImage(imageView, urlList.get(index), roundCorners);
            } else {
                ImageManager.loadUrlBanner(imageView, urlList.get(index));
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.onBannerClick(index);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are created fresh in instantiateItem and simply removed here; no views are
            // reused.
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }
}

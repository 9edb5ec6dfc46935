/*
 * Shows a row of text tabs built from ChannelBean names inside a horizontal scroll view, with a
 * rounded bar drawn under the current tab. Tapping a tab asks the linked ViewPager to switch
 * pages. The pager's listener writes selected and selectedOffset; updateTabs restyles the tabs
 * from selected, and dispatchDraw places the bar from both. Tab clicks do nothing until
 * setupWithViewPager has stored a pager.
 */
package com.lannovia.milai.widget.mlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部标签栏：每个 ChannelBean 一个等宽标签，选中的字号变大、变色，下划线跟随 ViewPager 滑动。
 * 先 setDataList，再 setupWithViewPager。
 */
public class ZTabLayout extends HorizontalScrollView {

    private static final int NORMAL_TEXT_SIZE = 15;
    private static final int SELECT_TEXT_SIZE = 17;

    /**
     * The scroll view's only child; it holds one TextView per ChannelBean, which updateTabs and
     * dispatchDraw cast and measure by index.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private List<ChannelBean> dataList = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Index of the tab the bar starts from; during a drag it is the pager's left page, and after
     * onPageSelected it is the chosen page.
     */
    private int selected;
    /**
     * Fraction from 0 to 1 of the way from tab selected to tab selected + 1 while the pager
     * scrolls.
     */
    private float selectedOffset;

    public ZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least this view's width, so the weight-1 tabs share any spare
        // width when they would not fill it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_74bdf6));
    }

    public void setDataList(List<ChannelBean> list) {
        this.dataList = list;
        tabStrip.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(dataList.get(i).getTabName());
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setSingleLine();
            int padding = ViewUtil.dip2px2(10);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only redraws here, because tab text styles change in onPageSelected; the bar
                // slides with the finger while the text highlight switches once.
                selected = position;
                selectedOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selected = position;
                selectedOffset = 0;
                updateTabs();
                View tab = tabStrip.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab's center sits at this view's center; e.g. tab left 400,
                    // tab width 100 and view width 360 give 400 − 130 = 270.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs to the pager's current page at once, because no listener call comes until the
        // pager scrolls.
        selected = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean isSelect = i == selected;
            tab.setSelected(isSelect);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? SELECT_TEXT_SIZE : NORMAL_TEXT_SIZE);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    isSelect ? R.color.color_41495a : R.color.color_97a4c7));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(selected);
        // No bar is drawn when selected has no tab, as before setDataList or with an empty list.
        if (tab == null) {
            return;
        }
        // The bar center is interpolated between neighbouring tab centers; e.g. centers 90 and 270
        // with offset 0.5 give 180.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabStrip.getChildAt(selected + 1);
        if (next != null && selectedOffset > 0) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * selectedOffset;
        }
        // Tab positions are relative to the strip, so the strip's left is added to place the bar
        // in this view's coordinates.
        center += tabStrip.getLeft();
        float halfWidth = ViewUtil.dip2px2(10);
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(center - halfWidth, bottom - ViewUtil.dip2px2(3), center + halfWidth, bottom);
        canvas.drawRoundRect(indicatorRect, ViewUtil.dip2px2(2), ViewUtil.dip2px2(2), indicatorPaint);
    }
}

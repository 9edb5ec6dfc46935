/*
 * On every scroll event, grows a view inside the second attached child from 85% to 100% of the
 * configured item size as the first child slides off the left edge.
 */
package com.lannovia.milai.utils.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.milai.R;

public class GalleryOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        slideInAnimation(recyclerView);
    }

    /**
     * 向左滑动切增大右边的rootView的宽度
     */
    private void slideInAnimation(RecyclerView recyclerView) {

        float percent = getScrollPercent(recyclerView);
        // A zero-width first child yields NaN or an infinite value, and both fail this check. At
        // exactly 0 or 1 the size is left unchanged.
        if (!(percent > 0 && percent < 1)) {
            return;
        }
        // Index 1 is the second attached child, the item coming in from the right. Null means
        // either that child or its R.id.rlv_topics descendant is absent.
        View itemView = getTargetView(recyclerView, 1);
        if (itemView == null) {
            return;
        }

        // The cast requires the target's parent to supply margin layout params; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

        // Example: a percent of 0.4 gives a ratio of 0.85 + 0.15 × 0.4 = 0.91, so the view gets
        // 91% of the DisplayUtils item width and height.
        double ratio = 0.85 + (0.15) * (double) percent;
        layoutParams.width = (int) (DisplayUtils.getItemWidth(itemView.getContext()) * (ratio));
        layoutParams.height = (int) (DisplayUtils.getItemHeight(itemView.getContext()) * ratio);

        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 获取向左滑动的宽度比例 0-1
     */
    private float getScrollPercent(RecyclerView recyclerView) {

        View view = recyclerView.getChildAt(0);
        if (view == null) {
            return 0f;
        }

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int right = manager.getDecoratedRight(view);
        // Fraction of the first child hidden past the left edge: a width of 1000 with a decorated
        // right of 600 gives 0.4.
        return (view.getWidth() - right) * 1.0f / view.getWidth();
    }

    private View getTargetView(RecyclerView recyclerView, int positon) {

        View itemView = recyclerView.getChildAt(positon);
        if (itemView == null) {
            return null;
        }
        return itemView.findViewById(R.id.rlv_topics);
    }
}

package com.lannovia.milai.utils.gallery;

import android.content.Context;

/**
 * 专题画廊卡片的完整尺寸：屏幕宽度的 80%，宽高比 2:1
 */
public class DisplayUtils {

    /**
     * A 1080-pixel-wide screen gives 1080*4/5 = 864, and integer division rounds down.
     */
    public static int getItemWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    public static int getItemHeight(Context context) {
        // Derived from the width so the 2:1 ratio holds; 864 gives 432.
        return getItemWidth(context) / 2;
    }
}

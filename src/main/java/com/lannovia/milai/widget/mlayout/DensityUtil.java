/*
 * Scales a pixel value by screen height over DESIGN_HEIGHT and rounds; e.g. 100 on a
 * 1920-pixel-high screen gives round(143.9) = 144.
 */
package com.lannovia.milai.widget.mlayout;

import android.content.res.Resources;

/**
 * 按屏幕高度适配设计稿(750x1334)上的像素值
 */
public class DensityUtil {

    private static final float DESIGN_HEIGHT = 1334f;

    public static int fitHeightPx(int designPx) {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        return Math.round(designPx * screenHeight / DESIGN_HEIGHT);
    }
}

/*
 * Reports a click as too fast when it falls within 1000 ms of the last accepted click. The static
 * timestamp is shared by all callers, and rejected clicks leave it unchanged.
 */
package com.lannovia.milai.utils;

/**
 * 防止连续点击：距上次有效点击不到 1 秒的点击返回 true
 */
public class FastClickUtil {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

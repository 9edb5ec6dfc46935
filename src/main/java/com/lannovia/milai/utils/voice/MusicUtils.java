/*
 * Formats milliseconds as minutes:seconds; negative input clamps to 0:00 and partial seconds are
 * dropped, so 59999 gives "0:59".
 */
package com.lannovia.milai.utils.voice;

import java.util.Locale;

/**
 * 音频时间显示
 */
public class MusicUtils {

    /**
     * 毫秒转 "分:秒"，如 90000 显示为 1:30
     */
    public static String getTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Formats a date with the given pattern using a new Chinese-locale SimpleDateFormat on each call,
 * so no formatter is shared between threads.
 */
package com.lannovia.milai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}

/*
 * Returns the channel name from the UMENG_CHANNEL application meta-data. It returns "umeng" when
 * that key is missing, has no string value, or the package lookup fails.
 */
package com.lannovia.milai.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lannovia.milai.app.MyApplication;

/**
 * 渠道名：取清单里的 UMENG_CHANNEL，没有时用友盟初始化时的默认渠道 "umeng"
 */
public class ChannelUtil {

    private static final String DEFAULT_CHANNEL = "umeng";

    public static String getChannelName() {
        Context context = MyApplication.getContext();
        try {
            // GET_META_DATA is needed; without it metaData is null and the default would always be
            // returned.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}

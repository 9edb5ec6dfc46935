// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi, not served): there is no map
// engine to start; it keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}

/*
 * Wraps one Baidu LocationClient built on the application context: callers register a listener,
 * set options, then start and stop location. getDefaultLocationClientOption builds one option
 * object on its first call and caches it, so every call returns the same instance and any edits to
 * it are shared.
 */
package com.lannovia.milai.utils.baidumap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装：注册监听、设置参数、开始/停止定位
 */
public class LocationService {

    private LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        // The application context is used so the client does not keep an activity alive.
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * 默认参数：百度经纬度坐标，需要地址和位置描述
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // The option is not applied here; it takes effect only after it is passed to
        // setLocationOption.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
        }
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}

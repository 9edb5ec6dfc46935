/*
 * Application subclass that keeps static references to itself, its context and a main-thread
 * Handler, and caches the logged-in user read from SpUtil storage at startup. setUserInfo writes
 * through to storage and the cache together, and getToken and isNotLogin derive login state from
 * the cached user's access token. init starts crash handling, maps, analytics, social login and
 * push, but onCreate does not call it.
 */
package com.lannovia.milai.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.utils.CrashHandler;
import com.lannovia.milai.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    public static Context context;
    private static MyApplication instance;

    /**
     * 缓存用户基本数据
     */
    private UserInfo userInfo;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        // Created in onCreate, which runs on the main thread, so the Handler binds to the main
        // looper.
        mainHandler = new Handler();

        getUserInfoParams();
    }


    /**
     * Not called from onCreate, so the SDKs stay uninitialized until something calls this.
     */
    public void init() {
        /**
         * 异常处理初始化
         */
        CrashHandler.getInstance().init(context);

        /**
         * 百度地图初始化
         */
        SDKInitializer.initialize(context);

        /**
         * 友盟初始化
         */
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");


        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //极光推送初始化
        JPushInterface.init(context);
    }


    /**
     * 到系统中获取用户信息
     */
    private void getUserInfoParams() {
        // Only the first stored entry is used; setUserInfo always stores a one-element list under
        // this same key.
        List<UserInfo> datas = SpUtil.getDataList("userInfo", UserInfo.class);
        if (datas.size() > 0) {
            userInfo = datas.get(0);
        }
    }

    /**
     * 获取当前登录用户的信息
     *
     * @return 用户信息
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 获取当前登录用户的token
     *
     * @return 用户token
     */
    public String getToken() {
        // No user gives an empty string, which isNotLogin treats as logged out.
        String token = "";
        if (userInfo != null) {
            token = userInfo.getAccess_token();
        }
        return token;
    }

    /**
     * 保存用户登录的信息
     */
    public void setUserInfo(UserInfo userInfo) {
        // Wrapped in a list because storage and the startup read both use list form.
        List<UserInfo> datas = new ArrayList<>();
        datas.add(userInfo);
        SpUtil.setDataList("userInfo", datas);
        this.userInfo = userInfo;
    }

    /**
     * 判断用户是否未登录
     *
     * @return 用户是否登录的标志
     */
    public boolean isNotLogin() {
        // Logged in means a non-empty access token on the cached user.
        return getToken().isEmpty();
    }


    /**
     * 获取 Application
     *
     * @return 自定义 Application 实例
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }

}

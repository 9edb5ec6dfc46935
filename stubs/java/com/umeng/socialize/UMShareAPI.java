// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize, not served). No WeChat, QQ or
// Weibo app is here: no platform counts as installed, and a sign-in reports through the listener
// that it could not be done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                // action 2: getting the user's profile
                listener.onError(platform, 2, new Throwable("没有安装应用"));
            }
        });
    }
}

// Stand-in for the Baidu map SDK's HttpClient (com.baidu.mapapi.http, not served). No Baidu
// authorization service is here, so there is no auth token.
package com.baidu.mapapi.http;

import android.net.Uri;
import android.os.Build;

public class HttpClient {
    public enum HttpStateError {
        NETWORK_ERROR, SERVER_ERROR
    }

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    public static String getAuthToken() {
        return null;
    }

    /**
     * This device, as query parameters to append to a request.
     */
    public static String getPhoneInfo() {
        return "&os=android" + Build.VERSION.SDK_INT + "&mb=" + Uri.encode(Build.MODEL);
    }
}

// Stand-in for the Baidu map SDK's HttpClient (com.baidu.mapapi.http, not served), here only so that the
// project's own CloudCenter and ResultCallback compile. No Baidu authorization service is here, so
// getAuthToken() answers null and CloudCenter reports an error (-4) before any request; getPhoneInfo()
// comes after that check, is never called, and throws.
package com.baidu.mapapi.http;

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

    public static String getPhoneInfo() {
        throw new UnsupportedOperationException("no Baidu cloud service here: CloudCenter never builds a request");
    }
}

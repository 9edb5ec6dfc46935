// Stand-in for the Baidu map SDK's AppMD5 (com.baidu.mapsdkplatform, not served), here only so that the
// project's own CloudCenter compiles. CloudCenter calls it only after getting an auth token, and
// HttpClient has none, so neither method is ever called; both throw.
package com.baidu.mapsdkplatform.comjni.util;

public class AppMD5 {
    public static String encodeUrlParamsValue(String value) {
        throw new UnsupportedOperationException("no Baidu cloud service here: CloudCenter never builds a request");
    }

    public static String getSignMD5String(String query) {
        throw new UnsupportedOperationException("no Baidu cloud service here: CloudCenter never signs a request");
    }
}

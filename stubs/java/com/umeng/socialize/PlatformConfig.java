// Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize, not served): there is no
// WeChat to configure.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}

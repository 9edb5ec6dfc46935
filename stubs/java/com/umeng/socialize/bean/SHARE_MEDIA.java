// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize, not served): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here; Umeng's enum lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}

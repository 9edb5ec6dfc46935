/*
 * Upload credentials for object storage: base url, endpoint, key, secret, a token and a lasttime
 * string, all read-only after parsing. Nothing here checks lasttime, so any freshness check has to
 * be done by the caller.
 */
package com.lannovia.milai.model.bean.other;

/**
 * Describe: OSS 上传凭证
 */
public class OSSInfo {

    private String base_url;
    private String endpoint;
    private String appkey;
    private String appsecret;
    private String token;
    private String lasttime;

    public String getBase_url() {
        return base_url;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getToken() {
        return token;
    }

    public String getLasttime() {
        return lasttime;
    }
}

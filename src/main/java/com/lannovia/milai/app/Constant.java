/*
 * App-wide constants: request codes for phone, bank-card and logout flows, storage key names, SDK
 * settings, and mutable static fields that screens share.
 */
package com.lannovia.milai.app;

public class Constant {
    /**
     * Mutable and global; it starts empty, and PAY_SUCCESS starts false.
     */
    public static String PHONE = "";

    public static boolean PAY_SUCCESS;

    /**
     * Five distinct codes, 1 to 5, one per flow.
     */
    public static final int BIND_PHONE = 1, REPLACE_OLD_PHONE = 2, REPLACE_NEW_PHONE = 3, BIND_BANK_CARD = 4, LOG_OUT = 5;
    /**
     * 存取用户信息
     */
    public static final String ACCESS_KEY = "accessKey";
    /**
     * These hold key names for stored values, not the values themselves.
     */
    public static final String SCRECT_KEY = "screctKey";
    public static final String SECURITY_TOKEN = "securityToken";
    public static final String OSSBASEURL = "ossbaseurl";

    /**
     * 友盟微信appID
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    /**
     * 阿里云oss参数
     */
    public static final String OSS_BUCKET = "milaimama";


    /**
     * Shared between screens and starting empty.
     */
    public static String ADDRESS_PROVINCE="";
    public static String ADDRESS_CITY="";

    /**
     * 操作系统类型，2:Android
     */
    public static final String OS_TYPE_ANDROID = "2";

    public static final String LAST_TIME = "last_time";

    public static final String ONLY_NUMBER = "only_number";
}

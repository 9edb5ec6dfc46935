/*
 * Carries the payment parameters returned for an order: order number, partner and prepay ids,
 * package, nonce, timestamp, signature and a parameter string, all read-only.
 */
package com.lannovia.milai.model.bean.other;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 支付参数
 */
public class PayBean {

    private String order_number;
    private String partnerId;
    private String prepayid;
    /**
     * The JSON key "package" is a Java keyword, so Gson maps it onto packageX through this
     * annotation.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String parameter;

    public String getOrder_number() {
        return order_number;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getParameter() {
        return parameter;
    }
}

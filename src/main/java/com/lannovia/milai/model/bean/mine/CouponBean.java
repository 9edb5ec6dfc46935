/*
 * Holds one coupon: id, name, price, description and validity period, all strings with getters
 * only.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 优惠券
 */
public class CouponBean {

    private String coupon_id;
    private String coupon_name;
    /**
     * price is a string, so any arithmetic needs the caller to parse it.
     */
    private String price;
    private String desc;
    private String validity_period;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity_period() {
        return validity_period;
    }
}

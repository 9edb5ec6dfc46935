/*
 * Splits coupons into a valid list and an expired list of CouponBean. Both stay null until set,
 * and the setters store the given list reference without copying it.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 优惠券列表
 */
public class CouponListBean {

    private List<CouponBean> valid; //有效的优惠券
    private List<CouponBean> expired; //过期的优惠券

    public List<CouponBean> getValid() {
        return valid;
    }

    public void setValid(List<CouponBean> valid) {
        this.valid = valid;
    }

    public List<CouponBean> getExpired() {
        return expired;
    }

    public void setExpired(List<CouponBean> expired) {
        this.expired = expired;
    }
}

/*
 * Declares the coupon list and delete requests as form POSTs; the list call is parsed into
 * BaseEntity of CouponListBean, and the delete call returns the raw body.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.mine.CouponListBean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 优惠券
 */
public interface CouponService {

    /**
     * @param status       0 我的全部优惠券，1 开通会员时可用的优惠券
     * @param is_deduction 是否抵扣
     * @param member_id    会员套餐 id
     */
    @FormUrlEncoded
    @POST("coupon/couponsApi")
    Observable<BaseEntity<CouponListBean>> couponsApi(@Field("token") String token, @Field("status") int status,
                                                     @Field("is_deduction") int is_deduction, @Field("member_id") int member_id);

    /**
     * coupon_id is a String here while couponsApi takes member_id as an int; both end up as form
     * text.
     */
    @FormUrlEncoded
    @POST("coupon/deleteCouponApi")
    Observable<ResponseBody> deleteCouponApi(@Field("token") String token, @Field("coupon_id") String coupon_id);
}

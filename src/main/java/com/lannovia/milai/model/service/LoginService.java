package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.login.UserInfo;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录、协议、注销
 */
public interface LoginService {

    /**
     * @param type 协议类型（2 用户协议，12 隐私政策，24 注销须知）
     */
    @FormUrlEncoded
    @POST("login/agreementApi")
    Observable<ResponseBody> agreementApi(@Field("type") int type);

    /**
     * 微信登录后绑定手机号
     */
    @FormUrlEncoded
    @POST("login/bindPhone")
    Observable<BaseEntity<UserInfo>> bindPhone(@Field("phone") String phone, @Field("sms_code") String sms_code,
                                              @Field("openid") String openid, @Field("unionid") String unionid,
                                              @Field("wx_name") String wx_name, @Field("wx_headimg") String wx_headimg,
                                              @Field("sex") String sex, @Field("registration_id") String registration_id);

    /**
     * 手机号 + 短信验证码登录
     */
    @FormUrlEncoded
    @POST("login/bindStatus")
    Observable<BaseEntity<UserInfo>> bindStatus(@Field("phone") String phone, @Field("sms_code") String sms_code,
                                               @Field("registration_id") String registration_id);

    /**
     * 注销账号
     *
     * @param key getCode 返回的 data
     */
    @FormUrlEncoded
    @POST("login/logOut")
    Observable<ResponseBody> logOut(@Field("token") String token, @Field("phone") String phone,
                              @Field("sms_code") String sms_code, @Field("key") String key);
}

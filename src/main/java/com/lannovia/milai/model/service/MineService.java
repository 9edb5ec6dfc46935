/*
 * Declares the requests behind the user's own pages: collections, orders, coins and exchanges,
 * feedback, baby and personal data, membership, referrer, team, tasks, rules, customer service and
 * the two-step phone change. Most calls send token as a form field. aboutUsApi, coinRule,
 * customerService and ruleApi send no fields and carry no @FormUrlEncoded, while exchangeList,
 * materialList and materialNum send fields but no token. Calls returning ResponseBody leave
 * reading the body to the caller.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.bean.mine.BabyInfo;
import com.lannovia.milai.model.bean.mine.CoinRecordBean;
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.model.bean.mine.GroupShareBean;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.model.bean.mine.MaterialNumBean;
import com.lannovia.milai.model.bean.mine.MemberBean;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.model.bean.mine.PersonalDataBean;
import com.lannovia.milai.model.bean.mine.ReferrerBean;
import com.lannovia.milai.model.bean.mine.RuleBean;
import com.lannovia.milai.model.bean.mine.ServiceBean;
import com.lannovia.milai.model.bean.mine.TaskBean;
import com.lannovia.milai.model.bean.mine.TeamBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的
 */
public interface MineService {

    /**
     * @param type 1 早教，2 锦囊，3 专题
     */
    @FormUrlEncoded
    @POST("mine/CollectionApi")
    Observable<BaseEntity<List<CollectionBean>>> CollectionApi(@Field("token") String token, @Field("type") int type,
                                                              @Field("page") int page);

    @POST("mine/aboutUsApi")
    Observable<ResponseBody> aboutUsApi();

    /**
     * order_id is a String, the same type OrderBean.getId returns, so an order's id can be passed
     * directly.
     */
    @FormUrlEncoded
    @POST("mine/cancelOrder")
    Observable<ResponseBody> cancelOrder(@Field("token") String token, @Field("order_id") String order_id);

    /**
     * Paged coin history, parsed into a single CoinRecordBean rather than a list.
     */
    @FormUrlEncoded
    @POST("mine/coinRecord")
    Observable<BaseEntity<CoinRecordBean>> coinRecord(@Field("token") String token, @Field("page") int page);

    /**
     * Field-less POST whose raw body the caller must read.
     */
    @POST("mine/coinRule")
    Observable<ResponseBody> coinRule();

    /**
     * 兑换商品，寄到收货地址
     */
    @FormUrlEncoded
    @POST("mine/confirmExchange")
    Observable<ResponseBody> confirmExchange(@Field("token") String token, @Field("id") String id, @Field("name") String name,
                                       @Field("number") int number, @Field("phone") String phone,
                                       @Field("address") String address, @Field("province_id") int province_id,
                                       @Field("city_id") int city_id, @Field("area_id") int area_id);

    /**
     * Returns the list of ServiceBean contacts and takes no token.
     */
    @POST("mine/customerService")
    Observable<BaseEntity<List<ServiceBean>>> customerService();

    /**
     * Takes the same fields as cancelOrder but uses a different path, so mixing the two up deletes
     * instead of cancelling.
     */
    @FormUrlEncoded
    @POST("mine/deleteOrder")
    Observable<ResponseBody> deleteOrder(@Field("token") String token, @Field("order_id") String order_id);

    /**
     * id is a String, and the result parses into a single ExchangeBean.
     */
    @FormUrlEncoded
    @POST("mine/exchangeDetail")
    Observable<BaseEntity<ExchangeBean>> exchangeDetail(@Field("token") String token, @Field("id") String id);

    /**
     * Sends only page, without a token.
     */
    @FormUrlEncoded
    @POST("mine/exchangeList")
    Observable<BaseEntity<List<ExchangeBean>>> exchangeList(@Field("page") int page);

    /**
     * Paged list of exchange records for the given token.
     */
    @FormUrlEncoded
    @POST("mine/exchangeRecord")
    Observable<BaseEntity<List<ExchangeRecordBean>>> exchangeRecord(@Field("token") String token, @Field("page") int page);

    /**
     * Details of one record, as a single ExchangeRecordBean.
     */
    @FormUrlEncoded
    @POST("mine/exchangeRecordDetail")
    Observable<BaseEntity<ExchangeRecordBean>> exchangeRecordDetail(@Field("token") String token, @Field("id") String id);

    /**
     * @param images 图片地址，逗号分隔，可为空
     */
    @FormUrlEncoded
    @POST("mine/feedBackApi")
    Observable<ResponseBody> feedBackApi(@Field("token") String token, @Field("content") String content,
                                   @Field("images") String images);

    /**
     * Returns one BabyInfo for the given token; saveBabyInfo writes it back.
     */
    @FormUrlEncoded
    @POST("mine/getBabyInfo")
    Observable<BaseEntity<BabyInfo>> getBabyInfo(@Field("token") String token);

    /**
     * Besides token, friend_id selects whose UserInfo is returned; a null friend_id is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("mine/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo(@Field("token") String token, @Field("friend_id") String friend_id);

    /**
     * id picks the group whose share data is fetched.
     */
    @FormUrlEncoded
    @POST("mine/groupShare")
    Observable<BaseEntity<GroupShareBean>> groupShare(@Field("token") String token, @Field("id") String id);

    /**
     * @param type 素材类型
     */
    @FormUrlEncoded
    @POST("mine/materialList")
    Observable<BaseEntity<List<MaterialBean>>> materialList(@Field("type") int type, @Field("page") int page,
                                                           @Field("keyword") String keyword);

    /**
     * Counts the materials matching keyword, with no token and no paging.
     */
    @FormUrlEncoded
    @POST("mine/materialNum")
    Observable<BaseEntity<MaterialNumBean>> materialNum(@Field("keyword") String keyword);

    /**
     * Token-only request parsed into MemberBean.
     */
    @FormUrlEncoded
    @POST("mine/memBerApi")
    Observable<BaseEntity<MemberBean>> memBerApi(@Field("token") String token);

    /**
     * 更换手机号第一步：验证原手机号
     *
     * @param key getCode 返回的 data
     */
    @FormUrlEncoded
    @POST("mine/oldPhoneApi")
    Observable<ResponseBody> oldPhoneApi(@Field("token") String token, @Field("phone") String phone,
                                   @Field("sms_code") String sms_code, @Field("key") String key);

    /**
     * Fetches a single order by order_id, parsed into OrderBean.
     */
    @FormUrlEncoded
    @POST("mine/orderDetails")
    Observable<BaseEntity<OrderBean>> orderDetails(@Field("token") String token, @Field("order_id") String order_id);

    /**
     * status filters the list and page selects the page; both are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("mine/orderList")
    Observable<BaseEntity<List<OrderBean>>> orderList(@Field("token") String token, @Field("status") int status,
                                                     @Field("page") int page);

    /**
     * Fetches PersonalDataBean; savePersonalData writes avatar, nickname and identity back.
     */
    @FormUrlEncoded
    @POST("mine/personalData")
    Observable<BaseEntity<PersonalDataBean>> personalData(@Field("token") String token);

    /**
     * Fetches ReferrerBean for the token.
     */
    @FormUrlEncoded
    @POST("mine/reFerrerApi")
    Observable<BaseEntity<ReferrerBean>> reFerrerApi(@Field("token") String token);

    /**
     * Sends real_name and id_card with the token, and the reply comes back as a raw body.
     */
    @FormUrlEncoded
    @POST("mine/realName")
    Observable<ResponseBody> realName(@Field("token") String token, @Field("real_name") String real_name,
                                @Field("id_card") String id_card);

    /**
     * 更换手机号第二步：绑定新手机号
     *
     * @param key getCode 返回的 data
     */
    @FormUrlEncoded
    @POST("mine/replacePhoneApi")
    Observable<ResponseBody> replacePhoneApi(@Field("token") String token, @Field("phone") String phone,
                                       @Field("sms_code") String sms_code, @Field("key") String key);

    /**
     * Field-less call that returns the list of RuleBean.
     */
    @POST("mine/ruleApi")
    Observable<BaseEntity<List<RuleBean>>> ruleApi();

    /**
     * Writes nine fields; id, gender, height and weight are ints, while birthday is a String in
     * whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("mine/saveBabyInfo")
    Observable<ResponseBody> saveBabyInfo(@Field("token") String token, @Field("id") int id, @Field("avatar") String avatar,
                                    @Field("nickname") String nickname, @Field("gender") int gender,
                                    @Field("birthday") String birthday, @Field("height") int height,
                                    @Field("weight") int weight, @Field("kindergarten") String kindergarten);

    /**
     * @param identity 身份（getNameList(3) 中的 id）
     */
    @FormUrlEncoded
    @POST("mine/savePersonalData")
    Observable<ResponseBody> savePersonalData(@Field("token") String token, @Field("avatar") String avatar,
                                        @Field("nickname") String nickname, @Field("identity") int identity);

    /**
     * Token-only request that returns the TaskBean list.
     */
    @FormUrlEncoded
    @POST("mine/taskApi")
    Observable<BaseEntity<List<TaskBean>>> taskApi(@Field("token") String token);

    /**
     * @param type 团队成员筛选
     */
    @FormUrlEncoded
    @POST("mine/teamApi")
    Observable<BaseEntity<TeamBean>> teamApi(@Field("token") String token, @Field("page") int page, @Field("type") int type);
}

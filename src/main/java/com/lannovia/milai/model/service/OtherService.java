/*
 * Groups the miscellaneous form-encoded POST endpoints under other/: interest tags, the
 * province/city/area lookups, option name lists, SMS codes, upload credentials, coin rewards, baby
 * info, payment parameters and version checks. Calls that only report success return ResponseBody
 * for the caller to parse. The rest are converted into BaseEntity wrappers. The region lookups
 * each take the id of the level above: getCity takes a province_id and getArea takes a city_id.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.model.bean.other.OSSInfo;
import com.lannovia.milai.model.bean.other.PayBean;
import com.lannovia.milai.model.bean.other.UpdateBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 验证码、地区、标签、上传凭证、支付参数等
 */
public interface OtherService {

    /**
     * 保存兴趣标签
     *
     * @param token   用户 token
     * @param tag_ids 选中的标签 id，逗号分隔
     */
    @FormUrlEncoded
    @POST("other/addTag")
    Observable<ResponseBody> addTag(@Field("token") String token, @Field("tag_ids") String tag_ids);

    /**
     * Takes a city id and returns its areas as NameBean entries. This is the same shape used for
     * provinces, cities and option lists.
     */
    @FormUrlEncoded
    @POST("other/getArea")
    Observable<BaseEntity<List<NameBean>>> getArea(@Field("city_id") int city_id);

    /**
     * @param only_number 随机数
     */
    @FormUrlEncoded
    @POST("other/getAuthenticationToken")
    Observable<BaseEntity<OSSInfo>> getAuthenticationToken(@Field("only_number") String only_number);

    /**
     * Takes a province id and returns its cities. One of these city ids is what getArea needs
     * next.
     */
    @FormUrlEncoded
    @POST("other/getCity")
    Observable<BaseEntity<List<NameBean>>> getCity(@Field("province_id") int province_id);

    /**
     * 发送短信验证码，data 为之后校验用的 key
     *
     * @param type 1 绑定手机，2 更换手机（原手机），3 更换手机（新手机），4 绑定银行卡，5 注销
     */
    @FormUrlEncoded
    @POST("other/getCode")
    Observable<ResponseBody> getCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * @param pid 3 身份，其他为 性别/身高/体重 等选项
     */
    @FormUrlEncoded
    @POST("other/getNameList")
    Observable<BaseEntity<List<NameBean>>> getNameList(@Field("pid") int pid);

    @POST("other/getProvince")
    Observable<BaseEntity<List<NameBean>>> getProvince();

    /**
     * 完成任务领取米来币
     *
     * @param type 任务编号
     */
    @FormUrlEncoded
    @POST("other/obtainCoin")
    Observable<ResponseBody> obtainCoin(@Field("token") String token, @Field("type") int type);

    /**
     * 下单并取得支付参数
     *
     * @param type         订单类型（4 会员）
     * @param resource_id  商品/会员套餐 id
     * @param pay_type     支付方式
     * @param order_number 已有订单号
     * @param coupon_id    优惠券 id
     * @param is_deduction 是否抵扣
     * @param is_group     是否拼团
     * @param group_id     拼团方式 id
     */
    @FormUrlEncoded
    @POST("other/payParams")
    Observable<BaseEntity<PayBean>> payParams(@Field("token") String token, @Field("type") int type,
                                             @Field("resource_id") int resource_id, @Field("pay_type") int pay_type,
                                             @Field("order_number") String order_number, @Field("coupon_id") int coupon_id,
                                             @Field("is_deduction") int is_deduction, @Field("is_group") int is_group,
                                             @Field("group_id") int group_id);

    /**
     * 新用户填写宝宝信息
     */
    @FormUrlEncoded
    @POST("other/setBabyInfo")
    Observable<ResponseBody> setBabyInfo(@Field("token") String token, @Field("gender") int gender,
                                   @Field("birthday") String birthday);

    /**
     * The sort value is posted as given. LabelActivity passes an empty string here when it loads
     * the tag picker.
     */
    @FormUrlEncoded
    @POST("other/tagList")
    Observable<BaseEntity<List<LabelBean>>> tagList(@Field("sort") String sort);

    /**
     * Sends the given channel string and gets the version answer parsed into UpdateBean.
     */
    @FormUrlEncoded
    @POST("other/upDateVersion")
    Observable<BaseEntity<UpdateBean>> upDateVersion(@Field("channel") String channel);
}

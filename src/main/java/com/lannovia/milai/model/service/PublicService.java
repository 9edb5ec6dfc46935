/*
 * Declares the shared content endpoints under public/ for both early-learning and parenting
 * screens: paged lists, details, label lists, custom labels, collect and like toggles, and group
 * buying. An integer type field picks which kind of content a call means, with codes listed per
 * method. The toggles send 1 to set and 0 to clear. The group-buy methods fit together through
 * their fields: groupBookingWay lists ways for a resource_id, groupOrder takes a group_id and
 * resource_id, and paymentStatus looks up an order by order_number.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.find.DetailsBean;
import com.lannovia.milai.model.bean.find.GroupOrderBean;
import com.lannovia.milai.model.bean.find.GroupWayBean;
import com.lannovia.milai.model.bean.find.ListBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 早教/育儿列表、详情、标签、收藏、点赞、拼团
 */
public interface PublicService {

    /**
     * 收藏或取消收藏
     *
     * @param type       1 早教，2 锦囊，3 专题
     * @param is_collect 1 收藏，0 取消
     */
    @FormUrlEncoded
    @POST("public/CollectionApi")
    Observable<ResponseBody> CollectionApi(@Field("id") int id, @Field("type") int type, @Field("is_collect") int is_collect,
                                     @Field("token") String token);

    /**
     * @param type 1 早教，2 育儿
     */
    @FormUrlEncoded
    @POST("public/LabelApi")
    Observable<BaseEntity<List<com.lannovia.milai.model.bean.find.LabelBean>>> LabelApi(@Field("token") String token,
                                                                                        @Field("type") int type);

    /**
     * 点赞或取消点赞
     *
     * @param type    1 早教，2 锦囊，3 专题，4 攻略
     * @param is_like 1 点赞，0 取消
     */
    @FormUrlEncoded
    @POST("public/LikeApi")
    Observable<ResponseBody> LikeApi(@Field("token") String token, @Field("id") int id, @Field("type") int type,
                               @Field("is_like") int is_like);

    /**
     * @param label_id 标签 id（0 全部）
     * @param type     1 早教，2 育儿
     */
    @FormUrlEncoded
    @POST("public/ListApi")
    Observable<BaseEntity<List<ListBean>>> ListApi(@Field("label_id") int label_id, @Field("type") int type,
                                                  @Field("page") int page, @Field("limit") int limit,
                                                  @Field("token") String token);

    /**
     * Returns other.LabelBean, the tag shape OtherService.tagList also uses, rather than the
     * find.LabelBean of LabelApi. The fully qualified names keep these two same-named classes
     * apart in this file.
     */
    @FormUrlEncoded
    @POST("public/MoreLabelApi")
    Observable<BaseEntity<List<com.lannovia.milai.model.bean.other.LabelBean>>> MoreLabelApi(@Field("token") String token,
                                                                                             @Field("type") int type);

    /**
     * 添加自定义标签
     */
    @FormUrlEncoded
    @POST("public/SaveLabelApi")
    Observable<ResponseBody> SaveLabelApi(@Field("token") String token, @Field("type") int type,
                                    @Field("label_name") String label_name);

    /**
     * @param type 1 早教，2 锦囊
     */
    @FormUrlEncoded
    @POST("public/detailsApi")
    Observable<BaseEntity<DetailsBean>> detailsApi(@Field("id") int id, @Field("type") int type,
                                                  @Field("token") String token);

    /**
     * Needs no token. Only the resource id decides which group-buy options come back in
     * GroupWayBean.
     */
    @FormUrlEncoded
    @POST("public/groupBookingWay")
    Observable<BaseEntity<GroupWayBean>> groupBookingWay(@Field("resource_id") int resource_id);

    /**
     * 发起拼团
     */
    @FormUrlEncoded
    @POST("public/groupOrder")
    Observable<BaseEntity<GroupOrderBean>> groupOrder(@Field("token") String token, @Field("group_id") String group_id,
                                                     @Field("type") int type, @Field("resource_id") int resource_id);

    /**
     * 查询订单支付状态
     */
    @FormUrlEncoded
    @POST("public/paymentStatus")
    Observable<BaseEntity<GroupOrderBean>> paymentStatus(@Field("token") String token,
                                                        @Field("order_number") String order_number,
                                                        @Field("type") int type);
}

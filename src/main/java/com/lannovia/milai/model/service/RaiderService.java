/*
 * Declares the experience-post endpoints under raider/: a filtered paged list, the tags offered
 * for a resource, and publishing a post. The list call sends all of its filters in one request, so
 * a caller passes 0 or an empty keyword for the filters it does not use. A post carries its images
 * and tags as comma-separated strings built by the caller. Publishing returns a RaidersShareBean
 * rather than a bare success body.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.model.bean.mine.RaidersShareBean;
import com.lannovia.milai.model.bean.mine.ReleaseLabelBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 攻略（经验）
 */
public interface RaiderService {

    /**
     * @param is_home     1 发现首页的攻略
     * @param resource_id 只看这个早教/锦囊下的攻略（0 不限）
     * @param is_mine     1 只看我发布的
     * @param keyword     搜索文字
     */
    @FormUrlEncoded
    @POST("raider/raidersList")
    Observable<BaseEntity<List<RaidersBean>>> raidersList(@Field("token") String token, @Field("page") int page,
                                                         @Field("is_home") int is_home, @Field("resource_id") int resource_id,
                                                         @Field("is_mine") int is_mine, @Field("keyword") String keyword);

    /**
     * Lists the tags to offer when publishing under the given resource. Their ids are what
     * releaseRaidersApi takes, comma-joined, in tag_ids.
     */
    @FormUrlEncoded
    @POST("raider/releaseLabelApi")
    Observable<BaseEntity<List<ReleaseLabelBean>>> releaseLabelApi(@Field("token") String token,
                                                                  @Field("resource_id") int resource_id);

    /**
     * 发布攻略
     *
     * @param images  图片地址，逗号分隔，可为空
     * @param tag_ids 标签 id，逗号分隔
     */
    @FormUrlEncoded
    @POST("raider/releaseRaidersApi")
    Observable<BaseEntity<RaidersShareBean>> releaseRaidersApi(@Field("token") String token,
                                                              @Field("content") String content,
                                                              @Field("images") String images,
                                                              @Field("tag_ids") String tag_ids,
                                                              @Field("resource_id") int resource_id);
}

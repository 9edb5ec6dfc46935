/*
 * Declares the topic endpoints: a paged topic list that can be narrowed by keyword, and the
 * details of one topic.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.find.TopicBean;
import com.lannovia.milai.model.bean.find.TopicDetailsBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 专题
 */
public interface TopicService {

    /**
     * @param keyword 搜索文字，可为空
     */
    @FormUrlEncoded
    @POST("topic/topicApi")
    Observable<BaseEntity<List<TopicBean>>> topicApi(@Field("token") String token, @Field("page") int page,
                                                    @Field("keyword") String keyword);

    /**
     * The id is posted as a String here, unlike the int ids used in PublicService.
     */
    @FormUrlEncoded
    @POST("topic/topicDetailsApi")
    Observable<BaseEntity<TopicDetailsBean>> topicDetailsApi(@Field("token") String token, @Field("id") String id);
}

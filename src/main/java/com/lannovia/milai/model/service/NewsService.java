/*
 * Declares the message-centre endpoints as a Retrofit interface. Each method posts form fields to
 * a path under news/ and returns an RxJava Observable that makes the request when subscribed.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.find.LikeNewsBean;
import com.lannovia.milai.model.bean.news.NewsHomeBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息
 */
public interface NewsService {

    @FormUrlEncoded
    @POST("news/deleteLikeNews")
    Observable<ResponseBody> deleteLikeNews(@Field("token") String token, @Field("news_id") String news_id);

    @FormUrlEncoded
    @POST("news/deleteNews")
    Observable<ResponseBody> deleteNews(@Field("token") String token, @Field("id") String id);

    /**
     * Paged list of liked news, parsed into BaseEntity around LikeNewsBean items. The two delete
     * calls instead return the raw ResponseBody for the caller to read.
     */
    @FormUrlEncoded
    @POST("news/likeNewsApi")
    Observable<BaseEntity<List<LikeNewsBean>>> likeNewsApi(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("news/messageList")
    Observable<BaseEntity<NewsHomeBean>> messageList(@Field("token") String token, @Field("page") int page);
}

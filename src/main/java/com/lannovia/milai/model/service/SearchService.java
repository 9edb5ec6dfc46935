/*
 * Declares search endpoints in two parallel families: free-text keyword search (searchApi,
 * searchNumApi) and tag search (the three TagSearch calls and tagSearchNumber). Each family has a
 * count call returning SearchNumBean, plus paged result calls. The tag family splits its results
 * by content kind into list, experience-post or topic beans. searchLabelApi returns the tags as
 * SearchLabelBean.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.model.bean.find.TopicBean;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.model.bean.search.SearchLabelBean;
import com.lannovia.milai.model.bean.search.SearchNumBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 搜索：按文字（keyword）或按热门标签（tag）
 */
public interface SearchService {

    /**
     * @param type 1 早教（锦囊），2 育儿
     */
    @FormUrlEncoded
    @POST("search/kitTagSearch")
    Observable<BaseEntity<List<ListBean>>> kitTagSearch(@Field("token") String token, @Field("page") int page,
                                                       @Field("type") int type, @Field("tag") String tag);

    /**
     * Same fields as kitTagSearch, but the results are experience posts (RaidersBean).
     */
    @FormUrlEncoded
    @POST("search/raidersTagSearch")
    Observable<BaseEntity<List<RaidersBean>>> raidersTagSearch(@Field("token") String token, @Field("page") int page,
                                                              @Field("type") int type, @Field("tag") String tag);

    /**
     * Keyword counterpart of kitTagSearch. Note that its field order puts keyword and type before
     * page.
     */
    @FormUrlEncoded
    @POST("search/searchApi")
    Observable<BaseEntity<List<ListBean>>> searchApi(@Field("token") String token, @Field("keyword") String keyword,
                                                    @Field("type") int type, @Field("page") int page);

    @POST("search/searchLabelApi")
    Observable<BaseEntity<List<SearchLabelBean>>> searchLabelApi();

    @FormUrlEncoded
    @POST("search/searchNumApi")
    Observable<BaseEntity<SearchNumBean>> searchNumApi(@Field("token") String token, @Field("keyword") String keyword);

    /**
     * Result counts for a tag, mirroring what searchNumApi gives for a keyword.
     */
    @FormUrlEncoded
    @POST("search/tagSearchNumber")
    Observable<BaseEntity<SearchNumBean>> tagSearchNumber(@Field("token") String token, @Field("tag") String tag);

    /**
     * Tag search whose results are topics (TopicBean), paged like the other tag searches.
     */
    @FormUrlEncoded
    @POST("search/topicTagSearch")
    Observable<BaseEntity<List<TopicBean>>> topicTagSearch(@Field("token") String token, @Field("page") int page,
                                                          @Field("type") int type, @Field("tag") String tag);
}

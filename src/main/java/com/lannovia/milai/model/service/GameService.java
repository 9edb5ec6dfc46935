/*
 * Declares the level game requests: detail, records, sharing, status, check-in detail and
 * reminders, questionnaire tags and saving, and marking progress. notRemind and setStatusApi
 * return the raw ResponseBody. The reads are parsed into BaseEntity of the named beans, and
 * saveQuestionnaire, although it writes, also has its answer parsed, as GameShareBean.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.game.GameHomeBean;
import com.lannovia.milai.model.bean.game.GameRecordBean;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.model.bean.game.GameStatusBean;
import com.lannovia.milai.model.bean.game.GameTagBean;
import com.lannovia.milai.model.bean.game.PunchDetailBean;
import com.lannovia.milai.model.bean.game.PunchRemindBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 闯关
 */
public interface GameService {

    /**
     * tag_id and game_type are sent together with the token to choose which game detail is loaded.
     */
    @FormUrlEncoded
    @POST("game/gameDetail")
    Observable<BaseEntity<GameHomeBean>> gameDetail(@Field("token") String token, @Field("tag_id") int tag_id,
                                                   @Field("game_type") int game_type);

    /**
     * Paged by page number; the result is parsed into BaseEntity of a GameRecordBean list.
     */
    @FormUrlEncoded
    @POST("game/gameRecord")
    Observable<BaseEntity<List<GameRecordBean>>> gameRecord(@Field("token") String token, @Field("page") int page);

    /**
     * game_id names the level whose share data is fetched.
     */
    @FormUrlEncoded
    @POST("game/gameShare")
    Observable<BaseEntity<GameShareBean>> gameShare(@Field("token") String token, @Field("game_id") int game_id);

    @FormUrlEncoded
    @POST("game/gameStatus")
    Observable<BaseEntity<GameStatusBean>> gameStatus(@Field("token") String token);

    /**
     * Sends post_id as form text and returns the response body raw.
     */
    @FormUrlEncoded
    @POST("game/notRemind")
    Observable<ResponseBody> notRemind(@Field("token") String token, @Field("post_id") int post_id);

    @FormUrlEncoded
    @POST("game/punchDetail")
    Observable<BaseEntity<PunchDetailBean>> punchDetail(@Field("token") String token);

    @FormUrlEncoded
    @POST("game/punchRemind")
    Observable<BaseEntity<PunchRemindBean>> punchRemind(@Field("token") String token);

    /**
     * Uses the same tag_id field name as gameDetail and returns the GameTagBean list for it.
     */
    @FormUrlEncoded
    @POST("game/questionnaireTag")
    Observable<BaseEntity<List<GameTagBean>>> questionnaireTag(@Field("token") String token, @Field("tag_id") int tag_id);

    /**
     * @param options 问卷评分，SaveGradeBean 列表的 json
     */
    @FormUrlEncoded
    @POST("game/saveQuestionnaire")
    Observable<BaseEntity<GameShareBean>> saveQuestionnaire(@Field("token") String token, @Field("options") String options);

    /**
     * 完成一关中的一项（game_id 关卡，id 其中的锦囊/攻略）
     */
    @FormUrlEncoded
    @POST("game/setStatusApi")
    Observable<ResponseBody> setStatusApi(@Field("token") String token, @Field("game_id") int game_id, @Field("id") int id);
}

/*
 * Declares the single discovery home request: a token-only form POST whose body is parsed into
 * BaseEntity of HomeBean.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.find.HomeBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发现首页
 */
public interface HomeService {

    @FormUrlEncoded
    @POST("home/homeApi")
    Observable<BaseEntity<HomeBean>> homeApi(@Field("token") String token);
}

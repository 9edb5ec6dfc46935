/*
 * Declares the account requests for income and bank card data as Retrofit form POSTs that return
 * RxJava Observables. A request is only made when its Observable is subscribed, and each response
 * is parsed into BaseEntity wrapping the declared type.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.mine.IncomeBean;
import com.lannovia.milai.model.bean.mine.IncomeListBean;
import com.lannovia.milai.model.bean.mine.MyCardBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账户：收益、银行卡
 */
public interface AccountService {

    /**
     * page is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("account/incomeList")
    Observable<BaseEntity<List<IncomeListBean>>> incomeList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("account/myBankCardApi")
    Observable<BaseEntity<MyCardBean>> myBankCardApi(@Field("token") String token);

    @FormUrlEncoded
    @POST("account/myIncomeApi")
    Observable<BaseEntity<IncomeBean>> myIncomeApi(@Field("token") String token);
}

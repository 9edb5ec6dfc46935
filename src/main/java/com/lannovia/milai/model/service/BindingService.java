/*
 * Declares the requests for bank-card binding, bank lookup and withdrawal. Calls returning
 * ResponseBody hand back the raw body unparsed, so the caller reads and closes it, while getBank
 * and withdrawDetail are parsed into BaseEntity.
 */
package com.lannovia.milai.model.service;

import com.lannovia.milai.base.BaseEntity;
import com.lannovia.milai.model.bean.mine.SelectBankBean;
import com.lannovia.milai.model.bean.mine.WithdrawDetailBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 绑定银行卡、提现
 */
public interface BindingService {

    @FormUrlEncoded
    @POST("binding/bindBankCard")
    Observable<ResponseBody> bindBankCard(@Field("token") String token, @Field("nickname") String nickname,
                                    @Field("id_code") String id_code, @Field("bank_card") String bank_card,
                                    @Field("bank_name") String bank_name, @Field("branch_name") String branch_name,
                                    @Field("phone") String phone);

    @POST("binding/getBank")
    Observable<BaseEntity<List<SelectBankBean>>> getBank();

    /**
     * Looks a bank up by bank_code alone, without a token.
     */
    @FormUrlEncoded
    @POST("binding/obtainBank")
    Observable<ResponseBody> obtainBank(@Field("bank_code") String bank_code);

    /**
     * @param type  提现方式（1 或 3）
     * @param money 提现金额
     */
    @FormUrlEncoded
    @POST("binding/withdraw")
    Observable<ResponseBody> withdraw(@Field("token") String token, @Field("type") int type, @Field("money") String money);

    /**
     * Token-only request whose body is parsed into WithdrawDetailBean.
     */
    @FormUrlEncoded
    @POST("binding/withdrawDetail")
    Observable<BaseEntity<WithdrawDetailBean>> withdrawDetail(@Field("token") String token);
}

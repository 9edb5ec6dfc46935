/*
 * Runs two account requests, a plain status bind and a phone bind with WeChat details, and reports
 * the resulting UserInfo to one detail view. Both methods read the JPush registration ID at call
 * time and send it with the request. Both also share the same success and error callbacks, so the
 * view gets no sign of which request answered.
 */
package com.lannovia.milai.presenter.login;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * card:注册登录相关逻辑
 */
public class LoginPresenter extends BasePresenter<IDetailView<UserInfo>> {

    public LoginPresenter(IDetailView<UserInfo> view) {
        super.attachView(view);
    }

    /**
     * Unlike the game presenters, this sends no token; account and vercode are passed as given,
     * followed by the JPush registration ID.
     */
    public void bindStatus(String account,String vercode){
        addApiSubscribe(ServiceFactory.getLoginService().bindStatus(
                account,vercode, JPushInterface.getRegistrationID(MyApplication.getContext())
        ), new BaseObserver<UserInfo>() {
            @Override
            protected void onHandleSuccess(UserInfo userInfo) {
                attachedView.getDetailSuccess(userInfo);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }

    /**
     * openId, unionId, wx_name, wx_headimg and sex go to the service in this order, between
     * vercode and the registration ID, and sex is passed as a string.
     */
    public void bindPhone(String account, String vercode, String openId, String unionId, String wx_name, String wx_headimg, String sex){
        addApiSubscribe(ServiceFactory.getLoginService().bindPhone(
                account,vercode, openId, unionId, wx_name, wx_headimg, sex,
                JPushInterface.getRegistrationID(MyApplication.getContext())
        ), new BaseObserver<UserInfo>() {
            @Override
            protected void onHandleSuccess(UserInfo userInfo) {
                attachedView.getDetailSuccess(userInfo);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }



}

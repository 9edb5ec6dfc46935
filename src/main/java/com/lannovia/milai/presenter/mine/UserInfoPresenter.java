/*
 * Requests a user's info for the given friend_id, sending the current token with it, and passes
 * the UserInfo to a detail view. The view is attached in the constructor; failure reaches
 * getDetailError after the base handling.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class UserInfoPresenter extends BasePresenter<IDetailView<UserInfo>> {

    public UserInfoPresenter(IDetailView<UserInfo> view) {
        attachView(view);
    }

    /**
     * friend_id is forwarded unchanged, and the same view method receives the result whatever id
     * is requested.
     */
    public void getUserInfo(String friend_id) {
        addApiSubscribe(ServiceFactory.getMineService().getUserInfo(MyApplication.getInstance().getToken(), friend_id), new BaseObserver<UserInfo>() {
            @Override
            protected void onHandleSuccess(UserInfo userInfo) {
                attachedView.getDetailSuccess(userInfo);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

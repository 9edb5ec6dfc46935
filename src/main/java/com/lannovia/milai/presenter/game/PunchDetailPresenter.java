/*
 * Fetches punch details for the current user and reports them to a detail view. As with the status
 * presenter, the request takes only the token, and success and failure map to getDetailSuccess and
 * getDetailError once the constructor has attached the view.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.PunchDetailBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * des:打卡详情
 */

public class PunchDetailPresenter extends BasePresenter<IDetailView<PunchDetailBean>> {

    public PunchDetailPresenter(IDetailView<PunchDetailBean> view) {
        super.attachView(view);
    }

    public void punchDetail(){
        addApiSubscribe(ServiceFactory.getGameService().punchDetail(
                MyApplication.getInstance().getToken()
        ), new BaseObserver<PunchDetailBean>() {
            @Override
            protected void onHandleSuccess(PunchDetailBean detailBean) {
                attachedView.getDetailSuccess(detailBean);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                // Calling super keeps the base observer's error handling ahead of the view's
                // getDetailError.
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }
}

/*
 * Requests one detail record by id and user id and reports the result to a detail view attached in
 * the constructor. A success forwards the bean unchanged. A failure runs the base error handling
 * first and then signals the view.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.DetailsBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class DetailsPresenter extends BasePresenter<IDetailView<DetailsBean>> {

    public DetailsPresenter(IDetailView<DetailsBean> detailView) {
        attachView(detailView);
    }

    //攻略详情详情
    public void getDetailsApi(int id,int userId) {
        // The token is fetched on each call, so the request uses whatever token the application
        // holds at that moment.
        addApiSubscribe(ServiceFactory.getPublicService().detailsApi(id,userId, MyApplication.getInstance().getToken()), new BaseObserver<DetailsBean>() {
            @Override
            protected void onHandleSuccess(DetailsBean bean) {
                attachedView.getDetailSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

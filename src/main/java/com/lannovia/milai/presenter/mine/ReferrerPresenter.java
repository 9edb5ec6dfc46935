/*
 * Fetches the current user's referrer record with the stored token and passes it to a detail view,
 * reporting failure through getDetailError. The view is attached in the constructor, before the
 * request can answer.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ReferrerBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class ReferrerPresenter extends BasePresenter<IDetailView<ReferrerBean>> {

    public ReferrerPresenter(IDetailView<ReferrerBean> view) {
        attachView(view);
    }

    public void getReferrerApi() {
        addApiSubscribe(ServiceFactory.getMineService().reFerrerApi(MyApplication.getInstance().getToken()), new BaseObserver<ReferrerBean>() {
            @Override
            protected void onHandleSuccess(ReferrerBean referrerBean) {
                attachedView.getDetailSuccess(referrerBean);
            }

            // The base handler runs first; the view then only learns that loading failed, not the
            // error code or message.
            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

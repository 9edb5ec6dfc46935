/*
 * Requests the signed-in user's personal data with the stored token and hands it to a detail view.
 * The constructor attaches the view first, because both callbacks use attachedView.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.PersonalDataBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class PersonalDataPresenter extends BasePresenter<IDetailView<PersonalDataBean>> {

    public PersonalDataPresenter(IDetailView<PersonalDataBean> view) {
        attachView(view);
    }

    public void personalData() {
        addApiSubscribe(ServiceFactory.getMineService().personalData(MyApplication.getInstance().getToken()), new BaseObserver<PersonalDataBean>() {
            @Override
            protected void onHandleSuccess(PersonalDataBean data) {
                attachedView.getDetailSuccess(data);
            }

            // After the base handling runs, the view is told that loading failed; the error code
            // and message are not passed to it.
            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

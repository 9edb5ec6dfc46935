/*
 * Loads the user's bank card data from the account service with the current token and passes the
 * MyCardBean to a detail view. The observer makes no checks of its own: success goes straight to
 * getDetailSuccess, and failure goes to base handling followed by getDetailError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.MyCardBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class MyBankCardPresenter extends BasePresenter<IDetailView<MyCardBean>> {

    public MyBankCardPresenter(IDetailView<MyCardBean> view) {
        attachView(view);
    }

    public void getMyBankCardApi() {
        addApiSubscribe(ServiceFactory.getAccountService()
                        .myBankCardApi(MyApplication.getInstance().getToken()),
                new BaseObserver<MyCardBean>() {
                    @Override
                    protected void onHandleSuccess(MyCardBean bean) {
                        attachedView.getDetailSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        // Runs after the base handler, so both the base handling and the view
                        // react to the same failure.
                        attachedView.getDetailError();
                    }
                });
    }
}

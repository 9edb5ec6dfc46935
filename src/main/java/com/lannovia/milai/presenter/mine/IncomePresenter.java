/*
 * Fetches the user's income summary from the account service using the current token and shows it
 * in a detail view. The whole IncomeBean goes to getDetailSuccess unchanged; on failure, base
 * error handling runs first and then getDetailError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.IncomeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class IncomePresenter extends BasePresenter<IDetailView<IncomeBean>> {

    public IncomePresenter(IDetailView<IncomeBean> view) {
        attachView(view);
    }

    /**
     * Takes no arguments; the token is the only input and is read when the call is made.
     */
    public void getIncomeApi() {
        addApiSubscribe(ServiceFactory.getAccountService()
                        .myIncomeApi(MyApplication.getInstance().getToken()),
                new BaseObserver<IncomeBean>() {
                    @Override
                    protected void onHandleSuccess(IncomeBean bean) {
                        attachedView.getDetailSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.getDetailError();
                    }
                });
    }
}

/*
 * Loads one exchange item by its id, together with the current token, and shows it in a detail
 * view. The observer passes the parsed ExchangeBean on success and only an error signal on
 * failure.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class ExchangeDetailPresenter extends BasePresenter<IDetailView<ExchangeBean>> {

    public ExchangeDetailPresenter(IDetailView<ExchangeBean> view) {
        attachView(view);
    }

    /**
     * The token is read from the application at call time, so each request uses whatever token is
     * current then; id goes to the service as given.
     */
    public void exchangeDetail(String id) {
        addApiSubscribe(ServiceFactory.getMineService()
                        .exchangeDetail(MyApplication.getInstance().getToken(),id),
                new BaseObserver<ExchangeBean>() {
                    @Override
                    protected void onHandleSuccess(ExchangeBean ss) {
                        attachedView.getDetailSuccess(ss);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.getDetailError();
                    }
                });
    }
}

/*
 * Fetches the detail of one exchange record by id, sending the current token, and forwards the
 * parsed record or an error signal to a detail view.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class ExchangeRecordDetailPresenter extends BasePresenter<IDetailView<ExchangeRecordBean>> {

    public ExchangeRecordDetailPresenter(IDetailView<ExchangeRecordBean> view) {
        attachView(view);
    }

    /**
     * The id string is passed through without any check here.
     */
    public void exchangeRecordDetail(String id) {
        addApiSubscribe(ServiceFactory.getMineService()
                         .exchangeRecordDetail(MyApplication.getInstance().getToken(),id),
                new BaseObserver<ExchangeRecordBean>() {
                    @Override
                    protected void onHandleSuccess(ExchangeRecordBean bean) {
                        attachedView.getDetailSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        // The error code and message go only to the base handler; the view is told
                        // just that loading the detail failed.
                        attachedView.getDetailError();
                    }
                });
    }
}

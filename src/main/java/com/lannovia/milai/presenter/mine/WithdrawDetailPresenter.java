/*
 * Fetches withdrawal details from the binding service with the current token and hands the result
 * to a detail view. Success calls getDetailSuccess with the bean as received. Failure runs the
 * base error handling and then calls getDetailError, which receives neither the code nor the
 * message.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.WithdrawDetailBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class WithdrawDetailPresenter extends BasePresenter<IDetailView<WithdrawDetailBean>> {

    public WithdrawDetailPresenter(IDetailView<WithdrawDetailBean> view) {
        attachView(view);
    }

    public void getWithdrawDetail() {
        addApiSubscribe(ServiceFactory.getBindingService().withdrawDetail(MyApplication.getInstance().getToken()), new BaseObserver<WithdrawDetailBean>() {
            @Override
            protected void onHandleSuccess(WithdrawDetailBean withdrawDetailBean) {
                attachedView.getDetailSuccess(withdrawDetailBean);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

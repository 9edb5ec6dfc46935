/*
 * Requests payment parameters from the server for two kinds of purchase, both through the same
 * payParams service call with the user's token. Goods purchases carry an address, points and
 * balance, and send zero for level and term. Membership purchases carry level and term, and send
 * an empty address and zero points and balance. Both paths report to the same success and error
 * callbacks.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.PayBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IPayView;

/**
 * 支付请求等
 */

public class PayPresenter extends BasePresenter<IPayView<PayBean>> {

    public PayPresenter(IPayView<PayBean> iPayView) {
        attachView(iPayView);
    }

    /**
     * The two zeros in the middle of the argument list fill the level_id and term slots that only
     * membership purchases use.
     */
    public void payParams(int type, int id, int num, String address_id, int point, int balance) {
        addApiSubscribe(ServiceFactory.getOtherService().payParams(MyApplication.getInstance().getToken(), type,
                id, num, address_id, 0, 0, point, balance), new BaseObserver<PayBean>() {
            @Override
            protected void onHandleSuccess(PayBean bean) {
                attachedView.getPaySuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getPayError();
            }
        });
    }

    /**
     * Results arrive at the same view callbacks as payParams, so the view has to track which
     * request it started.
     */
    public void memberPayParams(int type, int id, int num, int level_id, int term) {
        addApiSubscribe(ServiceFactory.getOtherService().payParams(MyApplication.getInstance().getToken(), type,
                id, num, "", level_id, term, 0, 0), new BaseObserver<PayBean>() {
            @Override
            protected void onHandleSuccess(PayBean bean) {
                attachedView.getPaySuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getPayError();
            }
        });
    }
}

/*
 * Sends two order-related requests that both produce a GroupOrderBean and report to the same
 * payment view. Both share getPayMentSuccess and getPayMentError, so the view cannot tell from the
 * callback which request answered. A caller that issues both must keep track of that itself.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.GroupOrderBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IPaymentView;

public class PaymentStatusPresenter extends BasePresenter<IPaymentView<GroupOrderBean>> {

    public PaymentStatusPresenter(IPaymentView<GroupOrderBean> orderBeanIPaymentView) {
        attachView(orderBeanIPaymentView);
    }

    //活动支付状态结果
    public void getPaymentStatus(String proId, int isMember) {
        // Passes the product id as a string and the member flag as an int, with the token first.
        addApiSubscribe(ServiceFactory.getPublicService().paymentStatus(MyApplication.getInstance().getToken(), proId, isMember), new BaseObserver<GroupOrderBean>() {
            @Override
            protected void onHandleSuccess(GroupOrderBean bean) {
                attachedView.getPayMentSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getPayMentError();
            }
        });
    }

    //我的旅拼订单
    public void getGroupOrder(String payState, int shouldType, int startType) {
        // Lists the user's trip-group orders filtered by pay state and two int types. The result
        // comes back through the same success callback as the payment status.
        addApiSubscribe(ServiceFactory.getPublicService().groupOrder(MyApplication.getInstance().getToken(), payState, shouldType, startType), new BaseObserver<GroupOrderBean>() {
            @Override
            protected void onHandleSuccess(GroupOrderBean bean) {
                attachedView.getPayMentSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getPayMentError();
            }
        });
    }
}

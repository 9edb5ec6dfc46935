/*
 * Loads the details of one order, identified by trade_no, and shows the parsed OrderBean in a
 * detail view. trade_no and the current token go to the service as given. Success forwards the
 * bean, and failure runs base error handling before getDetailError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class OrderDetailsPresenter extends BasePresenter<IDetailView<OrderBean>> {

    public OrderDetailsPresenter(IDetailView<OrderBean> view) {
        attachView(view);
    }

    /**
     * trade_no is passed through without any check here.
     */
    public void orderDetails(String trade_no) {
        addApiSubscribe(ServiceFactory.getMineService()
                .orderDetails(MyApplication.getInstance().getToken(),trade_no),
                new BaseObserver<OrderBean>() {
                    @Override
                    protected void onHandleSuccess(OrderBean orderBean) {
                        attachedView.getDetailSuccess(orderBean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.getDetailError();
                    }
                });
    }
}

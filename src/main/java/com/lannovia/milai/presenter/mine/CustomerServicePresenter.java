/*
 * Fetches the customer service entries and hands the list to a simple list view. The request sends
 * no token, unlike most requests in this package, and the list reaches the view unchanged, with no
 * paging or empty-list check here.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ServiceBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class CustomerServicePresenter extends BasePresenter<ISimpleListView<ServiceBean>> {


    public CustomerServicePresenter(ISimpleListView<ServiceBean> view) {
        attachView(view);
    }

    public void customerService() {
        addApiSubscribe(ServiceFactory.getMineService().customerService(),
                new BaseObserver<List<ServiceBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ServiceBean> data) {
                        attachedView.getDataSuccess(data);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        // Base error handling runs before the view's error callback.
                        attachedView.getDataError();
                    }
                });
    }
}

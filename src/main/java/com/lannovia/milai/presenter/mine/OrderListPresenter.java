/*
 * Fetches one page of orders with the current user's token and routes the outcome to a list view.
 * The constructor attaches the view, and the callbacks later use it through attachedView.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class OrderListPresenter extends BasePresenter<IListView<OrderBean>> {

    public OrderListPresenter(IListView<OrderBean> view) {
        attachView(view);
    }

    public void orderList(int step, final int page) {
        addApiSubscribe(ServiceFactory.getMineService().orderList(MyApplication.getInstance().getToken(), step, page), new BaseObserver<List<OrderBean>>() {
            @Override
            protected void onHandleSuccess(List<OrderBean> list) {
                // Any page above 1 extends the list: non-empty items go to upLoadData, and an
                // empty reply calls noMoreData. Page 1 or any lower number goes to refreshData, or
                // to emptyData when there are no items. For example, page 3 with 0 items ends
                // paging, while page 1 with 0 items shows the empty state.
                if (page > 1) {
                    if (list.size() > 0) {
                        attachedView.upLoadData(list);
                    } else {
                        attachedView.noMoreData();
                    }
                } else {
                    if (list.size() > 0) {
                        attachedView.refreshData(list);
                    } else {
                        attachedView.emptyData();
                    }
                }
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.loadingError();
            }
        });
    }
}

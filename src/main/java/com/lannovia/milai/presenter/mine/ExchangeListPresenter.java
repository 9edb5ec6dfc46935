/*
 * Loads a page of exchangeable items and drives a paged list view with it. Only the page number is
 * sent, with no token. The observer turns each response into a refresh, an append, an end-of-list
 * or an empty-state call.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class ExchangeListPresenter extends BasePresenter<IListView<ExchangeBean>> {

    public ExchangeListPresenter(IListView<ExchangeBean> view) {
        attachView(view);
    }

    public void exchangeList(int page) {
        addApiSubscribe(ServiceFactory.getMineService()
                        .exchangeList(page),
                new BaseObserver<List<ExchangeBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ExchangeBean> list) {
                        // page is captured by the observer, so the branch uses the page this call
                        // asked for. Above 1, the rows are appended or no more data is reported;
                        // otherwise the list is replaced or shown as empty.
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
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.loadingError();
                    }
                });
    }
}

/*
 * Loads the user's exchange records a page at a time for a paged list view. exchangeRecord sends
 * the current token and page. The observer then picks one of four view calls from the page number
 * and whether any records came back, and reports loading errors after base handling.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class ExchangeRecordListPresenter extends BasePresenter<IListView<ExchangeRecordBean>> {

    public ExchangeRecordListPresenter(IListView<ExchangeRecordBean> view) {
        attachView(view);
    }

    public void exchangeRecord(int page) {
        addApiSubscribe(ServiceFactory.getMineService()
                        .exchangeRecord(MyApplication.getInstance().getToken(),page),
                new BaseObserver<List<ExchangeRecordBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ExchangeRecordBean> list) {
                        // With a page greater than 1, records give upLoadData and no records give
                        // noMoreData. With page 1 or lower, records give refreshData and no
                        // records give emptyData. So a second-page request that returns nothing
                        // ends the list rather than blanking it.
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

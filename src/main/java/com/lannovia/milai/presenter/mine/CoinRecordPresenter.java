/*
 * Fetches one page of the user's coin records and routes it to a paged list view. coinRecord sends
 * the token and page number. On success the observer uses the page number to decide whether the
 * rows replace the list or extend it; on error the view is told that loading failed.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.CoinRecordBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.INewsListView;

import java.util.List;

public class CoinRecordPresenter extends BasePresenter<INewsListView<CoinRecordBean.ListBean>> {

    public CoinRecordPresenter(INewsListView<CoinRecordBean.ListBean> view) {
        attachView(view);
    }

    public void coinRecord(int page) {
        addApiSubscribe(ServiceFactory.getMineService().coinRecord(MyApplication.getInstance().getToken(), page),
                new BaseObserver<CoinRecordBean>() {
                    @Override
                    protected void onHandleSuccess(CoinRecordBean bean) {
                        List<CoinRecordBean.ListBean> data = bean.getList();
                        // Any page above 1 is a load-more: rows are appended, or an empty page
                        // becomes noMoreData. Page 1, or 0 or below, is a fresh load; for example,
                        // page 1 with zero rows ends in emptyData.
                        if (page > 1) {
                            if (data.size() > 0) {
                                attachedView.upLoadData(data);
                            } else {
                                attachedView.noMoreData();
                            }
                        } else {
                            // The coin total is reported only on a fresh load and before the list
                            // check, so it is shown even when there are no records.
                            attachedView.onCount(bean.getCoin());
                            if (data.size() > 0) {
                                attachedView.refreshData(data);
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

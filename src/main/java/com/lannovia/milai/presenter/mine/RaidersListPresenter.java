/*
 * Loads paged lists of RaidersBean items from two endpoints, a filtered list and a tag search, and
 * routes both into the same list view. Both methods share one paging rule: a page-1 request from
 * either one goes to refreshData, and later pages append. The current token is read each time a
 * request is made.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class RaidersListPresenter extends BasePresenter<IListView<RaidersBean>> {

    public RaidersListPresenter(IListView<RaidersBean> view) {
        attachView(view);
    }

    /**
     * category_id, sort, identity and highlight are forwarded as given. page is final so the
     * observer can test it when the reply arrives.
     */
    public void raidersList(final int page, int category_id, int sort, int identity, String highlight) {
        addApiSubscribe(ServiceFactory.getRaiderService().raidersList(MyApplication.getInstance().getToken(), page, category_id, sort, identity, highlight), new BaseObserver<List<RaidersBean>>() {
            @Override
            protected void onHandleSuccess(List<RaidersBean> list) {
                // Above page 1, a non-empty list goes to upLoadData and an empty one to
                // noMoreData; at page 1 or lower, the list goes to refreshData or emptyData. For
                // example, page 2 with 0 items stops further loading.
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

    /**
     * Uses the search service instead of the raiders service but feeds the same view methods, so a
     * search reply for page 1 reaches refreshData just as a raidersList reply would.
     */
    public void raidersTagSearch(final int page,int category_id, String highlight) {
        addApiSubscribe(ServiceFactory.getSearchService().raidersTagSearch(MyApplication.getInstance().getToken(), page,category_id, highlight), new BaseObserver<List<RaidersBean>>() {
            @Override
            protected void onHandleSuccess(List<RaidersBean> list) {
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

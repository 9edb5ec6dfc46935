/*
 * Loads one page of the user's saved items of a given type and feeds them to a paged list view.
 * The request carries the current token, the type and the page. The observer compares the page
 * number and the list size to choose between refreshing, appending, marking the end or showing an
 * empty state.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class CollectionPresenter extends BasePresenter<IListView<CollectionBean>> {

    public CollectionPresenter(IListView<CollectionBean> view) {
        attachView(view);
    }

    public void getCollectionApi(int type, int page) {
        addApiSubscribe(ServiceFactory.getMineService()
                        .CollectionApi(MyApplication.getInstance().getToken(), type, page),
                new BaseObserver<List<CollectionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<CollectionBean> list) {
                        // Page 3 returning 0 items means the end of the list (noMoreData), while
                        // page 1 returning 0 items means there is nothing at all (emptyData).
                        // Pages of 1 or less are always treated as a refresh.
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

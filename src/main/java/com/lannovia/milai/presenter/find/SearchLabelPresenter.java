/*
 * Fetches the search label list, with no arguments and no token, and passes it whole to a simple
 * list view attached in the constructor. A failure runs the base observer's error handling and
 * then calls getDataError without the code or message.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.search.SearchLabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class SearchLabelPresenter extends BasePresenter<ISimpleListView<SearchLabelBean>> {
    public SearchLabelPresenter(ISimpleListView<SearchLabelBean> simpleListView) {
        attachView(simpleListView);
    }

    public void getSearchLabelApi() {
        addApiSubscribe(ServiceFactory.getSearchService().searchLabelApi(), new BaseObserver<List<SearchLabelBean>>() {
            @Override
            protected void onHandleSuccess(List<SearchLabelBean> list) {
                attachedView.getDataSuccess(list);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }
}

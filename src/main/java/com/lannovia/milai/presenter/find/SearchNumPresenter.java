/*
 * Runs one of two count lookups for a query string, either a plain keyword lookup or a tag lookup,
 * and reports to a detail view. Both parse into SearchNumBean and share the view's success and
 * error callbacks, so only the caller knows which lookup answered.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.search.SearchNumBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * 判断搜索的关键字是人还是内容
 */

public class SearchNumPresenter extends BasePresenter<IDetailView<SearchNumBean>> {

    public SearchNumPresenter(IDetailView<SearchNumBean> detailView) {
        attachView(detailView);
    }

    public void getSearchNumApi(String query) {
        // The query is passed through unchanged after the current token.
        addApiSubscribe(ServiceFactory.getSearchService().searchNumApi(MyApplication.getInstance().getToken(), query), new BaseObserver<SearchNumBean>() {
            @Override
            protected void onHandleSuccess(SearchNumBean bean) {
                attachedView.getDetailSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }

    public void tagSearchNumber(String query) {
        // Same shape as getSearchNumApi, but it calls the tag lookup of the search service.
        addApiSubscribe(ServiceFactory.getSearchService().tagSearchNumber(MyApplication.getInstance().getToken(), query), new BaseObserver<SearchNumBean>() {
            @Override
            protected void onHandleSuccess(SearchNumBean bean) {
                attachedView.getDetailSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

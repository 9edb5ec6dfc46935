/*
 * Runs paged searches that return guide list entries, either by free-text query or by tag, and
 * routes each page to a list view. Both methods share the same rule: a page number above 1 is
 * treated as a follow-on page and anything else as a first page. An empty result goes to
 * noMoreData or emptyData respectively.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class SearchPresenter extends BasePresenter<IListView<ListBean>> {

    public SearchPresenter(IListView<ListBean> iListView) {
        attachView(iListView);
    }

    //搜索综合
    public void searchApi(int page, int type, String query) {
        // The service call takes the query and type before the page, which differs from this
        // method's parameter order.
        addApiSubscribe(ServiceFactory.getSearchService().searchApi(MyApplication.getInstance().getToken(), query, type,page), new BaseObserver<List<ListBean>>() {
            @Override
            protected void onHandleSuccess(List<ListBean> list) {
                // Example: page 2 with 8 items calls upLoadData, and page 1 with 0 items calls
                // emptyData.
                if (page > 1) {
                    if (list.size() > 0) attachedView.upLoadData(list);
                    else attachedView.noMoreData();
                } else {
                    if (list.size() > 0) attachedView.refreshData(list);
                    else attachedView.emptyData();
                }
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.loadingError();
            }
        });
    }

    //标签集合
    public void kitTagSearch(int page,int type,String tag) {
        // Here the page comes before the type and tag, matching this method's own parameter order.
        addApiSubscribe(ServiceFactory.getSearchService().kitTagSearch(MyApplication.getInstance().getToken(), page,type,tag), new BaseObserver<List<ListBean>>() {
            @Override
            protected void onHandleSuccess(List<ListBean> list) {
                if (page > 1) {
                    if (list.size() > 0) attachedView.upLoadData(list);
                    else attachedView.noMoreData();
                } else {
                    if (list.size() > 0) attachedView.refreshData(list);
                    else attachedView.emptyData();
                }
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.loadingError();
            }
        });
    }
}

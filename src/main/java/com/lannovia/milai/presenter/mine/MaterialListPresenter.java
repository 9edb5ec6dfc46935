/*
 * Searches materials by type and keyword one page at a time and drives a paged list view with the
 * results. No token is sent, and type, page and keyword go to the service as given. The observer
 * maps the page number and result size onto refresh, append, end-of-list or empty-state calls.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class MaterialListPresenter extends BasePresenter<IListView<MaterialBean>> {
    public MaterialListPresenter(IListView<MaterialBean> view) {
        attachView(view);
    }

    public void materialList(int type, int page, String keyword) {
        addApiSubscribe(ServiceFactory.getMineService().materialList(type,page,keyword),
                new BaseObserver<List<MaterialBean>>() {
                    @Override
                    protected void onHandleSuccess(List<MaterialBean> list) {
                        // Only pages of 1 or less replace the list, so results for a new type or
                        // keyword replace the old ones only when requested as page 1 or lower. A
                        // later page with no results reports noMoreData rather than emptyData.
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

/*
 * Loads the user's income records page by page from the account service and feeds them to a paged
 * list view. The token and page go out with the request. On success the page number and the result
 * size decide which list callback runs, and any failure ends in loadingError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.IncomeListBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class IncomeListPresenter extends BasePresenter<IListView<IncomeListBean>> {

    public IncomeListPresenter(IListView<IncomeListBean> view) {
        attachView(view);
    }

    public void getIncomeListApi(int page) {
        addApiSubscribe(ServiceFactory.getAccountService()
                        .incomeList(MyApplication.getInstance().getToken(), page),
                new BaseObserver<List<IncomeListBean>>() {
                    @Override
                    protected void onHandleSuccess(List<IncomeListBean> list) {
                        // For example, page 2 with 10 rows appends them, page 2 with 0 rows
                        // reports no more data, and page 1 with 0 rows shows the empty state. A
                        // page of 0 or less follows the page-1 branch.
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

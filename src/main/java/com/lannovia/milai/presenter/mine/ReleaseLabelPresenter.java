/*
 * Loads the label list for one category using the current token and passes the whole list to a
 * simple list view. Unlike the paged presenters, there is no page number and no empty-list branch,
 * so an empty reply is delivered to getDataSuccess as is. category_id is forwarded unchanged.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.ReleaseLabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class ReleaseLabelPresenter extends BasePresenter<ISimpleListView<ReleaseLabelBean>> {

    public ReleaseLabelPresenter(ISimpleListView<ReleaseLabelBean> view) {
        attachView(view);
    }

    public void getReleaseApi(int category_id) {
        addApiSubscribe(ServiceFactory.getRaiderService().releaseLabelApi(MyApplication.getInstance().getToken(), category_id), new BaseObserver<List<ReleaseLabelBean>>() {
            @Override
            protected void onHandleSuccess(List<ReleaseLabelBean> list) {
                attachedView.getDataSuccess(list);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
            }
        });
    }
}

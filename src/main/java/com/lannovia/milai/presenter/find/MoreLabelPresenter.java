/*
 * Fetches the further labels for a given id and passes the whole list to a simple list view, with
 * no paging. It uses the LabelBean from the other bean package, not the one LabelPresenter uses.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class MoreLabelPresenter extends BasePresenter<ISimpleListView<LabelBean>> {
    public MoreLabelPresenter(ISimpleListView<LabelBean> iSimpleListView) {
        attachView(iSimpleListView);
    }

    public void getMoreLableApi( int id) {
        addApiSubscribe(ServiceFactory.getPublicService().MoreLabelApi(MyApplication.getInstance().getToken(), id), new BaseObserver<List<LabelBean>>() {
            @Override
            protected void onHandleSuccess(List<LabelBean> list) {
                attachedView.getDataSuccess(list);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Errors reach the view only as getDataError, after the base observer's handling.
                attachedView.getDataError();
            }
        });
    }
}

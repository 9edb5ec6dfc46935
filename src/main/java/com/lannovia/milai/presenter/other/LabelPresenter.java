/*
 * Requests the tag list with a sort argument and passes the returned list, or a failure, to the
 * attached simple list view. The constructor binds the view, and each tagList call issues one
 * request.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

/**
 * 标签列表接口
 */

public class LabelPresenter extends BasePresenter<ISimpleListView<LabelBean>> {

    public LabelPresenter(ISimpleListView<LabelBean> view) {
        attachView(view);
    }

    /**
     * The sort string goes to the service as given; this class does not check it.
     */
    public void tagList(String sort) {
        addApiSubscribe(ServiceFactory.getOtherService().tagList(sort), new BaseObserver<List<LabelBean>>() {
            @Override
            protected void onHandleSuccess(List<LabelBean> recordBeans) {
                attachedView.getDataSuccess(recordBeans);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                // Base error handling runs first, then the view gets getDataError.
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }
}

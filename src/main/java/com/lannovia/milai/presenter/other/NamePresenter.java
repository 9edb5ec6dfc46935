/*
 * Fetches the second-level category names under a parent id and forwards the list to the attached
 * view, or reports failure.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

/**
 * 获取二级分类接口
 */

public class NamePresenter extends BasePresenter<ISimpleListView<NameBean>> {

    public NamePresenter(ISimpleListView<NameBean> view) {
        attachView(view);
    }

    /**
     * The pid is passed straight through, and each call makes one request, so the view receives
     * one success or one error for each call.
     */
    public void getNameList(int pid) {
        addApiSubscribe(ServiceFactory.getOtherService().getNameList(pid), new BaseObserver<List<NameBean>>() {
            @Override
            protected void onHandleSuccess(List<NameBean> nameBeans) {
                attachedView.getDataSuccess(nameBeans);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                // Base error handling runs before the view is told of the failure.
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }
}

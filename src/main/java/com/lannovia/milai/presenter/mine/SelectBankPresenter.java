/*
 * Loads the list of selectable banks from the binding service, with no token, and passes it to a
 * simple list view. Any reply, empty or not, goes straight to getDataSuccess; errors reach
 * getDataError once the base handler has run.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.SelectBankBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class SelectBankPresenter extends BasePresenter<ISimpleListView<SelectBankBean>> {

    public SelectBankPresenter(ISimpleListView<SelectBankBean> view) {
        attachView(view);
    }

    /**
     * Each call starts a new request; nothing is cached in this presenter.
     */
    public void getSelectBank() {
        addApiSubscribe(ServiceFactory.getBindingService().getBank(), new BaseObserver<List<SelectBankBean>>() {
            @Override
            protected void onHandleSuccess(List<SelectBankBean> list) {
                attachedView.getDataSuccess(list);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDataError();
            }
        });
    }
}

/*
 * Fetches the current user's task list with the stored token and passes it whole to a simple list
 * view. There is no paging, so an empty list is handed to getDataSuccess like any other; on error,
 * getDataError follows the base handling.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.TaskBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class TaskPresenter extends BasePresenter<ISimpleListView<TaskBean>> {

    public TaskPresenter(ISimpleListView<TaskBean> view) {
        attachView(view);
    }

    /**
     * The token is read when this method is called, not when the presenter is built.
     */
    public void getTaskApi() {
        addApiSubscribe(ServiceFactory.getMineService().taskApi(MyApplication.getInstance().getToken()), new BaseObserver<List<TaskBean>>() {
            @Override
            protected void onHandleSuccess(List<TaskBean> list) {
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

/*
 * Requests the sharing data for one group by id with the current token and reports it to a share
 * view. Success passes the parsed GroupShareBean to getShareSuccess. Failure runs base error
 * handling and then getShareError, with no code or message reaching the view.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.GroupShareBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IGroupShareView;

/**
 * The view type is a share view, not the detail view used by the other single-item presenters
 * here.
 */
public class GroupSharePresenter extends BasePresenter<IGroupShareView<GroupShareBean>> {

    public GroupSharePresenter(IGroupShareView<GroupShareBean> view) {
        attachView(view);
    }

    public void groupShare(String id) {
        addApiSubscribe(ServiceFactory.getMineService()
                        .groupShare(MyApplication.getInstance().getToken(),id),
                new BaseObserver<GroupShareBean>() {
                    @Override
                    protected void onHandleSuccess(GroupShareBean bean) {
                       attachedView.getShareSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.getShareError();
                    }
                });
    }
}

/*
 * Asks the server for version update info for this build's channel and gives the result to the
 * attached detail view.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.UpdateBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.utils.ChannelUtil;
import com.lannovia.milai.view.IDetailView;

public class UpdatePresenter extends BasePresenter<IDetailView<UpdateBean>> {

    public UpdatePresenter(IDetailView<UpdateBean> view) {
        attachView(view);
    }

    public void upDateVersion() {
        // The channel name from ChannelUtil is the only argument; no user token is sent.
        addApiSubscribe(ServiceFactory.getOtherService().upDateVersion(ChannelUtil.getChannelName()), new BaseObserver<UpdateBean>() {
            @Override
            protected void onHandleSuccess(UpdateBean updateBean) {
                attachedView.getDetailSuccess(updateBean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                // Base error handling runs first, then the view learns the check failed.
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

/*
 * Submits a new raiders entry (introduction, name, url and synopsis) with the current token and
 * returns the server's RaidersShareBean to a detail view. A failed submission calls getDetailError
 * after the base error handling.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.RaidersShareBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class ReleaseRaidersPresenter extends BasePresenter<IDetailView<RaidersShareBean>> {

    public ReleaseRaidersPresenter(IDetailView<RaidersShareBean> view) {
        attachView(view);
    }

    /**
     * All four arguments go to the service unchanged, and each call builds its own request and
     * observer through addApiSubscribe.
     */
    public void getReleaseRaidersApi(String introduction, String name, String url, int synopsis) {
        addApiSubscribe(ServiceFactory.getRaiderService().releaseRaidersApi(MyApplication.getInstance().getToken(), introduction, name, url, synopsis), new BaseObserver<RaidersShareBean>() {
            @Override
            protected void onHandleSuccess(RaidersShareBean raidersShareBean) {
                attachedView.getDetailSuccess(raidersShareBean);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

/*
 * Loads the baby information with the current token and hands it to a detail view. getBabyInfo
 * sends the request, and its observer forwards the parsed BabyInfo on success or a bare error
 * signal on failure.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.BabyInfo;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class BabyInfoPresenter extends BasePresenter<IDetailView<BabyInfo>> {

    public BabyInfoPresenter(IDetailView<BabyInfo> view) {
        attachView(view);
    }

    public void getBabyInfo() {
        addApiSubscribe(ServiceFactory.getMineService().getBabyInfo(MyApplication.getInstance().getToken()),
                new BaseObserver<BabyInfo>() {
                    @Override
                    protected void onHandleSuccess(BabyInfo babyInfo) {
                        attachedView.getDetailSuccess(babyInfo);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        // Base error handling runs first; the view then gets only the error
                        // signal, not the code or message.
                        super.onHandleError(code, error);
                        attachedView.getDetailError();
                    }
                });
    }
}

/*
 * Fetches the member data with the current token and shows the parsed MemberBean in a detail view.
 * Success forwards the bean unchanged; failure runs base error handling, then getDetailError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.MemberBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class MemBerPresenter extends BasePresenter<IDetailView<MemberBean>> {

    public MemBerPresenter(IDetailView<MemberBean> view) {
        attachView(view);
    }

    /**
     * The token is read from the application each time this method runs; the presenter does not
     * store it.
     */
    public void getMemBerApi() {
        addApiSubscribe(ServiceFactory.getMineService()
                        .memBerApi(MyApplication.getInstance().getToken()),
                new BaseObserver<MemberBean>() {
                    @Override
                    protected void onHandleSuccess(MemberBean bean) {
                        attachedView.getDetailSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        attachedView.getDetailError();
                    }
                });
    }
}

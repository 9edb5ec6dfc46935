/*
 * Requests upload credentials for Aliyun OSS for a given domain name and passes the returned info
 * to the attached detail view. Failures go through the base observer's error handling and then to
 * getDetailError.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.OSSInfo;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * 阿里云OSS
 */

public class OSSPresenter extends BasePresenter<IDetailView<OSSInfo>> {

    public OSSPresenter(IDetailView<OSSInfo> view) {
        attachView(view);
    }

    /**
     * domain_name is sent as given, and no user token is attached to this request.
     */
    public void getAuthenticationToken(String domain_name) {
        addApiSubscribe(ServiceFactory.getOtherService().getAuthenticationToken(domain_name), new BaseObserver<OSSInfo>() {
            @Override
            protected void onHandleSuccess(OSSInfo ossInfo) {
                attachedView.getDetailSuccess(ossInfo);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

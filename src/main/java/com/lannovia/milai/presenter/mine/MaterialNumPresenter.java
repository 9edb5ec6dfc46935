/*
 * Looks up the MaterialNumBean for one nid and shows it in a detail view. No token is sent and nid
 * goes to the service unchanged. The parsed bean reaches getDetailSuccess, and failures run base
 * error handling before getDetailError.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.MaterialNumBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class MaterialNumPresenter extends BasePresenter<IDetailView<MaterialNumBean>> {

    public MaterialNumPresenter(IDetailView<MaterialNumBean> view) {
        attachView(view);
    }

    public void getMaterialNum(String nid) {
        addApiSubscribe(ServiceFactory.getMineService().materialNum(nid),
                new BaseObserver<MaterialNumBean>() {
                    @Override
                    protected void onHandleSuccess(MaterialNumBean bean) {
                        attachedView.getDetailSuccess(bean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        // The view gets no code or message, only the fact that loading failed.
                        attachedView.getDetailError();
                    }
                });
    }
}

/*
 * Loads the home screen data for the current token and hands it to a detail view attached in the
 * constructor. The call takes no other arguments, and the whole response arrives as one HomeBean.
 * On error the base handling runs before the view is told the load failed.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.HomeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class HomePresenter extends BasePresenter<IDetailView<HomeBean>> {

    public HomePresenter(IDetailView<HomeBean> detailView) {
        attachView(detailView);
    }

    //首页数据
    public void homeApi() {
        addApiSubscribe(ServiceFactory.getHomeService().homeApi(MyApplication.getInstance().getToken()), new BaseObserver<HomeBean>() {
            @Override
            protected void onHandleSuccess(HomeBean bean) {
                attachedView.getDetailSuccess(bean);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDetailError();
            }
        });
    }
}

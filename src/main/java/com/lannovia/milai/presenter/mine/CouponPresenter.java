/*
 * Requests the user's coupons filtered by status and paged by page and size, and passes the whole
 * response to a detail view. No paging decisions are made here: status, page and size go straight
 * to the coupon service together with the current token, and the view decides how to show the
 * result.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.CouponListBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class CouponPresenter extends BasePresenter<IDetailView<CouponListBean>> {

    public CouponPresenter(IDetailView<CouponListBean> view) {
        attachView(view);
    }

    public void getCouponApi(int status, int page, int size) {
        addApiSubscribe(ServiceFactory.getCouponService()
                        .couponsApi(MyApplication.getInstance().getToken(), status, page, size),
                new BaseObserver<CouponListBean>() {
                    @Override
                    protected void onHandleSuccess(CouponListBean couponListBean) {
                        attachedView.getDetailSuccess(couponListBean);
                    }

                    @Override
                    protected void onHandleError(int code, String error) {
                        super.onHandleError(code, error);
                        // After base handling, the view gets a single error callback with no code
                        // or message.
                        attachedView.getDetailError();
                    }
                });
    }

}

/*
 * Loads the sign-up guide for one activity id and passes it to a detail view attached at
 * construction. The request takes only the activity id and carries no token. A success forwards
 * the bean, and a failure lets the base observer handle the error before the view is told.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.GroupWayBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class GroupWayPresenter extends BasePresenter<IDetailView<GroupWayBean>> {

    public GroupWayPresenter(IDetailView<GroupWayBean> detailView) {
        attachView(detailView);
    }

    //活动报名攻略
    public void getGroupWayApi(int activityId) {
        addApiSubscribe(ServiceFactory.getPublicService().groupBookingWay(activityId), new BaseObserver<GroupWayBean>() {
            @Override
            protected void onHandleSuccess(GroupWayBean bean) {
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

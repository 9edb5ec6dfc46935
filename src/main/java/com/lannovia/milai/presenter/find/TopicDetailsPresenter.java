/*
 * Loads one topic's details by a string id for the current token and hands the bean to a detail
 * view attached at construction. On error the base observer's handling runs first, and then the
 * view receives getDetailError with no code or message.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.TopicDetailsBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

public class TopicDetailsPresenter extends BasePresenter<IDetailView<TopicDetailsBean>> {

    public TopicDetailsPresenter(IDetailView<TopicDetailsBean> detailView) {
        attachView(detailView);
    }

    //话题详情
    public void getTopicDetailsApi(String id) {
        // The token is read from the application instance when the request is built.
        addApiSubscribe(ServiceFactory.getTopicService().topicDetailsApi(MyApplication.getInstance().getToken(), id), new BaseObserver<TopicDetailsBean>() {
            @Override
            protected void onHandleSuccess(TopicDetailsBean bean) {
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

/*
 * Fetches the list of labels for a category and delivers it to a simple list view in one piece,
 * with no paging.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.LabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

/**
 * 参考所需要的标签
 */

public class LabelPresenter extends BasePresenter<ISimpleListView<LabelBean>> {
    public LabelPresenter(ISimpleListView<LabelBean> iSimpleListView) {
        attachView(iSimpleListView);
    }

    public void cheatsLabelApi(int categoryId) {
        // The token comes before the category id in this call. The list is passed to the view as
        // received, including an empty one, since no size check is made.
        addApiSubscribe(ServiceFactory.getPublicService().LabelApi(MyApplication.getInstance().getToken(), categoryId), new BaseObserver<List<LabelBean>>() {
            @Override
            protected void onHandleSuccess(List<LabelBean> labelBeanList) {
                attachedView.getDataSuccess(labelBeanList);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Any error ends in getDataError after the base observer's own handling, and the
                // code and message are not passed on.
                attachedView.getDataError();
            }
        });
    }
}

/*
 * Pages through the circles the current user likes and routes each page to a list view attached in
 * the constructor. The page number that was requested decides the callback. Page 1 or less goes to
 * refreshData or emptyData, and later pages go to upLoadData or noMoreData, depending on whether
 * the result has items.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.LikeNewsBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

/**
 * 用户我喜欢的圈子
 */

public class LikeNewsPresenter extends BasePresenter<IListView<LikeNewsBean>> {

    public LikeNewsPresenter(IListView<LikeNewsBean> iListView) {
        attachView(iListView);
    }

    public void getLikeNewsApi(int page) {
        addApiSubscribe(ServiceFactory.getNewsService().likeNewsApi(MyApplication.getInstance().getToken(), page), new BaseObserver<List<LikeNewsBean>>() {
            @Override
            protected void onHandleSuccess(List<LikeNewsBean> list) {
                // Worked case: page 1 with 10 items calls refreshData, page 1 with none calls
                // emptyData, and page 3 with none calls noMoreData. Any page of 1 or less,
                // including 0, takes the first-page branch.
                if (page > 1) {
                    if (list.size() > 0) attachedView.upLoadData(list);
                    else attachedView.noMoreData();
                } else {
                    if (list.size() > 0) attachedView.refreshData(list);
                    else attachedView.emptyData();
                }
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.loadingError();
            }
        });
    }
}

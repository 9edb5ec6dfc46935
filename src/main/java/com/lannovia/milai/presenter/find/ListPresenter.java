/*
 * Loads one page of guide entries filtered by type, sort order and category, and routes it to a
 * list view attached at construction. A success is split by page number and by whether the page is
 * empty, which gives four view callbacks. Any failure goes to loadingError after the base observer
 * handles it.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

/**
 * 首页更多
 */

public class ListPresenter extends BasePresenter<IListView<ListBean>> {
    public ListPresenter(IListView<ListBean> iListView) {
        attachView(iListView);
    }

    /**
     * @param proType    三个攻略类型  线路，摄影 酒店
     * @param pathSort   排序 1代表从最新到最旧，2代表从旧到新
     * @param page       页码
     * @param cheatsType 攻略分类类型 1,代表爱自由，2代表爱冒险，3代表爱生活
     */
    public void getListApi(int proType, int pathSort, int page, int cheatsType) {
        // The filters and page are passed straight through with the token last. The callback
        // captures this call's page, so the branch below follows the page that was requested.
        addApiSubscribe(ServiceFactory.getPublicService().ListApi(proType, pathSort, page, cheatsType, MyApplication.getInstance().getToken()), new BaseObserver<List<ListBean>>() {
            @Override
            protected void onHandleSuccess(List<ListBean> list) {
                // For example, page 2 with an empty list calls noMoreData, while page 1 with an
                // empty list calls emptyData.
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

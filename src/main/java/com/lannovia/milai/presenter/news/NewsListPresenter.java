/*
 * Loads the user's message list page by page and tells the attached list view how to update. The
 * constructor binds the view, and each messageList call sends the saved token with the page
 * number. Depending on the page, the result is either appended to the list already shown or
 * replaces it.
 */
package com.lannovia.milai.presenter.news;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.news.NewsBean;
import com.lannovia.milai.model.bean.news.NewsHomeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.INewsListView;

import java.util.List;

/**
 * 消息列表
 */

public class NewsListPresenter extends BasePresenter<INewsListView<NewsBean>> {

    public NewsListPresenter(INewsListView<NewsBean> view) {
        attachView(view);
    }

    /**
     * Page 1 or lower counts as a fresh load. Any higher page is treated as loading more onto what
     * is already shown.
     */
    public void messageList(final int page) {
        addApiSubscribe(ServiceFactory.getNewsService().messageList(MyApplication.getInstance().getToken(), page),
                new BaseObserver<NewsHomeBean>() {
                    @Override
                    protected void onHandleSuccess(NewsHomeBean recordBeans) {
                        List<NewsBean> list = recordBeans.getList();
                        // For example, page 3 returning an empty list gives noMoreData, while page
                        // 1 returning an empty list gives the count and then emptyData.
                        if (page > 1) {
                            if (list.size() > 0)
                                attachedView.upLoadData(list);
                            else
                                attachedView.noMoreData();
                        } else {
                            // The total count is reported only on a fresh load, and before the
                            // rows, so the view can show it even when the list is empty.
                            attachedView.onCount(recordBeans.getCount());
                            if (list.size() > 0)
                                attachedView.refreshData(list);
                            else
                                attachedView.emptyData();
                        }
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Base error handling runs first, then the view is told loading failed so
                        // it can end any refresh or load-more state.
                        super.onHandleError(code, msg);
                        attachedView.loadingError();
                    }
                });
    }
}

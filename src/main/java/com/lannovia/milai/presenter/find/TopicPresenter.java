/*
 * Pages through topics and routes each page to a list view. One method filters by tag through the
 * topic service, and the other filters by tag and type through the search service. Both apply the
 * same four-way split on page number and result size, and both send every failure to loadingError
 * after the base handling.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.find.TopicBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

public class TopicPresenter extends BasePresenter<IListView<TopicBean>> {

    public TopicPresenter(IListView<TopicBean> iListView) {
        attachView(iListView);
    }

    //话题接口
    public void getTopicApi(int page, String tag) {
        // Only the page and tag are sent here, and the tag string goes through unchanged.
        addApiSubscribe(ServiceFactory.getTopicService().topicApi(MyApplication.getInstance().getToken(), page, tag), new BaseObserver<List<TopicBean>>() {
            @Override
            protected void onHandleSuccess(List<TopicBean> list) {
                // Example: page 1 with no topics calls emptyData, and page 4 with no topics calls
                // noMoreData.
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

    //标签搜索集合
    public void topicTagSearch(int page, int type,String tag) {
        // This variant calls the search service rather than the topic service and adds a type
        // filter before the tag.
        addApiSubscribe(ServiceFactory.getSearchService().topicTagSearch(MyApplication.getInstance().getToken(), page, type,tag), new BaseObserver<List<TopicBean>>() {
            @Override
            protected void onHandleSuccess(List<TopicBean> list) {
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

/*
 * Shows the message list with pull-to-refresh, paged loading and swipe-to-delete. initView builds
 * the adapter over newsList and hooks up the loading and swipe listeners. initPresenter then shows
 * a loading dialog and requests page 1. NewsListPresenter answers through the callbacks:
 * refreshData, upLoadData, emptyData, noMoreData or loadingError. These rewrite newsList, notify
 * the adapter and end the list's refresh or load-more indicator. Deleting asks SimplePresenter to
 * delete by id and removes the row locally at once, without waiting for reqSuccess. The callbacks
 * use newsList and newsAdapter, so they depend on initView having run.
 */
package com.lannovia.milai.ui.mine.news;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.news.NewsBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.news.NewsListPresenter;
import com.lannovia.milai.view.INewsListView;
import com.lannovia.milai.view.ISimpleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：下拉刷新、加载更多，左滑删除
 */
public class NewsActivity extends BaseActivity implements INewsListView<NewsBean>, ISimpleView {

    private XRecyclerView recyclerView;
    private NewsAdapter newsAdapter;
    private List<NewsBean> newsList;
    private NewsListPresenter newsListPresenter;
    private SimplePresenter simplePresenter;
    /**
     * Page of the most recent request: a refresh resets it to 1, load-more increments it and a
     * failed load-more steps it back.
     */
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("消息");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(newsList);
        newsAdapter.setLayoutEmpty(initEmpty());
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                newsListPresenter.messageList(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                newsListPresenter.messageList(page);
            }
        });
        newsAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only closes an open swipe menu; it opens no detail view.
                if (newsAdapter.menuIsOpen()) {
                    newsAdapter.closeMenu();
                }
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                // The id is read before remove, which shifts later entries. When the last message
                // is deleted, setLoadEmpty(true) switches the adapter to its empty state.
                simplePresenter.deleteNews(newsList.get(position).getId());
                newsList.remove(position);
                newsAdapter.setLoadEmpty(newsList.isEmpty());
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflated with recyclerView as the parent for layout params but not attached; the adapter
     * receives it as its empty view.
     */
    private View initEmpty() {
        View view = getLayoutInflater().inflate(R.layout.view_empty, recyclerView, false);
        ((ImageView) view.findViewById(R.id.icon_empty)).setImageResource(R.mipmap.empty_content);
        ((TextView) view.findViewById(R.id.tv_title)).setText("暂无消息");
        return view;
    }

    @Override
    public void initPresenter() {
        newsListPresenter = new NewsListPresenter(this);
        simplePresenter = new SimplePresenter(this);
        // The dialog is dismissed by refreshData, emptyData or loadingError; upLoadData never
        // dismisses it.
        showLoadingDialog();
        newsListPresenter.messageList(page);
    }

    @Override
    public void onCount(String count) {
    }

    @Override
    public void refreshData(List<NewsBean> list) {
        dismissDialog();
        // The contents are replaced in place, keeping the same list object that NewsAdapter was
        // built with and that the delete handler indexes.
        newsList.clear();
        newsList.addAll(list);
        newsAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<NewsBean> list) {
        newsList.addAll(list);
        newsAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Undoes the increment from a failed load-more. If page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Both indicators are ended because the failure may answer either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        newsList.clear();
        // Marks the adapter empty so the "暂无消息" view is shown in place of rows.
        newsAdapter.setLoadEmpty(true);
        newsAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Stops further load-more requests until XRecyclerView's no-more flag is reset.
        recyclerView.setNoMore(true);
    }

    @Override
    public void reqSuccess(String msg) {
    }

    @Override
    public void reqError() {
    }
}

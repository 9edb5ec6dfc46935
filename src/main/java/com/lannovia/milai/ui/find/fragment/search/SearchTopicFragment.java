/*
 * Shows topic search results as a paged list that a TopicPresenter fills through the IListView
 * callbacks. setSearch stores the query and the tag flag, then triggers a refresh that resets page
 * to 1. loadData calls tag search with the fixed type 3, or plain topic search, which takes no
 * type. refreshData replaces the rows and upLoadData appends them. page moves forward on each
 * load-more and back in loadingError. Tapping a topic needs a signed-in user and opens
 * CollectionDetails with that topic's id.
 */
package com.lannovia.milai.ui.find.fragment.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.TopicBean;
import com.lannovia.milai.presenter.find.TopicPresenter;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.find.adapter.CollectionAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchTopicFragment extends BaseFragment implements IListView<TopicBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private TopicPresenter topicPresenter;
    /**
     * Sent only with tag searches; getTopicApi takes just the page and query.
     */
    private int type = 3;
    private int page = 1;
    private CollectionAdapter collectionAdapter;
    /**
     * Handed to the adapter at setup. Updates change this same list and then notify the adapter.
     */
    private ArrayList<TopicBean> topicList;
    private boolean isLabel;
    private String search;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        topicList = new ArrayList<>();
        collectionAdapter = new CollectionAdapter(topicList);
        collectionAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(collectionAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; loadingError undoes it if the request fails.
                page++;
                loadData(page);
            }
        });
        collectionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicBean>() {
            @Override
            public void onItemClick(View view, int position, TopicBean data) {
                // A signed-out user only gets the login screen, and the topic is not opened.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CollectionDetails.class);
                    // The id is passed as returned by getId, with no parsing or type extra.
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        topicPresenter = new TopicPresenter(this);
    }

    private void loadData(int page) {
        if (isLabel) {
            topicPresenter.topicTagSearch(page, type, search);
        } else {
            topicPresenter.getTopicApi(page, search);
        }
    }

    /**
     * Needs the view bound, because recyclerView is null until binding. refresh() fires the
     * refresh listener, which loads page 1 with the new query.
     */
    public void setSearch(String search, boolean isLabel) {
        this.isLabel = isLabel;
        this.search = search;
        recyclerView.refresh();
    }

    private View initEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView icon = emptyView.findViewById(R.id.icon_empty);
        icon.setImageResource(R.mipmap.empty_search);
        TextView title = emptyView.findViewById(R.id.tv_title);
        title.setText("未搜索到相关内容");
        return emptyView;
    }

    @Override
    public void refreshData(List<TopicBean> data) {
        dismissDialog();
        topicList.clear();
        topicList.addAll(data);
        collectionAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<TopicBean> data) {
        // Rows are appended without clearing, so the earlier pages stay in the list.
        topicList.addAll(data);
        collectionAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Steps back over the failed page so the next scroll retries it. If page 2 fails, page
        // returns to 1 and the next load-more asks for 2 again. A failed refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        // Stops both spinners, because the failure may come from a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        topicList.clear();
        // Flags the adapter as loaded-empty so it can show the view from initEmpty.
        collectionAdapter.setLoadEmpty(true);
        collectionAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Tells the list there are no more pages, so it stops offering load-more.
        recyclerView.setNoMore(true);
    }
}

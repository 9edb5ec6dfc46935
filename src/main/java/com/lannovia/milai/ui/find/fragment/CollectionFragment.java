/*
 * Shows a paged list of topics in a pull-to-refresh list and opens a topic's detail screen when a
 * row is tapped. The presenter is created in initPresenter, which also requests page 1. Every
 * request goes through loadData, and the presenter answers through the IListView callbacks.
 * refreshData replaces the list, upLoadData appends to it and moves the page counter forward, and
 * the other callbacks only end the loading state. topicList is the list the adapter was built on,
 * so each change is made to it and then followed by notifyDataSetChanged.
 */
package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

/**
 * 类说明：合集
 */

public class CollectionFragment extends BaseFragment implements IListView<TopicBean> {

    @BindView(R.id.xrlv_collection)
    XRecyclerView xrlvCollection;
    private TopicPresenter topicPresenter;
    private CollectionAdapter collectionAdapter;
    private ArrayList<TopicBean> topicList;
    /**
     * Last page that was loaded successfully. It starts at 1, onRefresh resets it to 1, and only
     * upLoadData raises it.
     */
    private int page = 1;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_collection, viewGroup, false);
    }

    @Override
    public void initView() {
        xrlvCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicList = new ArrayList<>();
        collectionAdapter = new CollectionAdapter(topicList);
        xrlvCollection.setAdapter(collectionAdapter);
        xrlvCollection.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced only once the next page arrives in upLoadData, so a failed
                // load-more requests the same page again on the next attempt.
                loadData(page + 1);
            }
        });
        collectionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicBean>() {
            @Override
            public void onItemClick(View view, int position, TopicBean item) {
                // A guest is sent to the login screen and the tapped topic is dropped, so after
                // logging in the user has to tap the row again.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CollectionDetails.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Shows the loading dialog; each IListView callback below dismisses it. The empty second
     * argument is passed to the presenter as it is, and topicPresenter must already exist, which
     * initPresenter ensures.
     */
    public void loadData(int page) {
        showLoadingDialog(getActivity());
        topicPresenter.getTopicApi(page, "");
    }

    @Override
    public void initPresenter() {
        topicPresenter = new TopicPresenter(this);
        loadData(page);
    }

    @Override
    public void refreshData(List<TopicBean> list) {
        dismissDialog();
        topicList.clear();
        topicList.addAll(list);
        collectionAdapter.notifyDataSetChanged();
        xrlvCollection.refreshComplete();
    }

    @Override
    public void upLoadData(List<TopicBean> list) {
        dismissDialog();
        // Example: page is 1, a load-more calls loadData(2), and on success page becomes 2, so the
        // next load-more asks for page 3.
        page += 1;
        topicList.addAll(list);
        collectionAdapter.notifyDataSetChanged();
        xrlvCollection.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both complete calls are made because the failed request may have come from either a
        // refresh or a load-more.
        xrlvCollection.refreshComplete();
        xrlvCollection.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        // An empty result clears the rows shown before, and only the refresh state is ended.
        topicList.clear();
        collectionAdapter.notifyDataSetChanged();
        xrlvCollection.refreshComplete();
    }

    @Override
    public void noMoreData() {
        dismissDialog();
        // Stops further load-more requests from the list.
        xrlvCollection.setNoMore(true);
    }


}

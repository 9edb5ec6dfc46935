/*
 * Shows a second search-result tab as a paged list, filled by a SearchPresenter through the
 * IListView callbacks, with the fixed type 2. setSearch saves the query and the tag flag, then
 * starts a refresh that resets page to 1. loadData then runs either tag search or keyword search.
 * refreshData replaces the rows and upLoadData appends them. onLoadMore moves page forward and
 * loadingError moves it back after a failure. A row tap leads to login when no one is signed in,
 * otherwise to the detail screen with type 2.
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
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.presenter.find.SearchPresenter;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.adapter.ParentingAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchKitFragment extends BaseFragment implements IListView<ListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView rcvParenting;
    private SearchPresenter searchPresenter;
    private boolean isLabel;
    /**
     * Sent to both search calls and passed as the detail screen's type extra.
     */
    private int type = 2;
    private int page = 1;
    private ParentingAdapter parentingAdapter;
    /**
     * Handed to the adapter at setup. Updates clear or extend this same list and then notify the
     * adapter.
     */
    private ArrayList<ListBean> listBeans;
    private String search;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        listBeans = new ArrayList<>();
        rcvParenting.setLayoutManager(new LinearLayoutManager(getActivity()));
        parentingAdapter = new ParentingAdapter(listBeans);
        parentingAdapter.setEmptyLayout(initEmpty());
        rcvParenting.setAdapter(parentingAdapter);
        rcvParenting.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. loadingError takes it back if the request fails.
                page++;
                loadData(page);
            }
        });
        parentingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View view, int position, ListBean data) {
                // A signed-out user is sent to login, and the tapped row is not opened.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    // The string id is parsed to int, so a non-numeric id throws
                    // NumberFormatException.
                    intent.putExtra("id", Integer.parseInt(data.getId()));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

            }
        });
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
    public void initPresenter() {
        searchPresenter = new SearchPresenter(this);
    }

    private void loadData(int page) {
        if (isLabel) {
            // Tag search and keyword search get the same page, type and query; isLabel alone
            // chooses between them.
            searchPresenter.kitTagSearch(page, type, search);
        } else {
            searchPresenter.searchApi(page, type, search);
        }
    }

    /**
     * Needs the view bound, because rcvParenting is null until binding. refresh() fires the
     * refresh listener, so the first page is loaded with the new query.
     */
    public void setSearch(String search, boolean isLabel) {
        this.isLabel = isLabel;
        this.search = search;
        rcvParenting.refresh();
    }

    @Override
    public void refreshData(List<ListBean> data) {
        dismissDialog();
        listBeans.clear();
        listBeans.addAll(data);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.refreshComplete();
    }

    @Override
    public void upLoadData(List<ListBean> data) {
        // The rows are appended without clearing, so the earlier pages stay on screen.
        listBeans.addAll(data);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Steps back over the failed page so the next scroll asks for it again. If page 4 fails,
        // page returns to 3 and the next load-more requests 4. Page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        // Either spinner may be running, so both are stopped.
        rcvParenting.refreshComplete();
        rcvParenting.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        listBeans.clear();
        // Marks the adapter as loaded-empty so it can show the view from initEmpty.
        parentingAdapter.setLoadEmpty(true);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.refreshComplete();
    }

    @Override
    public void noMoreData() {
        rcvParenting.setNoMore(true);
    }
}

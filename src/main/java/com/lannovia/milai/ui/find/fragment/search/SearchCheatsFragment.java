/*
 * Shows one tab of search results as a paged list that a SearchPresenter fills through the
 * IListView callbacks. setSearch stores the query and whether it is a tag search, then starts a
 * refresh. The refresh listener resets page to 1, and loadData picks tag or keyword search with
 * the fixed type 1. Results come back through refreshData, which replaces the rows, or upLoadData,
 * which appends them. page is the shared cursor: onLoadMore moves it forward and loadingError
 * moves it back. Tapping a row opens the login screen if no user is signed in, otherwise the
 * detail screen.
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
import com.lannovia.milai.ui.find.adapter.EarlyAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchCheatsFragment extends BaseFragment implements IListView<ListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView rlvEarly;
    private SearchPresenter searchPresenter;
    /**
     * Sent as the type argument of both search calls, and the same value 1 goes to the detail
     * screen opened from a row.
     */
    private int type = 1;
    private int page = 1;
    private EarlyAdapter earlyAdapter;
    /**
     * Handed to the adapter at setup. Later updates change this same list and then notify the
     * adapter.
     */
    private ArrayList<ListBean> listBeans;
    private boolean isLabel;
    private String search;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        listBeans = new ArrayList<>();
        rlvEarly.setLayoutManager(new LinearLayoutManager(getActivity()));
        earlyAdapter = new EarlyAdapter(listBeans);
        earlyAdapter.setEmptyLayout(initEmpty());
        rlvEarly.setAdapter(earlyAdapter);
        rlvEarly.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at the first page, and refreshData then replaces every
                // row.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so a failed load has to be undone in
                // loadingError.
                page++;
                loadData(page);
            }
        });
        earlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View view, int position, ListBean data) {
                // Details need a signed-in user. Otherwise only the login screen opens, and the
                // tapped row is not opened afterwards.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    // The id is a string parsed to int, so a non-numeric id throws
                    // NumberFormatException.
                    intent.putExtra("id", Integer.parseInt(data.getId()));
                    intent.putExtra("type", 1);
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

    /**
     * Uses tag search when isLabel is set and keyword search otherwise. Both take the same page,
     * type and query.
     */
    private void loadData(int page) {
        if (isLabel) {
            searchPresenter.kitTagSearch(page, type, search);
        } else {
            searchPresenter.searchApi(page, type, search);
        }
    }

    /**
     * Needs the view bound first, because rlvEarly is null until binding. refresh() starts the
     * pull-to-refresh, whose listener resets page to 1 and loads with the new query.
     */
    public void setSearch(String search, boolean isLabel) {
        this.isLabel = isLabel;
        this.search = search;
        rlvEarly.refresh();
    }

    @Override
    public void initPresenter() {
        searchPresenter = new SearchPresenter(this);
    }

    @Override
    public void refreshData(List<ListBean> data) {
        dismissDialog();
        listBeans.clear();
        listBeans.addAll(data);
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.refreshComplete();
    }

    @Override
    public void upLoadData(List<ListBean> data) {
        listBeans.addAll(data);
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Undoes the advance made by onLoadMore so the next scroll retries that page. If page 3
        // fails, page goes back to 2 and the retry asks for 3 again. A failed refresh leaves page
        // at 1.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped because the error may come from either kind of load.
        rlvEarly.refreshComplete();
        rlvEarly.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        listBeans.clear();
        // Flags the adapter as loaded-empty so it can show the view built by initEmpty.
        earlyAdapter.setLoadEmpty(true);
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.refreshComplete();
    }

    @Override
    public void noMoreData() {
        rlvEarly.setNoMore(true);
    }
}

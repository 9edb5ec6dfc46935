/*
 * Lists the user's exchange records page by page from ExchangeRecordListPresenter in a
 * pull-to-refresh XRecyclerView, and opens the detail screen for a tapped record. The first page
 * loads behind a loading dialog from initPresenter; later loads come from pull-to-refresh and
 * load-more. The presenter reports back through the IListView callbacks, which edit the list
 * shared with the adapter. Unlike the exchange list, page here is raised when load-more starts and
 * stepped back in loadingError.
 */
package com.lannovia.milai.ui.mine.drill;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.presenter.mine.ExchangeRecordListPresenter;
import com.lannovia.milai.ui.mine.drill.adapter.DrillRecordingAdapter;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class DrillRecordingActivity extends BaseActivity implements IListView<ExchangeRecordBean> {

    /**
     * Set by DrillRecordingActivity_ViewBinding from R.id.recyclerView.
     */
    XRecyclerView recyclerView;

    /**
     * The page most recently requested; it starts at 1 and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * The same list instance the adapter renders, so callbacks change it in place and then notify
     * the adapter.
     */
    private List<ExchangeRecordBean> recordBeanList;
    private DrillRecordingAdapter drillRecordingAdapter;
    private ExchangeRecordListPresenter recordListPresenter;

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("兑换记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordBeanList = new ArrayList<>();
        drillRecordingAdapter = new DrillRecordingAdapter(recordBeanList);
        drillRecordingAdapter.setEmptyView(initEmpty());
        recyclerView.setAdapter(drillRecordingAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; a failed load-more is rolled back in loadingError.
                page++;
                loadData(page);
            }
        });
        drillRecordingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ExchangeRecordBean>() {
            @Override
            public void onItemClick(View view, int position, ExchangeRecordBean data) {
                // The record id goes in the "id" extra, which DrillRecordingDetailsActivity reads
                // with getStringExtra.
                startActivity(new Intent(DrillRecordingActivity.this, DrillRecordingDetailsActivity.class).putExtra("id", data.getId()));
            }
        });
    }

    private View initEmpty() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ImageView iconEmpty = (ImageView)view.findViewById(R.id.icon_empty);
        iconEmpty.setImageResource(R.mipmap.empty_exchange_record);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvTitle.setText("暂无兑换记录");
        return view;
    }

    @Override
    public void initPresenter() {
        recordListPresenter = new ExchangeRecordListPresenter(this);
        showLoadingDialog();
        loadData(page);
    }

    private void loadData(int page) {
        recordListPresenter.exchangeRecord(page);
    }

    @Override
    public void refreshData(List<ExchangeRecordBean> info) {
        dismissDialog();
        recordBeanList.clear();
        recordBeanList.addAll(info);
        drillRecordingAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<ExchangeRecordBean> loadMore) {
        // page is left alone here because onLoadMore has already raised it.
        recordBeanList.addAll(loadMore);
        drillRecordingAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Example: a load-more for page 3 fails, so page drops back to 2 and the next load-more
        // asks for 3 again. At page 1 nothing is undone, because refresh and the first load never
        // raised it.
        if (page > 1) {
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        recordBeanList.clear();
        // Marks the adapter as having loaded an empty result, alongside the empty view set in
        // initView.
        drillRecordingAdapter.setLoadEmpty(true);
        drillRecordingAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }
}

/*
 * Shows the coin balance and a paged list of coin records. A header holding the balance and an
 * exchange button is added above the records in the XRecyclerView. The pull-to-refresh and
 * load-more listeners send page numbers to CoinRecordPresenter. Its callbacks then replace, append
 * to or clear recordList and end the refresh or load-more animation. The page field is shared by
 * the listener, onResume and loadingError. Every onResume reloads page 1.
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
import com.lannovia.milai.model.bean.mine.CoinRecordBean;
import com.lannovia.milai.presenter.mine.CoinRecordPresenter;
import com.lannovia.milai.ui.mine.drill.adapter.DrillAdapter;
import com.lannovia.milai.view.INewsListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @Describe 积分明细
 */
public class DrillActivity extends BaseActivity implements INewsListView<CoinRecordBean.ListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private CoinRecordPresenter coinRecordPresenter;

    private List<CoinRecordBean.ListBean> recordList;
    private DrillAdapter drillAdapter;
    private TextView tvDrillNum;

    /**
     * Last requested page, starting at 1. onLoadMore raises it before requesting, and loadingError
     * lowers it again after a failure.
     */
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("米来钻");
        setTitleRightText("米来钻规则");
        setTitleRightTextColor(getResources().getColor(R.color.color_636f87));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DrillActivity.this, CoinRuleActivity.class));
            }
        });
        // The throwaway RelativeLayout parent with attachToRoot false only resolves layout params.
        // The view itself becomes the list header.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_drill, new RelativeLayout(this), false);
        TextView tvExchange = inflate.findViewById(R.id.tv_exchange);
        // Kept as a field because onCount writes the balance into this header view later.
        tvDrillNum = inflate.findViewById(R.id.tv_drill_num);
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DrillActivity.this, DrillExchangeActivity.class));
            }
        });
        recyclerView.addHeaderView(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordList = new ArrayList<>();
        // The callbacks below change recordList and then call notifyDataSetChanged, so the adapter
        // must be built on this same list.
        drillAdapter = new DrillAdapter(recordList);
        drillAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(drillAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData(page);
            }
        });
    }

    private View initEmpty() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_account_empty, new RelativeLayout(this), false);
        ImageView iconEmpty = view.findViewById(R.id.icon_empty);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        iconEmpty.setImageResource(R.mipmap.empty_drill);
        tvTitle.setText("暂无积分明细");
        return view;
    }

    @Override
    public void initPresenter() {
        coinRecordPresenter = new CoinRecordPresenter(this);
        // No request is sent here; onResume sends the first one. refreshData, loadingError or
        // emptyData then dismisses this dialog.
        showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads page 1 on every resume, so the list and balance reload after returning from the
        // rule or exchange screens.
        page = 1;
        loadData(page);
    }

    private void loadData(int page) {
        coinRecordPresenter.coinRecord(page);
    }

    @Override
    public void onCount(String coin) {
        tvDrillNum.setText(coin);
    }

    @Override
    public void refreshData(List<CoinRecordBean.ListBean> list) {
        dismissDialog();
        // A refresh replaces the whole list with page 1's records.
        recordList.clear();
        recordList.addAll(list);
        drillAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<CoinRecordBean.ListBean> list) {
        // Load-more appends the next page. It does not dismiss the dialog, since only refreshes
        // show one.
        recordList.addAll(list);
        drillAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Rolls back a failed load-more so the next scroll asks for the same page. Example: page 2
        // to 3 fails, page returns to 2, and the next onLoadMore requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        // Both completions are ended because the error could come from either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        recordList.clear();
        // Clears the records and switches the adapter to the empty layout built in initEmpty.
        drillAdapter.setLoadEmpty(true);
        drillAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coinRecordPresenter.detachView(this);
    }
}

/*
 * Shows a paged list of exchangeable items from ExchangeListPresenter in a pull-to-refresh
 * XRecyclerView. Tapping an item opens the confirm screen, and the title's right text opens the
 * exchange records. initPresenter loads page 1 behind a loading dialog. The presenter then answers
 * through refreshData, upLoadData, emptyData, noMoreData or loadingError, which update the shared
 * list and the widget's refresh and load-more states. The page counter is raised in upLoadData and
 * reset to 1 on pull-to-refresh.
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
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.presenter.mine.ExchangeListPresenter;
import com.lannovia.milai.ui.mine.drill.adapter.DrillExchangeAdapter;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 米来钻兑换
 */
public class DrillExchangeActivity extends BaseActivity implements IListView<ExchangeBean> {

    /**
     * Set by DrillExchangeActivity_ViewBinding from R.id.recyclerView.
     */
    XRecyclerView recyclerView;

    private int page = 1;
    /**
     * The adapter is built over this same list instance, so the callbacks change it in place and
     * then notify the adapter.
     */
    private List<ExchangeBean> exchangeBeanList;
    private DrillExchangeAdapter drillExchangeAdapter;
    private ExchangeListPresenter exchangeListPresenter;

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("米来钻兑换");
        setTitleRightText("兑换记录");
        setTitleRightTextColor(getResources().getColor(R.color.color_636f87));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrillExchangeActivity.this, DrillRecordingActivity.class));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        exchangeBeanList = new ArrayList<>();
        drillExchangeAdapter = new DrillExchangeAdapter(exchangeBeanList, this);
        // The adapter holds this view for the empty case; emptyData later sets the adapter's
        // load-empty flag.
        drillExchangeAdapter.setEmptyView(initEmpty());
        recyclerView.setAdapter(drillExchangeAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and refreshData then replaces the whole
                // list.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // page is advanced only when the result arrives; after an error the next
                // load-more asks for the same page again.
                loadData(page + 1);
            }
        });
        drillExchangeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ExchangeBean>() {
            @Override
            public void onItemClick(View view, int position, ExchangeBean data) {
                // The item's id travels under the "id" extra to DrillConfirmActivity.
                startActivity(new Intent(DrillExchangeActivity.this, DrillConfirmActivity.class).putExtra("id", data.getId()));
            }
        });
    }

    private View initEmpty() {
        // Inflated against a throwaway RelativeLayout with attachToRoot false. The root's layout
        // params are resolved, but the view is not added to any parent.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ImageView iconEmpty = (ImageView)view.findViewById(R.id.icon_empty);
        iconEmpty.setImageResource(R.mipmap.empty_exchange_record);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvTitle.setText("暂无商品内容");
        return view;
    }

    @Override
    public void initPresenter() {
        exchangeListPresenter = new ExchangeListPresenter(this);
        showLoadingDialog();
        loadData(page);
    }

    private void loadData(int page) {
        exchangeListPresenter.exchangeList(page);
    }

    @Override
    public void refreshData(List<ExchangeBean> info) {
        dismissDialog();
        exchangeBeanList.clear();
        exchangeBeanList.addAll(info);
        drillExchangeAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<ExchangeBean> loadMore) {
        // Example: after a refresh, page is 1 and load-more requests 2. Only this callback raises
        // page to 2, so the next load-more asks for 3.
        page++;
        exchangeBeanList.addAll(loadMore);
        drillExchangeAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both completion calls are made because the failed request may have been a refresh or a
        // load-more, and whichever indicator was running must stop.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        // Earlier rows are dropped, so only the empty state remains.
        exchangeBeanList.clear();
        drillExchangeAdapter.setLoadEmpty(true);
        drillExchangeAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Tells XRecyclerView that no further pages exist, so it stops offering load-more.
        recyclerView.setNoMore(true);
    }
}

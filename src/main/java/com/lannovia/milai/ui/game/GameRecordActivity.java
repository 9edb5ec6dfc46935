/*
 * Shows the user's game records as a paged list with pull-to-refresh and load-more. initPresenter
 * asks the presenter for page 1, and the presenter answers through the IListView callbacks.
 * refreshData replaces the list, upLoadData appends to it, emptyData clears it and switches the
 * adapter to its empty state, and noMoreData stops further paging. The page counter is shared by
 * the refresh, load-more and error paths. The adapter holds the same list instance this class
 * edits in place, so every change is followed by notifyDataSetChanged.
 */
package com.lannovia.milai.ui.game;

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
import com.lannovia.milai.model.bean.game.GameRecordBean;
import com.lannovia.milai.presenter.game.GameRecordListPresenter;
import com.lannovia.milai.ui.game.adapter.GameRecordAdapter;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.widget.mlayout.DensityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameRecordActivity extends BaseActivity implements IListView<GameRecordBean> {

    /**
     * Package-private so the generated binding class can assign it; it is only valid between
     * binding and unbind.
     */
    XRecyclerView recyclerView;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;

    /**
     * Handed to the adapter in initView and never reassigned afterwards; the callbacks clear and
     * fill it in place so the adapter keeps seeing the same list.
     */
    private List<GameRecordBean> list;
    private GameRecordAdapter gameRecordAdapter;
    private GameRecordListPresenter gameRecordListPresenter;

    @Override
    public void initView() {
        showTitleView("闯关记录");

        recyclerView.setPadding(0, DensityUtil.fitHeightPx(24), 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        gameRecordAdapter = new GameRecordAdapter(list);
        // The empty view is prepared here; emptyData later flags the adapter with
        // setLoadEmpty(true).
        gameRecordAdapter.setEmptyView(initEmpty());
        recyclerView.setAdapter(gameRecordAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and its result arrives in refreshData,
                // which replaces the whole list.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request and is rolled back in loadingError,
                // so a failed load-more asks for the same page next time.
                page++;
                loadData(page);
            }
        });

        gameRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GameRecordBean>() {
            @Override
            public void onItemClick(View view, int position, GameRecordBean bean) {
                // The bean's id is a String and is parsed to an int for the "id" extra, so a
                // non-numeric id throws NumberFormatException.
                startActivity(new Intent(GameRecordActivity.this, GameDetailActivity.class)
                        .putExtra("id", Integer.parseInt(bean.getId())));
            }
        });
    }

    private View initEmpty() {
        // A throwaway RelativeLayout is passed as the parent only so the layout's params resolve;
        // with attach set to false the view is returned detached.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty,
                new RelativeLayout(this), false);
        ImageView ivEmpty = emptyView.findViewById(R.id.icon_empty);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        ivEmpty.setImageResource(R.mipmap.empty_game_record);
        tvTitle.setText("闯关记录为空");
        return emptyView;
    }

    @Override
    public void initPresenter() {
        gameRecordListPresenter = new GameRecordListPresenter(this);
        // The loading dialog is dismissed by whichever result callback comes back first.
        showLoadingDialog();
        loadData(page);
    }

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    private void loadData(int page) {
        gameRecordListPresenter.gameRecord(page);
    }

    @Override
    public void refreshData(List<GameRecordBean> list) {
        // Dismissing the dialog here covers the initial load, which is the only load that shows
        // one.
        dismissDialog();
        this.list.clear();
        this.list.addAll(list);
        gameRecordAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<GameRecordBean> list) {
        // Appends without dismissing a dialog, because load-more is started without one.
        this.list.addAll(list);
        gameRecordAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // For example, if loading page 3 fails the counter falls back to 2, and the next load-more
        // asks for 3 again; a failed page-1 load leaves it at 1.
        if (page > 1) {
            page--;
        }
        // Both completions are ended because the failed request may have been either a refresh or
        // a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        list.clear();
        // Clearing first means the adapter's empty state never shows stale rows.
        gameRecordAdapter.setLoadEmpty(true);
        gameRecordAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }
}

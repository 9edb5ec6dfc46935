/*
 * Lists promotion materials of one fixed type in a pull-to-refresh, load-more list and lets the
 * user copy an item's text to the clipboard. initView builds the list, the adapter and the
 * listeners. initPresenter then creates the presenter and, outside search mode, requests page 1;
 * later requests come from refresh, load-more or setSearch. The presenter answers through the
 * IListView callbacks, which replace or append rows, show the empty state or stop paging, and each
 * dismisses the dialog that loadData opened.
 */
package com.lannovia.milai.ui.mine.promotion.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.presenter.mine.MaterialListPresenter;
import com.lannovia.milai.ui.mine.promotion.adapter.AnswerAdapter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonCopyViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends BaseFragment implements IListView<MaterialBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Material type sent unchanged with every request.
     */
    private int type = 3;
    /**
     * Last page requested; reset to 1 by every refresh.
     */
    private int page = 1;

    private boolean isSearch;
    /**
     * Search term sent with every request; null until setSearch is called.
     */
    private String search;

    private MaterialListPresenter materialListPresenter;
    private List<MaterialBean> materialBeans;
    private AnswerAdapter answerAdapter;

    /**
     * Stores the search-mode flag in the arguments, where initView reads it back.
     */
    public static AnswerFragment getInstance(boolean isSearch) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSearch", isSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        isSearch = getArguments().getBoolean("isSearch", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        materialBeans = new ArrayList<>();
        answerAdapter = new AnswerAdapter(materialBeans);
        answerAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(answerAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which also keeps loadingError from stepping
                // the page below 1.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request goes out, and a failed load-more steps
                // it back.
                page++;
                loadData(page);
            }
        });

        answerAdapter.setIonCopyViewClickListener(new IonCopyViewClickListener() {
            @Override
            public void onCopyClick(View view, String textMsg) {
                // Puts the item text on the system clipboard as plain text labelled "copy", then
                // confirms with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity()
                        .getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copy", textMsg);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show("复制成功");
            }
        });
    }

    public void setSearch(String search) {
        // The term is stored before refreshing, so any request the refresh starts carries it; in
        // search mode this is where loading first happens.
        this.search = search;
        recyclerView.refresh();
    }

    @Override
    public void initPresenter() {
        materialListPresenter = new MaterialListPresenter(this);
        // isSearch is set in initView, so this check depends on initView having run first; in
        // search mode nothing loads until setSearch.
        if (!isSearch) {
            loadData(page);
        }
    }

    private void loadData(int page) {
        // Each request opens a loading dialog that every presenter callback dismisses.
        showLoadingDialog(getActivity());
        materialListPresenter.materialList(type, page, search);
    }

    /**
     * 空页面
     */
    private View initEmpty() {
        View emptyLayout = inflater.inflate(R.layout.view_empty,
                viewGroup, false);
        ImageView iconEmpty = emptyLayout.findViewById(R.id.icon_empty);
        iconEmpty.setImageResource(isSearch ? R.mipmap.empty_search : R.mipmap.empty_content);
        TextView tv_title = emptyLayout.findViewById(R.id.tv_title);
        tv_title.setText(isSearch ? "未搜索到相关内容" : "暂无相关内容");
        return emptyLayout;
    }

    @Override
    public void refreshData(List<MaterialBean> data) {
        dismissDialog();
        // Replaces the contents of the list given to the adapter, notifies it and ends the
        // pull-to-refresh.
        materialBeans.clear();
        materialBeans.addAll(data);
        answerAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<MaterialBean> data) {
        dismissDialog();
        materialBeans.addAll(data);
        answerAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Only a failed load-more has advanced the page: with page 3 shown, load-more asks for 4,
        // and on failure page goes back to 3, so the next load-more asks for 4 again.
        if (page > 1) {
            page--;
        }
        // Both completion calls run because the failure may belong to either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        materialBeans.clear();
        // Sets the adapter's empty flag before notifying, so the redraw sees the flag together
        // with the cleared list.
        answerAdapter.setLoadEmpty(true);
        answerAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        dismissDialog();
        // Stops further load-more; rows already shown stay.
        recyclerView.setNoMore(true);
    }
}

/*
 * Shows video materials (type 4), either as a plain list or as search results, and copies an
 * item's title to the clipboard when its copy button is pressed. getInstance stores the search
 * mode in the arguments, and initView reads it back. In plain mode, initPresenter loads page 1 at
 * once. In search mode nothing loads until setSearch stores a query and refreshes the list.
 * Results come back through the IListView callbacks, which edit materialBeans in place and end the
 * list's refresh or load-more state; page is stepped back after a failed load-more.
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
import com.lannovia.milai.ui.mine.promotion.adapter.VideoAdapter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonCopyViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发素材-视频
 */
public class VideoFragment extends BaseFragment implements IListView<MaterialBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private int type = 4;
    private int page = 1;
    /**
     * Query sent with every request; it stays null until setSearch runs, including in plain mode.
     */
    private String search;
    /**
     * Chooses whether initPresenter loads immediately and which empty-state icon and text are
     * shown.
     */
    private boolean isSearch;
    private List<MaterialBean> materialBeans;
    private VideoAdapter videoAdapter;
    private MaterialListPresenter materialListPresenter;


    /**
     * Use this factory so the search flag travels in the arguments bundle and is read back in
     * initView.
     */
    public static VideoFragment getInstance(boolean isSearch) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", isSearch);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        // getArguments() is null unless the fragment was created through getInstance, and this
        // call would then throw.
        isSearch = getArguments().getBoolean("isSearch", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        materialBeans = new ArrayList<>();
        videoAdapter = new VideoAdapter(materialBeans);
        videoAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1 with whatever query is currently stored in
                // search.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page counter is advanced before the request and is rolled back if
                // loadingError follows.
                page++;
                loadData(page);
            }
        });
        videoAdapter.setIonCopyViewClickListener(new IonCopyViewClickListener() {
            @Override
            public void onCopyClick(View copyView, String copyTitle) {
                // Copies the row's title as plain text under the label "copy", then confirms with
                // a toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy", copyTitle);
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功");
            }
        });
    }


    /**
     * The view must already be bound, since refresh() is called on recyclerView. The refresh goes
     * through the onRefresh listener above, which resets page to 1 and loads with the new query.
     */
    public void setSearch(String search) {
        this.search = search;
        recyclerView.refresh();
    }

    @Override
    public void initPresenter() {
        materialListPresenter = new MaterialListPresenter(this);
        // In search mode the first request waits for setSearch, so no query-less search is sent on
        // start.
        if (!isSearch) loadData(page);
    }

    private void loadData(int page) {
        showLoadingDialog(getActivity());
        materialListPresenter.materialList(type, page, search);
    }


    private View initEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView iconEmpty = emptyView.findViewById(R.id.icon_empty);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        // The search state gets the search icon and a "nothing found" message; the plain list gets
        // the general empty-content art.
        iconEmpty.setImageResource(isSearch ? R.mipmap.empty_search : R.mipmap.empty_content);
        tvTitle.setText(isSearch ? "未搜索到相关内容" : "暂无相关内容");
        return emptyView;
    }

    @Override
    public void refreshData(List<MaterialBean> data) {
        dismissDialog();
        // Clearing first makes a refresh replace the rows, including when a new search query
        // starts over.
        materialBeans.clear();
        materialBeans.addAll(data);
        videoAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<MaterialBean> data) {
        dismissDialog();
        // A load-more page is appended after the existing rows.
        materialBeans.addAll(data);
        videoAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both states are ended because the failure may follow either a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Rolls back the advance from onLoadMore: a failed page 2 leaves page at 1 again. Page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void emptyData() {
        dismissDialog();
        materialBeans.clear();
        // Sets the adapter's empty flag after the rows are cleared, before notifying it.
        videoAdapter.setLoadEmpty(true);
        videoAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        dismissDialog();
        recyclerView.setNoMore(true);
    }
}

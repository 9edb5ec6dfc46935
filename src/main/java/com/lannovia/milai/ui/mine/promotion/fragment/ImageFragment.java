/*
 * Shows the image materials (type 1) in a pull-to-refresh, load-more list and opens a dialog for a
 * tapped image. initPresenter creates the presenter and requests page 1. The presenter answers
 * through the IListView callbacks. Each callback dismisses the loading dialog, replaces or appends
 * to imageList, and ends the list's refresh or load-more state. The page field is shared between
 * the loading listener and loadingError, which steps it back after a failed load-more.
 */
package com.lannovia.milai.ui.mine.promotion.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.presenter.mine.MaterialListPresenter;
import com.lannovia.milai.ui.mine.promotion.adapter.ImageAdapter;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.widget.dialog.ImageDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发素材-图片
 */
public class ImageFragment extends BaseFragment implements IListView<MaterialBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Material category sent with every request; the video list sends 4 instead.
     */
    private int type = 1;
    private int page = 1;
    private List<MaterialBean> imageList;
    private ImageAdapter imageAdapter;
    private MaterialListPresenter materialListPresenter;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imageList = new ArrayList<>();
        // The adapter holds this same list instance, so the callbacks below must change its
        // contents in place rather than assign a new list.
        imageAdapter = new ImageAdapter(imageList);
        imageAdapter.setEmptyLayout(initContentEmpty());
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down starts over from the first page.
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
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MaterialBean>() {
            @Override
            public void onItemClick(View view, int position, MaterialBean item) {
                // The dialog is built from the tapped item's url and is not kept in a field.
                new ImageDialog(getActivity(), item.getUrl());
            }
        });
    }

    @Override
    public void initPresenter() {
        materialListPresenter = new MaterialListPresenter(this);
        loadData(page);
    }

    private void loadData(int page) {
        showLoadingDialog(getActivity());
        // This screen has no search, so an empty string is sent as the query.
        materialListPresenter.materialList(type, page, "");
    }

    private View initContentEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView iconEmpty = emptyView.findViewById(R.id.icon_empty);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        iconEmpty.setImageResource(R.mipmap.empty_content);
        tvTitle.setText("暂无相关内容");
        return emptyView;
    }

    @Override
    public void refreshData(List<MaterialBean> data) {
        dismissDialog();
        // Clearing before adding makes a refresh replace every row instead of stacking page 1 on
        // top of the old rows.
        imageList.clear();
        imageList.addAll(data);
        imageAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<MaterialBean> data) {
        dismissDialog();
        // Load-more appends the new page after the rows already shown.
        imageList.addAll(data);
        imageAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Undoes the advance made in onLoadMore: if page 3 fails, page drops back to 2, so the
        // next load-more asks for 3 again. Page 1 is never decremented, so a failed refresh stays
        // at 1.
        if (page > 1) {
            page--;
        }
        // Both completion calls are made because the failure may follow either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        imageList.clear();
        // Sets the adapter's empty flag after the rows are cleared, before notifying it.
        imageAdapter.setLoadEmpty(true);
        imageAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        dismissDialog();
        // Marks the end of the list so no further page is requested.
        recyclerView.setNoMore(true);
    }
}

/*
 * Shows one type of saved collection as a paged list with pull-to-refresh, load-more and
 * swipe-to-delete. initView reads the type from the arguments and wires up the list, and
 * initPresenter then shows a loading dialog and requests page 1. CollectionPresenter reports back
 * through refreshData, upLoadData, emptyData, noMoreData or loadingError. page is shared by these
 * callbacks and the loading listener. A row tap opens the details screen, or the login screen for
 * a signed-out user. Delete sends a request through SaveLabelPresenter and drops the row locally
 * at once.
 */
package com.lannovia.milai.ui.mine.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.mine.CollectionPresenter;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.collection.adapter.EarlyAdapter;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class EarlyCollectionFragment extends BaseFragment implements IListView<CollectionBean>, ISimpleView {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private CollectionPresenter collectionPresenter;
    private SaveLabelPresenter saveLabelPresenter;
    private EarlyAdapter earlyAdapter;
    private List<CollectionBean> earlyList;

    /**
     * page is the last page asked for; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Stays 0 until initView replaces it with the value from the arguments.
     */
    private int type = 0;

    public EarlyCollectionFragment() {
    }

    public EarlyCollectionFragment(int type) {
        // The type travels in the arguments, so that a fragment the system recreates keeps it.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        // This needs arguments holding "type", which the int constructor supplies.
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // refreshData, upLoadData and emptyData all change this list in place, so the adapter,
        // which was built on it, sees each change.
        earlyList = new ArrayList<>();
        earlyAdapter = new EarlyAdapter(earlyList);
        earlyAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(earlyAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(type, page);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request and is rolled back if the request
                // fails.
                page++;
                loadData(type, page);
            }
        });

        earlyAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A signed-out user is sent to the login screen and the details screen is not
                // opened.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The details screen receives the row's id as an Integer and the fixed type 1.
                intent.putExtra("id", Integer.valueOf(earlyList.get(position).getId()));
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                // The delete request takes the row's id with 1 and 0. The row is removed at once,
                // without waiting for the result, and position must index earlyList.
                saveLabelPresenter.getCollectionApi(Integer.valueOf(earlyList.get(position).getId()), 1, 0);
                earlyList.remove(position);
                earlyAdapter.notifyDataSetChanged();
            }
        });
    }

    private View initEmpty() {
        View view = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ((ImageView) view.findViewById(R.id.icon_empty)).setImageResource(R.mipmap.empty_collection);
        ((TextView) view.findViewById(R.id.tv_title)).setText("没有相关收藏");
        return view;
    }

    @Override
    public void initPresenter() {
        // Both presenters report back to this fragment.
        collectionPresenter = new CollectionPresenter(this);
        saveLabelPresenter = new SaveLabelPresenter(this);

        // This relies on initView having run first, since type comes from it and the callbacks
        // fill earlyList. The dialog is dismissed in refreshData, emptyData or loadingError.
        showLoadingDialog(getActivity());
        loadData(type, page);
    }

    private void loadData(int type, int page) {
        collectionPresenter.getCollectionApi(type, page);
    }

    @Override
    public void refreshData(List<CollectionBean> list) {
        dismissDialog();
        // Refreshing replaces the whole list rather than adding to it.
        earlyList.clear();
        earlyList.addAll(list);
        recyclerView.refreshComplete();
        earlyAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadData(List<CollectionBean> list) {
        // A load-more page is appended after the rows already shown.
        earlyList.addAll(list);
        earlyAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // This rolls back the increment from onLoadMore. For example, a failed request for page 3
        // leaves page at 2, so the next load-more asks for 3 again, while a failed refresh stays
        // at 1.
        if (page > 1) {
            page--;
        }
        // Both are ended, because the error does not say whether a refresh or a load-more was
        // running.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        earlyList.clear();
        // The empty flag is set on the adapter after the list is cleared, before the redraw.
        earlyAdapter.setLoadEmpty(true);
        earlyAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // This tells XRecyclerView that no further pages exist.
        recyclerView.setNoMore(true);
    }

    @Override
    public void reqError() {

    }

    @Override
    public void reqSuccess(String msg) {

    }
}

/*
 * Shows one type of saved collection as a paged list with pull-to-refresh, load-more and
 * swipe-to-delete. The type is kept in the fragment arguments and read in initView, which also
 * builds the list and its listeners. initPresenter then shows a loading dialog and asks
 * CollectionPresenter for page 1. The presenter's callbacks replace, append or clear kitList and
 * end the XRecyclerView refresh or load-more state. Delete sends a request through
 * SaveLabelPresenter, and a row tap opens the details screen for a signed-in user.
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
import com.lannovia.milai.ui.mine.collection.adapter.KitAdapter;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class KitCollectionFragment extends BaseFragment implements IListView<CollectionBean>, ISimpleView {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private CollectionPresenter collectionPresenter;
    private SaveLabelPresenter saveLabelPresenter;
    private KitAdapter kitAdapter;
    private List<CollectionBean> kitList;

    /**
     * page tracks the last page asked for; refresh sets it back to 1, load-more raises it, and a
     * failure lowers it.
     */
    private int page = 1;
    /**
     * Zero until initView reads the value from the arguments.
     */
    private int type;

    public KitCollectionFragment() {
    }

    public KitCollectionFragment(int type) {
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
        // getArguments must hold "type", as set by the int constructor.
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter holds this very list, so in-place changes in the callbacks show after
        // notifyDataSetChanged.
        kitList = new ArrayList<>();
        kitAdapter = new KitAdapter(kitList);
        kitAdapter.setEmptyLayout(initEmpty());
        recyclerView.setAdapter(kitAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(type, page);
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before loading and is rolled back if the request
                // fails.
                page++;
                loadData(type, page);
            }
        });

        kitAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The login check comes first, so a signed-out tap never reaches the details
                // screen.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The details screen gets the row's id as an Integer and the fixed type 2.
                intent.putExtra("id", Integer.valueOf(kitList.get(position).getId()));
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                // The delete request passes the row's id with 2 and 0, then the row is removed
                // locally without waiting for the response. position must be an index into
                // kitList.
                saveLabelPresenter.getCollectionApi(Integer.valueOf(kitList.get(position).getId()), 2, 0);
                kitList.remove(position);
                kitAdapter.notifyDataSetChanged();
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
        // Callbacks from both presenters come back to this fragment through its view interfaces.
        collectionPresenter = new CollectionPresenter(this);
        saveLabelPresenter = new SaveLabelPresenter(this);

        // type is read in initView, so that must already have run, or page 1 would be asked for
        // with type 0. The dialog closes in refreshData, emptyData or loadingError.
        showLoadingDialog(getActivity());
        loadData(type, page);
    }

    private void loadData(int type, int page) {
        collectionPresenter.getCollectionApi(type, page);
    }

    @Override
    public void refreshData(List<CollectionBean> list) {
        dismissDialog();
        // A refresh result replaces everything shown.
        kitList.clear();
        kitList.addAll(list);
        recyclerView.refreshComplete();
        kitAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadData(List<CollectionBean> list) {
        // Rows from load-more are added after the existing ones.
        kitList.addAll(list);
        kitAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // The increment from onLoadMore is undone. For example, if loading page 4 fails, page
        // returns to 3, and a failed refresh at page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // Both states are ended, since either kind of request may have failed.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        kitList.clear();
        // The adapter is marked empty once the list has been cleared, before the redraw.
        kitAdapter.setLoadEmpty(true);
        kitAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Load-more stops because the presenter found no further pages.
        recyclerView.setNoMore(true);
    }

    @Override
    public void reqError() {

    }

    @Override
    public void reqSuccess(String msg) {

    }
}

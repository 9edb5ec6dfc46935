/*
 * Shows one label's paged list of items for type 2, with pull to refresh, load more and a floating
 * button that scrolls back to the top. The label id travels from getInstance through the arguments
 * bundle and is parsed in initView, and every request goes through ListPresenter with that id, the
 * page counter and a page size of 10. The presenter answers through the IListView callbacks:
 * refreshData replaces the list, upLoadData appends a page, emptyData clears it, noMoreData stops
 * load more and loadingError undoes a failed page step. Opening an item needs a logged-in user.
 */
package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.presenter.find.ListPresenter;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.adapter.ParentingAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.yancy.gallerypick.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentingSubclassFragment extends BaseFragment implements IListView<ListBean> {

    XRecyclerView rcvParenting;
    FloatingActionButton fabAdd;
    /**
     * Numeric form of the label id string stored by getInstance.
     */
    private int id;
    /**
     * Given to the adapter in initView; the callbacks change this list in place before notifying.
     */
    private ArrayList<ListBean> kitListBeans;
    private ListPresenter kitListPresenter;
    private ParentingAdapter parentingAdapter;
    private int type = 2;
    /**
     * One-based number of the last requested page.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * The id is kept as a string in the arguments, which Android restores when the fragment is
     * recreated, and is parsed to an int in initView.
     */
    public static Fragment getInstance(String id) {
        Fragment fragment = new ParentingSubclassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_early_inner, viewGroup, false);
    }

    @Override
    public void initView() {
        // Integer.valueOf throws NumberFormatException if the label id is not a whole number, and
        // getArguments must hold the bundle set in getInstance.
        id = Integer.valueOf(getArguments().getString("id"));
        // Hidden without animation at start; the scroll listener below shows it once the list is
        // scrolled down.
        fabAdd.hide(false);
        kitListBeans = new ArrayList<>();
        rcvParenting.setLayoutManager(new LinearLayoutManager(getActivity()));

        parentingAdapter = new ParentingAdapter(kitListBeans);
        parentingAdapter.setEmptyLayout(initEmpty());
        rcvParenting.setAdapter(parentingAdapter);

        rcvParenting.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so the answer comes through refreshData and
                // replaces the list.
                page = 1;
                loadData(id, page);
            }

            @Override
            public void onLoadMore() {
                // The page is increased before the request and is rolled back in loadingError if
                // it fails, so the next load more asks for that page again.
                page++;
                loadData(id, page);
            }
        });
        parentingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View view, int position, ListBean data) {
                // Users who are not logged in go to login instead of the details screen.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    // The item id is a string in ListBean and is parsed to an int here; type 2
                    // matches the category this fragment lists.
                    intent.putExtra("id", Integer.valueOf(data.getId()));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });

        fabAdd.attachToRecyclerView(rcvParenting, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
                fabAdd.hide();
            }

            @Override
            public void onScrollUp() {
                fabAdd.show();
            }
        }, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // The button shows once the first visible position is past 1, for example at
                    // position 2, and hides at 0 or 1; this runs alongside the scroll-direction
                    // callbacks, so each scroll event can change its state.
                    if (linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                        fabAdd.show();
                    } else {
                        fabAdd.hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                // Moves the list back to position 0 through the helper, then hides the button.
                UIUtils.MoveToPosition(manager, rcvParenting, 0);
                fabAdd.hide();
            }
        });
    }

    /**
     * Builds the view the adapter uses when the list is empty, with a fixed image and title.
     */
    private View initEmpty() {
        View view = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ((ImageView) view.findViewById(R.id.icon_empty)).setImageResource(R.mipmap.empty_content);
        ((TextView) view.findViewById(R.id.tv_title)).setText("暂无相关内容");
        return view;
    }

    private void loadData(int id, int page) {
        // Sends the same type and page size as the first load, so each page request asks for 10
        // items.
        kitListPresenter.getListApi(id, type, page, limit);
    }

    @Override
    public void initPresenter() {
        // Uses the id parsed in initView, so initView must have run first; only this first request
        // shows the loading dialog, while refresh and load more use the list's own indicators.
        kitListPresenter = new ListPresenter(this);
        showLoadingDialog(getActivity());
        kitListPresenter.getListApi(id, type, page, limit);
    }

    @Override
    public void refreshData(List<ListBean> infoBeans) {
        // Also ends the pull-to-refresh indicator; this answers both the first load and every
        // refresh.
        dismissDialog();
        kitListBeans.clear();
        kitListBeans.addAll(infoBeans);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.refreshComplete();
    }

    @Override
    public void upLoadData(List<ListBean> infoBeans) {
        // Appends after the current items, so page 2 with 10 items grows a list of 10 to 20.
        kitListBeans.addAll(infoBeans);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both indicators are ended because the failure can come from a refresh or a load more.
        rcvParenting.refreshComplete();
        rcvParenting.loadMoreComplete();
        // A failed first load or refresh keeps page at 1, since there is no earlier page to go
        // back to.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void emptyData() {
        dismissDialog();
        // Clears items left from an earlier response so they do not remain behind the empty state.
        kitListBeans.clear();
        // The adapter is flagged before the redraw so the redraw reflects the empty state.
        parentingAdapter.setLoadEmpty(true);
        parentingAdapter.notifyDataSetChanged();
        rcvParenting.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Only marks the end of paging; the list and page counter stay as they are.
        rcvParenting.setNoMore(true);
    }

}

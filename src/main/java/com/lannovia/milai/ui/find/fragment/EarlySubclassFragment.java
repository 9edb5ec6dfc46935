/*
 * Shows the paged content list for one label, whose id is passed as a string argument and parsed
 * to an int. Each page request sends that id, type 1, the page number and a limit of 10 to the
 * presenter. Results come back through the IListView callbacks: refreshData replaces the rows,
 * upLoadData appends them, and an empty result switches the adapter to an empty layout. A floating
 * button appears once the list has scrolled past its first rows and takes the list back to the
 * top. Tapping a row opens its detail screen, or the login screen for a guest.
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
import com.lannovia.milai.ui.find.adapter.EarlyAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.yancy.gallerypick.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 类说明：早教分类列表
 */

public class EarlySubclassFragment extends BaseFragment implements IListView<ListBean> {

    @BindView(R.id.rlv_early)
    XRecyclerView rlvEarly;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    private EarlyAdapter earlyAdapter;
    private ArrayList<ListBean> cheatsListBeans;
    private ListPresenter cheatsListPresenter;

    /**
     * The argument is stored under the key "id" even though the parameter is named type. It must
     * be an integer string, because initView parses it with Integer.valueOf, which throws
     * NumberFormatException otherwise.
     */
    public static Fragment getInstance(String type) {
        EarlySubclassFragment fragment = new EarlySubclassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_early_inner, viewGroup, false);
    }

    /**
     * Page last requested. onLoadMore raises it before the request is made.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private int id;
    private int type = 1;


    @Override
    public void initView() {
        id = Integer.valueOf(getArguments().getString("id"));
        // Starts hidden and is shown only once the list scrolls.
        fabAdd.hide(false);
        cheatsListBeans = new ArrayList<>();
        rlvEarly.setLayoutManager(new LinearLayoutManager(getActivity()));
        earlyAdapter = new EarlyAdapter(cheatsListBeans);
        earlyAdapter.setEmptyLayout(initEmpty());
        rlvEarly.setAdapter(earlyAdapter);

        // The direction listener shows the button on scrolling up and hides it on scrolling down.
        // The scroll listener shows or hides it by position instead.
        fabAdd.attachToRecyclerView(rlvEarly, new ScrollDirectionListener() {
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
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    // Example: when item 3 is the first visible row the button is shown, and when
                    // item 1 or 0 is first it is hidden.
                    if (firstVisibleItem > 1) {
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
                UIUtils.MoveToPosition(new LinearLayoutManager(getActivity()), rlvEarly, 0);
                // Hidden after the jump, since the list is now at the top.
                fabAdd.hide();
            }
        });


        rlvEarly.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1.
                page = 1;
                loadData(id, page);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request and rolled back on error, so a failed page is
                // asked for again next time.
                page = page + 1;
                loadData(id, page);
            }
        });
        earlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View view, int position, ListBean cheatsListBean) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("id", Integer.valueOf(cheatsListBean.getId()));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

    }

    private View initEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView iconEmpty = emptyView.findViewById(R.id.icon_empty);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        iconEmpty.setImageResource(R.mipmap.empty_content);
        tvTitle.setText("暂无相关内容");
        return emptyView;
    }


    private void loadData(int id, int page) {
        // Unlike the label screen, no loading dialog is shown here before the request.
        cheatsListPresenter.getListApi(id, type, page, limit);
    }

    @Override
    public void initPresenter() {
        cheatsListPresenter = new ListPresenter(this);
        loadData(id, page);
    }

    @Override
    public void refreshData(List<ListBean> cheatsListBeanList) {
        dismissDialog();
        cheatsListBeans.clear();
        cheatsListBeans.addAll(cheatsListBeanList);
        rlvEarly.refreshComplete();
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.refreshComplete();
    }

    @Override
    public void upLoadData(List<ListBean> cheatsListBeanList) {
        // page was already raised in onLoadMore, so nothing is counted here.
        cheatsListBeans.addAll(cheatsListBeanList);
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Example: page 2 fails, page goes back to 1, and the next load-more asks for page 2
        // again. The lower limit of 1 means a failed refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        rlvEarly.refreshComplete();
        rlvEarly.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        cheatsListBeans.clear();
        // Flags the adapter as empty; the layout given to setEmptyLayout in initView was built for
        // this state.
        earlyAdapter.setLoadEmpty(true);
        earlyAdapter.notifyDataSetChanged();
        rlvEarly.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Stops further load-more requests.
        rlvEarly.setNoMore(true);
    }


}

/*
 * Shows paged experience search results and lets the user like a row or report a share. Three
 * presenters call back into this fragment. RaidersListPresenter feeds refreshData and upLoadData,
 * SaveLabelPresenter sends likes, and SimplePresenter grants the share reward; the last two report
 * through reqSuccess and reqError. callBackType records which of those two requests is pending.
 * After a like succeeds, the page holding the liked row is reloaded and only that row is replaced,
 * steered by likePosition. The paging arithmetic assumes ten rows per page.
 */
package com.lannovia.milai.ui.find.fragment.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.mine.RaidersListPresenter;
import com.lannovia.milai.ui.find.adapter.ExperienceAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchExperienceFragment extends BaseFragment implements IListView<RaidersBean>, ISimpleView {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private RaidersListPresenter raidersListPresenter;
    /**
     * Passed as the second argument of every like request.
     */
    private int resourceType = 4;
    private SaveLabelPresenter presenter;
    private SimplePresenter simplePresenter;
    private int callBackType;//回调类型  1点赞  2分享

    private boolean isLabel;
    private String search;
    /**
     * Sent only with tag searches; keyword searches pass zeros in its place.
     */
    private int type = 4;
    /**
     * Last page appended successfully. upLoadData advances it and onRefresh resets it to 1.
     */
    private int page = 1;
    private ExperienceAdapter experienceAdapter;
    private ArrayList<RaidersBean> raidersList;
    /**
     * Index of the item whose like state is being reloaded. A value of 0 or more makes the next list
     * result replace only that row, and the value is then reset to -1.
     */
    private int likePosition = -1;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        raidersList = new ArrayList<>();
        experienceAdapter = new ExperienceAdapter(raidersList, getActivity());
        experienceAdapter.setEmptyView(initEmpty());
        recyclerView.setAdapter(experienceAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // page is advanced in upLoadData, so a failed load-more asks for the same page
                // again.
                loadData(page + 1);
            }
        });
        experienceAdapter.setOnItemListener(new ExperienceAdapter.OnItemListener() {
            @Override
            public void onLikeClick(int position) {
                if (MyApplication.getInstance().isNotLogin()){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    callBackType = 1;
                    likePosition = position;
                    RaidersBean raiders = raidersList.get(position);
                    showLoadingDialog(getActivity());
                    // Toggles the like: a row whose is_like is "1" sends 0, and any other value
                    // sends 1. A non-numeric id throws when parsed.
                    presenter.getLikeApi(Integer.parseInt(raiders.getId()), resourceType, raiders.getIs_like().equals("1") ? 0 : 1);
                }
            }

            @Override
            public void onImageClick(List<String> urls, int position) {
                // The cast needs urls to be an ArrayList; any other List type throws
                // ClassCastException.
                startActivity(new Intent(getActivity(), BigImgActivity.class).putStringArrayListExtra("urls", (ArrayList<String>) urls).putExtra("position", position));

            }

            @Override
            public void onShareSuccessClick() {
                // Set before the request so reqSuccess knows to only close the dialog.
                callBackType = 2;
                showLoadingDialog(getActivity());
                simplePresenter.obtainCoin(4);
            }
        });
    }

    @Override
    public void initPresenter() {
        raidersListPresenter = new RaidersListPresenter(this);
        presenter = new SaveLabelPresenter(this);
        simplePresenter = new SimplePresenter(this);
    }

    private View initEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView icon = emptyView.findViewById(R.id.icon_empty);
        icon.setImageResource(R.mipmap.empty_search);
        TextView title = emptyView.findViewById(R.id.tv_title);
        title.setText("未搜索到相关内容");
        return emptyView;
    }

    private void loadData(int page) {
        if (isLabel) {
            raidersListPresenter.raidersTagSearch(page, type, search);
        } else {
            // Keyword search sends fixed zeros for the three middle arguments and does not use
            // type.
            raidersListPresenter.raidersList(page, 0, 0,0,search);
        }
    }

    public void setSearch(String search, boolean isLabel) {
        this.isLabel = isLabel;
        this.search = search;
        recyclerView.refresh();
    }

    @Override
    public void refreshData(List<RaidersBean> data) {
        dismissDialog();
        // A pending like reloads page 1, where the list index and the page index match, so the row
        // is read at likePosition itself. For row 4, data.get(4) replaces raidersList[4]. The
        // refresh spinner is left alone on this path.
        if (likePosition!=-1){
            raidersList.remove(likePosition);
            raidersList.add(likePosition,data.get(likePosition));
            // The adapter position is one past the list index. The "update" payload asks for a
            // partial rebind of just that row.
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            likePosition = -1;
        }else {
            raidersList.clear();
            raidersList.addAll(data);
            experienceAdapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void upLoadData(List<RaidersBean> data) {
        if (likePosition!=-1){
            dismissDialog();
            raidersList.remove(likePosition);
            // A like on a later page reads its row at its offset within that page. Row 23 came
            // back on page 3 and is read at 23 % 10 = 3. page is not advanced, because this load
            // only replaces a row.
            raidersList.add(likePosition,data.get(likePosition%10));
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            likePosition = -1;
        }else {
            // onLoadMore's page + 1 depends on the page being counted here.
            page++;
            raidersList.addAll(data);
            experienceAdapter.notifyDataSetChanged();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void loadingError() {
        dismissDialog();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        raidersList.clear();
        experienceAdapter.setLoadEmpty(true);
        experienceAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void reqSuccess(String data) {
        switch (callBackType) {
            case 1:
                // Reloads the page that holds the liked row, at ten rows per page. Row 23 gives 23
                // / 10 + 1 = 3, and row 4 gives page 1.
                loadData(likePosition/10+1);
                break;
            case 2:
                dismissDialog();//分享成功成功送金币后的回调
                break;
        }
    }

    /**
     * Any failed like or share closes the dialog and clears the pending like row. The list is left
     * as it was.
     */
    @Override
    public void reqError() {
        likePosition = -1;
        dismissDialog();
    }
}

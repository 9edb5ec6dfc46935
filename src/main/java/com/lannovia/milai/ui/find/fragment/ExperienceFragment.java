/*
 * Shows a paged list of strategy posts. It reloads from page 1 when the fragment becomes visible
 * or is pulled to refresh, and appends further pages on load-more. Three presenters report back
 * through the list and simple-view callbacks. The shared fields callBackType and likePosition tell
 * those callbacks whether a result belongs to a page load, a like toggle or a share reward.
 */
package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

/**
 * Description: 心得及攻略Fragment
 */
public class ExperienceFragment extends BaseFragment implements IListView<RaidersBean>, ISimpleView {
    @BindView(R.id.recyclerView)
    XRecyclerView xrvExperience;

    /**
     * Holds the highest page appended so far. Refresh and visibility reset it to 1, and only
     * upLoadData advances it.
     */
    private int page = 1;                       // 页码

    private List<RaidersBean> experienceList;
    private ExperienceAdapter experienceAdapter;

    private RaidersListPresenter raidersListPresenter;
    private SaveLabelPresenter presenter;
    private SimplePresenter simplePresenter;
    /**
     * Chooses the reqSuccess branch: 1 after a like toggle, 2 after a share reward request. One
     * field serves both, so the request started last decides.
     */
    private int callBackType;
    /**
     * The value -1 means "no like pending".
     */
    private int likePosition = -1;
    /**
     * Resource type sent with every like request from this list.
     */
    private int resourceType = 4;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        xrvExperience.setLayoutManager(new LinearLayoutManager(getActivity()));

        experienceList = new ArrayList<>();
        experienceAdapter = new ExperienceAdapter(experienceList, getActivity());
        experienceAdapter.setEmptyView(initEmpty());
        experienceAdapter.setShowHot(true);
        xrvExperience.setAdapter(experienceAdapter);

        xrvExperience.setLoadingListener(new XRecyclerView.LoadingListener() {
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
                // A user who is not logged in is sent to login, and no like request is made.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    callBackType = 1;
                    likePosition = position;
                    RaidersBean bean = experienceList.get(position);
                    showLoadingDialog(getActivity());
                    // Sends the opposite of the row's current state: is_like "1" sends 0, and any
                    // other value sends 1. The loading dialog stays open until the reloaded page
                    // arrives in refreshData or upLoadData.
                    presenter.getLikeApi(Integer.parseInt(bean.getId()),
                            resourceType, bean.getIs_like().equals("1") ? 0 : 1);
                }
            }

            @Override
            public void onImageClick(List<String> urls, int position) {
                Intent intent = new Intent(getActivity(), BigImgActivity.class);
                intent.putStringArrayListExtra("urls", (ArrayList<String>) urls)
                        .putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onShareSuccessClick() {
                callBackType = 2;
                showLoadingDialog(getActivity());
                // The reply comes through reqSuccess with callBackType 2, which only closes the
                // dialog.
                simplePresenter.obtainCoin(4);
            }
        });
    }

    private View initEmpty() {
        View emptyView = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView iconView = emptyView.findViewById(R.id.icon_empty);
        iconView.setImageResource(R.mipmap.empty_raiders);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText("暂无攻略记录");
        return emptyView;
    }

    @Override
    public void initPresenter() {
        raidersListPresenter = new RaidersListPresenter(this);
        presenter = new SaveLabelPresenter(this);
        simplePresenter = new SimplePresenter(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            page = 1;
            // 加载数据
            showLoadingDialog(getActivity());
            // Each time the fragment becomes visible it starts again from page 1 and shows the
            // loading dialog.
            loadData(page);
        }
    }

    private void loadData(int page) {
        // Only the page number varies; the other arguments are fixed at 0 and an empty string.
        raidersListPresenter.raidersList(page, 0, 0, 0, "");
    }

    @Override
    public void refreshData(List<RaidersBean> list) {
        dismissDialog();
        // A pending like reuses the list callback to replace just that row. For positions 0 to 9,
        // page 1 holds it at the same index.
        if (likePosition != -1) {
            // Removing and then inserting at the same index replaces the row without shifting the
            // others. The +1 skips the refresh header that XRecyclerView keeps at adapter position
            // 0. The "update" payload asks RecyclerView for a partial rebind of that row.
            experienceList.remove(likePosition);
            experienceList.add(likePosition, list.get(likePosition));
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            likePosition = -1;
        } else {
            // A full page-1 load replaces every row and ends the pull-to-refresh indicator.
            experienceList.clear();
            experienceList.addAll(list);
            experienceAdapter.notifyDataSetChanged();
            xrvExperience.refreshComplete();
        }
    }

    @Override
    public void upLoadData(List<RaidersBean> list) {
        if (likePosition != -1) {
            dismissDialog();
            experienceList.remove(likePosition);
            // The row's index within its page is the position modulo 10, matching the page chosen
            // in reqSuccess.
            experienceList.add(likePosition, list.get(likePosition % 10));
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            likePosition = -1;
        } else {
            page++;
            // Appending keeps the earlier rows and ends the load-more indicator.
            experienceList.addAll(list);
            experienceAdapter.notifyDataSetChanged();
            xrvExperience.loadMoreComplete();
        }
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both indicators are stopped because the failed load may have been a refresh or a
        // load-more.
        xrvExperience.refreshComplete();
        xrvExperience.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        experienceList.clear();
        // Marks the adapter as loaded but empty, paired with the empty view given in initView.
        experienceAdapter.setLoadEmpty(true);
        experienceAdapter.notifyDataSetChanged();
        xrvExperience.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Tells XRecyclerView that no further pages exist, so it stops firing onLoadMore.
        xrvExperience.setNoMore(true);
    }

    @Override
    public void reqSuccess(String msg) {
        switch (callBackType) {
            case 1:
                // Reloads the page that holds the liked row, counting ten rows per page. For
                // example, position 23 gives 23 / 10 + 1 = 3. The reply arrives in refreshData or
                // upLoadData, which swap that row and clear likePosition.
                loadData(likePosition / 10 + 1);
                break;
            case 2:
                dismissDialog();
                break;
        }
    }

    @Override
    public void reqError() {
        // Clearing the pending like makes the next list callback a normal load instead of a row
        // swap.
        likePosition = -1;
        dismissDialog();
    }
}

/*
 * Lists strategy posts for one resource, with pull-to-refresh, load-more, likes, image viewing and
 * a coin reward after sharing. Rows come from raidersListPresenter through the IListView
 * callbacks. Likes and share rewards go through the other two presenters and come back through
 * reqSuccess and reqError. callBackType tells reqSuccess which request finished. likePosition
 * tells refreshData and upLoadData whether a list response is a normal page or a reload made only
 * to update one liked item. Each onResume reloads page 1.
 */
package com.lannovia.milai.ui.mine.raiders;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.mine.RaidersListPresenter;
import com.lannovia.milai.ui.find.adapter.ExperienceAdapter;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RaidersListActivity extends BaseActivity implements IListView<RaidersBean>,
        ISimpleView {

    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_raiders)
    XRecyclerView recyclerRaiders;

    private int page = 1;
    /**
     * When this is 1 the release button is hidden, the title changes, and the value is sent with
     * each list request.
     */
    private int isCenter;
    private int resourceId;
    /**
     * Which request reqSuccess is answering: 1 for a like, 2 for the share reward.
     */
    private int callBackType;
    private int resourceType = 4;
    /**
     * The value -1 means "no like pending".
     */
    private int likePosition = -1;
    private List<RaidersBean> raidersList;
    private ExperienceAdapter experienceAdapter;
    private RaidersListPresenter raidersListPresenter;
    private SaveLabelPresenter presenter;
    private SimplePresenter simplePresenter;

    @Override
    public void initView() {
        // Both extras default to 0 when absent.
        resourceId = getIntent().getIntExtra("resourceId", 0);
        isCenter = getIntent().getIntExtra("isCenter", 0);
        btnRelease.setVisibility(isCenter == 1 ? View.GONE : View.VISIBLE);
        tvTitle.setText(isCenter == 1 ? "攻略记录" : "攻略");
        recyclerRaiders.setLayoutManager(new LinearLayoutManager(this));
        raidersList = new ArrayList<>();
        experienceAdapter = new ExperienceAdapter(raidersList, this);
        experienceAdapter.setEmptyView(initEmpty());
        recyclerRaiders.setAdapter(experienceAdapter);
        recyclerRaiders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Requests the next page without touching page. page is advanced only in
                // upLoadData once rows arrive, so a failed load-more needs no rollback.
                loadData(page + 1);
            }
        });

        experienceAdapter.setOnItemListener(new ExperienceAdapter.OnItemListener() {
            @Override
            public void onLikeClick(int position) {
                callBackType = 1;
                // Remembers the row so the list response that follows the like can update just
                // that row.
                likePosition = position;
                RaidersBean raidersBean = raidersList.get(position);
                showLoadingDialog();
                // The id is held as a string and must contain a number, or parseInt throws
                // NumberFormatException.
                int id = Integer.parseInt(raidersBean.getId());
                // Sends the toggled state: an item whose is_like is "1" is sent 0, and any other
                // value is sent 1.
                presenter.getLikeApi(id, resourceType,
                        raidersBean.getIs_like().equals("1") ? 0 : 1);
            }

            @Override
            public void onImageClick(List<String> urlStringList, int number) {
                // The url list must really be an ArrayList for this cast; number is the index of
                // the tapped image.
                startActivity(new Intent(RaidersListActivity.this,
                        BigImgActivity.class)
                        .putStringArrayListExtra("urls", (ArrayList<String>) urlStringList)
                        .putExtra("position", number));

            }

            @Override
            public void onShareSuccessClick() {
                callBackType = 2;
                showLoadingDialog();
                // The dialog shown here is closed in reqSuccess case 2, or in reqError.
                simplePresenter.obtainCoin(4);
            }
        });
    }

    private View initEmpty() {
        // Inflating against a throwaway RelativeLayout lets the layout's parameters resolve
        // without attaching the view to it.
        View view = LayoutInflater.from(this).
                inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ImageView iconEmpty = view.findViewById(R.id.icon_empty);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        iconEmpty.setImageResource(R.mipmap.empty_raiders);
        tvTitle.setText("暂无攻略记录");
        return view;
    }

    @Override
    public void initPresenter() {
        raidersListPresenter = new RaidersListPresenter(this);
        presenter = new SaveLabelPresenter(this);
        simplePresenter = new SimplePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        page = 1;
        loadData(page);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_raiders;
    }

    private void loadData(int page) {
        raidersListPresenter.raidersList(page, 0, resourceId, isCenter, "");
    }

    @OnClick({R.id.backImg, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.btn_release:
                startActivity(new Intent(this, ReleaseRaidersActivity.class).putExtra("resourceId", resourceId));
                break;
        }
    }

    @Override
    public void refreshData(List<RaidersBean> data) {
        dismissDialog();
        // after a like, only the liked item is replaced
        if (likePosition != -1) {
            // Here likePosition indexes the returned list directly, as on the first page, where
            // position 3 is also index 3 in the data.
            raidersList.remove(likePosition);
            raidersList.add(likePosition, data.get(likePosition));
            // The adapter position is one past the list index, so list item 3 is notified at 4;
            // "update" is passed as the change payload.
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            // Clearing the marker makes the next response count as a normal page again.
            likePosition = -1;
            return;
        }
        raidersList.clear();
        raidersList.addAll(data);
        experienceAdapter.notifyDataSetChanged();
        recyclerRaiders.refreshComplete();
    }

    @Override
    public void upLoadData(List<RaidersBean> data) {
        if (likePosition != -1) {
            dismissDialog();
            raidersList.remove(likePosition);
            // Positions beyond the first page are mapped into the reloaded page: position 13 lies
            // on page 2, at index 13 % 10 = 3.
            raidersList.add(likePosition, data.get(likePosition % 10));
            experienceAdapter.notifyItemChanged(likePosition + 1, "update");
            likePosition = -1;
            return;
        }
        // page counts the pages actually received. Moving it only here keeps it in step with the
        // rows the list holds.
        page++;
        raidersList.addAll(data);
        experienceAdapter.notifyDataSetChanged();
        recyclerRaiders.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Both states are ended because the failure may follow either a refresh or a load-more.
        recyclerRaiders.refreshComplete();
        recyclerRaiders.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        raidersList.clear();
        experienceAdapter.setLoadEmpty(true);
        experienceAdapter.notifyDataSetChanged();
        recyclerRaiders.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerRaiders.setNoMore(true);
    }

    @Override
    public void reqSuccess(String result) {
        switch (callBackType) {
            // With ten items per page, position 13 gives 13 / 10 + 1 = 2 and position 7 gives page
            // 1. The loading dialog stays open until that reload reaches refreshData or
            // upLoadData.
            case 1:
                // reload the page that holds the liked item
                loadData(likePosition / 10 + 1);
                break;
            case 2:
                dismissDialog();
                break;
        }
    }

    @Override
    public void reqError() {
        // Resetting the marker keeps the next list response from being treated as a like reload.
        likePosition = -1;
        dismissDialog();
    }
}

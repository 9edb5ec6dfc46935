/*
 * Shows one paged team list whose request kind comes from setType. initPresenter creates the
 * presenter, shows a loading dialog and asks for page 1. The presenter answers through the
 * ITeamListView callbacks, which replace, append or clear the rows and end the refresh or
 * load-more spinner. Pull-down reloads from page 1 and pull-up asks for the next page. Header
 * totals go to the ObtainTeamTotal listener when one is set, and a row's call button opens the
 * dialer with that row's phone.
 */
package com.lannovia.milai.ui.mine.team;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.TeamBean;
import com.lannovia.milai.presenter.mine.TeamPresenter;
import com.lannovia.milai.view.ITeamListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 团队
 */

public class TeamFragment extends BaseFragment implements ITeamListView<TeamBean.ListBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private TeamPresenter teamPresenter;
    private List<TeamBean.ListBean> teamList;
    private TeamAdapter teamAdapter;
    /**
     * Number of the last page requested. Page 1 is the first page, and the counter never drops
     * below 1.
     */
    private int page = 1;
    /**
     * Sent with every request; it stays 0 if setType is never called.
     */
    private int type;
    private ObtainTeamTotal obtainTeamTotal;


    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamList = new ArrayList<>();
        teamAdapter = new TeamAdapter(teamList);
        recyclerView.setAdapter(teamAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1, so later load-more requests count up from there.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request and rolled back on loadingError,
                // so a failed load-more retries that page on the next attempt.
                page++;
                loadData(page);
            }
        });

        teamAdapter.setOnCallPhoneClick(new TeamAdapter.OnCallPhoneClick() {
            @Override
            public void onClick(String tel) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        teamPresenter = new TeamPresenter(this);
        // The dialog is dismissed by refreshData, emptyData or loadingError, but not by
        // upLoadData.
        showLoadingDialog(getActivity());
        loadData(page);
    }

    private void loadData(int page) {
        teamPresenter.getTeamApi(page, type);
    }

    @Override
    public void onHeader(String total, String month_inc, String month_invite_register, String month_invite_member) {
        if (obtainTeamTotal != null) {
            obtainTeamTotal.onTeamTotal(total, month_inc, month_invite_register, month_invite_member);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refreshData(List<TeamBean.ListBean> list) {
        dismissDialog();
        // The first page replaces whatever is shown, so a refresh leaves no rows from older pages.
        teamList.clear();
        teamList.addAll(list);
        teamAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<TeamBean.ListBean> list) {
        // Later pages are appended, and only the load-more spinner is stopped here.
        teamList.addAll(list);
        teamAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Floors page at 1. A failed load of page 3 goes back to 2, while a failed first load or
        // refresh stays at 1.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped because this callback does not say whether a refresh or a
        // load-more failed.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        // An empty answer clears the old rows rather than leaving them on screen.
        teamList.clear();
        teamAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }

    public void setObtainTeamTotal(ObtainTeamTotal obtainTeamTotal) {
        this.obtainTeamTotal = obtainTeamTotal;
    }

    /**
     * Describe: 上传团队总人数数据
     */
    public interface ObtainTeamTotal {
        void onTeamTotal(String total, String month_inc, String month_invite_register, String month_invite_member);
    }
}

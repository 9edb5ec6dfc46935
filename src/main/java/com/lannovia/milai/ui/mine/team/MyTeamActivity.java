/*
 * Shows the team screen, where four TeamFragment instances share one container and four tabs
 * switch between them, with one indicator view marking the chosen tab. initView creates the
 * fragments and gives each a type: 4 for the total list, then 1, 2 and 3 for the other tabs. It
 * adds all four in one transaction and shows only the total list. Only the total fragment's header
 * callback fills the four count labels at the top. onViewClicked keeps the indicator and the
 * visible fragment in step for each tab.
 */
package com.lannovia.milai.ui.mine.team;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;

/**
 * Describe: 我的团队
 */

public class MyTeamActivity extends BaseActivity {


    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_month_inc)
    TextView tvTotalMonthInc;
    @BindView(R.id.tv_total_month_invite_register)
    TextView tvTotalMonthInviteRegister;
    @BindView(R.id.tv_total_month_invite_member)
    TextView tvTotalMonthInviteMember;
    @BindView(R.id.fram_team)
    FrameLayout framTeam;
    @BindView(R.id.linear_total)
    LinearLayout linearTotal;
    @BindView(R.id.linear_month)
    LinearLayout linearMonth;
    @BindView(R.id.linear_month_register)
    LinearLayout linearMonthRegister;
    @BindView(R.id.linear_month_member)
    LinearLayout linearMonthMember;
    @BindView(R.id.view_total)
    View viewTotal;
    @BindView(R.id.view_month)
    View viewMonth;
    @BindView(R.id.view_month_register)
    View viewMonthRegister;
    @BindView(R.id.view_month_member)
    View viewMonthMember;

    /**
     * These are created once in initView and only shown or hidden afterwards, never replaced, so
     * each one keeps its list and page position while another tab is in front.
     */
    private TeamFragment teamTotalFragment, teamMonthFragment, teamMonthRegisterFragment, teamMonthMemberFragment;
    /**
     * Cached in initView and reused by every tab switch in onViewClicked.
     */
    private FragmentManager manager;


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        showTitleView("我的团队");

        // Each type is passed on as the query type of that fragment's requests. The total tab uses
        // 4, and the other tabs take 1, 2 and 3 in tab order.
        teamTotalFragment = new TeamFragment();
        teamMonthFragment = new TeamFragment();
        teamMonthRegisterFragment = new TeamFragment();
        teamMonthMemberFragment = new TeamFragment();
        teamTotalFragment.setType(4);
        teamMonthFragment.setType(1);
        teamMonthRegisterFragment.setType(2);
        teamMonthMemberFragment.setType(3);

        manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Queued on the same transaction ahead of the four adds, so it is committed together with
        // them in the single commit below.
        removeRestoredFragments(fragmentTransaction, R.id.fram_team);
        fragmentTransaction.add(R.id.fram_team, teamTotalFragment);
        fragmentTransaction.add(R.id.fram_team, teamMonthFragment);
        fragmentTransaction.add(R.id.fram_team, teamMonthRegisterFragment);
        fragmentTransaction.add(R.id.fram_team, teamMonthMemberFragment);

        // All four fragments stay attached and are only hidden, so a tab switch never recreates
        // one. Only the total list starts visible, matching the indicators set at the end of
        // initView.
        fragmentTransaction.show(teamTotalFragment).hide(teamMonthFragment).hide(teamMonthRegisterFragment).hide(teamMonthMemberFragment);
        fragmentTransaction.commit();

        // Only the total fragment gets this callback, so the top labels show the figures from the
        // type-4 request. The other fragments' header figures go nowhere because their callback
        // stays null.
        teamTotalFragment.setObtainTeamTotal(new TeamFragment.ObtainTeamTotal() {
            @Override
            public void onTeamTotal(String total, String month_inc, String month_invite_register, String month_invite_member) {
                tvTotal.setText(total);
                tvTotalMonthInc.setText(month_inc);
                tvTotalMonthInviteRegister.setText(month_invite_register);
                tvTotalMonthInviteMember.setText(month_invite_member);
            }
        });

        // Starts the indicators in the same state as the fragments: the total tab's bar is visible
        // and the rest are gone.
        viewTotal.setVisibility(View.VISIBLE);
        viewMonth.setVisibility(View.GONE);
        viewMonthRegister.setVisibility(View.GONE);
        viewMonthMember.setVisibility(View.GONE);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_team;
    }


    @OnClick({R.id.linear_total, R.id.linear_month, R.id.linear_month_register, R.id.linear_month_member})
    public void onViewClicked(View view) {
        // Each case shows exactly one indicator and one fragment and hides the other three of
        // each. A new tab must be added to every case, to the OnClick id list and to initView, or
        // two fragments could be visible at once.
        switch (view.getId()) {
            case R.id.linear_total:
                viewTotal.setVisibility(View.VISIBLE);
                viewMonth.setVisibility(View.GONE);
                viewMonthRegister.setVisibility(View.GONE);
                viewMonthMember.setVisibility(View.GONE);
                // The transaction is built and committed per click. Showing an already shown
                // fragment changes nothing, so tapping the current tab again has no visible
                // effect.
                manager.beginTransaction().show(teamTotalFragment).hide(teamMonthFragment).hide(teamMonthRegisterFragment).hide(teamMonthMemberFragment).commit();
                break;
            case R.id.linear_month:
                viewMonth.setVisibility(View.VISIBLE);
                viewTotal.setVisibility(View.GONE);
                viewMonthRegister.setVisibility(View.GONE);
                viewMonthMember.setVisibility(View.GONE);
                manager.beginTransaction().show(teamMonthFragment).hide(teamTotalFragment).hide(teamMonthRegisterFragment).hide(teamMonthMemberFragment).commit();
                break;
            case R.id.linear_month_register:
                viewMonthRegister.setVisibility(View.VISIBLE);
                viewTotal.setVisibility(View.GONE);
                viewMonth.setVisibility(View.GONE);
                viewMonthMember.setVisibility(View.GONE);
                manager.beginTransaction().show(teamMonthRegisterFragment).hide(teamMonthFragment).hide(teamTotalFragment).hide(teamMonthMemberFragment).commit();
                break;
            case R.id.linear_month_member:
                viewMonthMember.setVisibility(View.VISIBLE);
                viewTotal.setVisibility(View.GONE);
                viewMonthRegister.setVisibility(View.GONE);
                viewMonth.setVisibility(View.GONE);
                manager.beginTransaction().show(teamMonthMemberFragment).hide(teamMonthFragment).hide(teamMonthRegisterFragment).hide(teamTotalFragment).commit();
                break;
        }
    }
}

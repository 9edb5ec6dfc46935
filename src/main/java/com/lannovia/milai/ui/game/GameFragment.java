/*
 * Game tab screen that reloads the current level through GameDetailPresenter on every onResume and
 * on pull-to-refresh. When the level is complete, getDetailSuccess opens LabelActivity or
 * QuestionnaireActivity and switches MainActivity to home. Otherwise it fills the avatar, level
 * title, reminder dot, end date, tag labels, member views and the kit and cheat lists. The loaded
 * bean is kept in gameHomeBean, and the punch button and both list item clicks read it. The punch
 * button shows a notice when today's punch is done; otherwise it shows a lazily built PunchDialog
 * whose second button sends notRemind through SimplePresenter.
 */
package com.lannovia.milai.ui.game;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.model.bean.game.GameHomeBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.game.GameDetailPresenter;
import com.lannovia.milai.ui.MainActivity;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.adapter.EarlyAdapter;
import com.lannovia.milai.ui.game.adapter.GameKitAdapter;
import com.lannovia.milai.ui.login.LabelActivity;
import com.lannovia.milai.ui.mine.member.MemberActivity;
import com.lannovia.milai.ui.mine.news.NewsActivity;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;
import com.lannovia.milai.widget.dialog.PunchDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment implements IDetailView<GameHomeBean>,
        ISimpleView {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_remind)
    View viewRemind;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.recycler_game)
    XRecyclerView recyclerGame;
    private FlowLayout flowLabel;
    private TextView tvNumber;
    private View viewLine;
    private RelativeLayout relativeVip;
    private TextView btnOpen;
    private RecyclerView recyclerKit;
    private GameKitAdapter gameKitAdapter;
    private List<ListBean> kitList;
    private EarlyAdapter earlyAdapter;
    private List<ListBean> kitListBeans;
    private GameDetailPresenter gameDetailPresenter;
    private SimplePresenter simplePresenter;
    /**
     * Latest loaded detail: null until the first success, then replaced on every reload.
     */
    private GameHomeBean gameHomeBean;
    /**
     * Created on the first punch tap when the punch is not done, then reused. Its avatar, nickname
     * and punch time come from the bean current at creation time.
     */
    private PunchDialog punchDialog;


    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_game, viewGroup, false);
    }

    @Override
    public void initView() {
        recyclerGame.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loading more is off, while pull-to-refresh stays on and calls loadData.
        recyclerGame.setLoadingMoreEnabled(false);
        // viewGroup is passed only as the layout parent; the header is not attached until
        // addHeaderView.
        View header = inflater.inflate(R.layout.header_game, viewGroup, false);
        flowLabel = header.findViewById(R.id.flow_label);
        tvNumber = header.findViewById(R.id.tv_number);
        viewLine = header.findViewById(R.id.view_line);
        relativeVip = header.findViewById(R.id.relative_vip);
        btnOpen = header.findViewById(R.id.btn_open);
        recyclerKit = header.findViewById(R.id.recycler_Kit);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        });
        recyclerKit.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        kitList = new ArrayList<>();
        gameKitAdapter = new GameKitAdapter(kitList);
        recyclerKit.setAdapter(gameKitAdapter);
        gameKitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View itemView, int position, ListBean data) {
                // Kit items use type 2. gameId is parsed from gameHomeBean, which a click implies
                // is loaded, since the list is filled only from it.
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("id", Integer.parseInt(data.getId()))
                        .putExtra("type", 2)
                        .putExtra("gameId", Integer.parseInt(gameHomeBean.getId())));
            }
        });
        recyclerGame.addHeaderView(header);
        kitListBeans = new ArrayList<>();
        earlyAdapter = new EarlyAdapter(kitListBeans);
        recyclerGame.setAdapter(earlyAdapter);
        // onRefresh reloads the level. onLoadMore stays empty because loading more is disabled
        // above.
        recyclerGame.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        earlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View itemView, int position, ListBean data) {
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("id", Integer.parseInt(data.getId()))
                        .putExtra("type", 1)
                        .putExtra("gameId", Integer.parseInt(gameHomeBean.getId())));
            }
        });
    }

    @Override
    public void initPresenter() {
        // Only creates the presenters; onResume sends the first request.
        gameDetailPresenter = new GameDetailPresenter(this);
        simplePresenter = new SimplePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes state such as is_punch and the reminder dot after
        // returning from any screen opened here.
        showLoadingDialog(getActivity());
        loadData();
    }

    private void loadData() {
        // Both arguments are 0 here, while GameDetailActivity passes its "id" extra as the first
        // one.
        gameDetailPresenter.gameDetail(0, 0);
    }

    /**
     * Wired by GameFragment_ViewBinding, which routes all three buttons here.
     */
    @OnClick({R.id.btn_level, R.id.btn_news, R.id.btn_punch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_level:
                startActivity(new Intent(getActivity(), GameRecordActivity.class));
                break;
            case R.id.btn_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.btn_punch:
                // A tap before the first detail arrives does nothing.
                if (gameHomeBean == null) {
                    break;
                }
                // With is_punch "1" it builds a BaseDialog reading "today's punch is complete"
                // with a "got it" button. Any other value goes to PunchDialog.
                if (gameHomeBean.getIs_punch().equals("1")) {
                    new BaseDialog(getActivity(), R.mipmap.dialog_mark_red, "今日打卡已完成",
                            "", "", "我知道了", R.drawable.circle28_fc8883);
                } else {
                    if (punchDialog == null) {
                        punchDialog = new PunchDialog(getActivity(), gameHomeBean.getAvatar(),
                                gameHomeBean.getNickname(), gameHomeBean.getPunch_time(),
                                "完成所有“每日分享”任务可获得米来钻哟");
                        punchDialog.setOnTwoBtnListener(new OnTwoBtnListener() {
                            @Override
                            public void onOneBtnClick() {
                                // The first button opens PunchActivity.
                                startActivity(new Intent(getActivity(), PunchActivity.class));
                            }

                            @Override
                            public void onTwoBtnClick() {
                                // The second button shows a loading dialog and calls notRemind(0);
                                // reqSuccess and reqError close it.
                                showLoadingDialog(getActivity());
                                simplePresenter.notRemind(0);
                            }
                        });
                    }
                    punchDialog.show();
                }
                break;
        }
    }

    private void initFlowLabel(List<String> lists) {
        // Cleared first because this runs on every reload, which would otherwise repeat the tags.
        flowLabel.removeAllViews();
        for (String list : lists) {
            TextView tvLabel = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.flow_game_label, flowLabel, false);
            tvLabel.setText(list);
            flowLabel.addView(tvLabel);
        }
    }

    @Override
    public void getDetailSuccess(GameHomeBean homeBean) {
        dismissDialog();
        // Ends the refresh indicator whether the load came from a pull or from onResume.
        recyclerGame.refreshComplete();
        gameHomeBean = homeBean;
        // For example, is_complete "1" with survey "1" opens LabelActivity with isGame true, and
        // any other survey value opens QuestionnaireActivity with the level id. Either way the
        // host is cast to MainActivity and switched to home, and the fragment's views are left as
        // they were.
        if (homeBean.getIs_complete().equals("1")) {
            if (homeBean.getSurvey().equals("1")) {
                startActivity(new Intent(getActivity(), LabelActivity.class)
                        .putExtra("isGame", true));
            } else {
                startActivity(new Intent(getActivity(), QuestionnaireActivity.class)
                        .putExtra("id", Integer.parseInt(homeBean.getId())));
            }
            ((MainActivity) getActivity()).setSelectHome();
        } else {
            ImageManager.loadUrlImage(ivHeader, homeBean.getAvatar());
            // For example, level "5" shows the title "第5关" (level 5).
            tvTitle.setText("第" + homeBean.getLevel() + "关");
            // The reminder dot shows only when is_message is "1".
            viewRemind.setVisibility(homeBean.getIs_message().equals("1") ?
                    View.VISIBLE : View.GONE);
            tvDay.setText(homeBean.getEnded_at());
            initFlowLabel(homeBean.getTag());
            tvNumber.setText(homeBean.getTitle());
            // Members ("1") see view_line and not relative_vip; every other value gives the
            // reverse.
            viewLine.setVisibility(homeBean.getIs_member().equals("1") ?
                    View.VISIBLE : View.GONE);
            relativeVip.setVisibility(homeBean.getIs_member().equals("1") ?
                    View.GONE : View.VISIBLE);
            kitList.clear();
            kitList.addAll(homeBean.getKit());
            gameKitAdapter.notifyDataSetChanged();
            kitListBeans.clear();
            kitListBeans.addAll(homeBean.getCheats());
            earlyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDetailError() {
        dismissDialog();
        // Also ends the refresh on error, so the pull header does not keep spinning.
        recyclerGame.refreshComplete();
    }

    @Override
    public void reqSuccess(String response) {
        dismissDialog();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

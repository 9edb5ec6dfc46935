/*
 * Shows the detail of one game level. On start it reads the "id" extra and asks
 * GameDetailPresenter for that level. getDetailSuccess then fills a header (tag labels, title and
 * a horizontal kit strip) and the main list of cheats held by recyclerView. The share button in
 * the title bar builds its dialog lazily: the first tap calls GameSharePresenter, getShareSuccess
 * inflates the share card and keeps the ShareDialog, and later taps only show that dialog again.
 * gameId starts at 0 and is set from the loaded detail; both the share request and the
 * DetailsActivity launches send it. Each request opens a loading dialog, and each of the four
 * success and error callbacks dismisses it.
 */
package com.lannovia.milai.ui.game;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.model.bean.game.GameHomeBean;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.presenter.game.GameDetailPresenter;
import com.lannovia.milai.presenter.game.GameSharePresenter;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.adapter.EarlyAdapter;
import com.lannovia.milai.ui.game.adapter.GameKitAdapter;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IGroupShareView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseActivity implements IDetailView<GameHomeBean>,
        IGroupShareView<GameShareBean> {

    /**
     * Package-visible because GameDetailActivity_ViewBinding assigns it from R.id.recyclerView. It
     * has to be bound before initView, which configures it.
     */
    XRecyclerView recyclerView;

    private FlowLayout flowLabel;
    private TextView tvNumber;
    private TextView btnOpen;
    private RecyclerView recyclerKit;
    private GameKitAdapter gameKitAdapter;
    /**
     * Backing list of gameKitAdapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<ListBean> kitList;
    private EarlyAdapter earlyAdapter;
    /**
     * Backing list of earlyAdapter (the cheats). It is refilled in place the same way as kitList.
     */
    private List<ListBean> kitListBeans;
    private GameDetailPresenter gameDetailPresenter;
    private GameSharePresenter sharePresenter;
    /**
     * Level id parsed from GameHomeBean.getId() in getDetailSuccess. It is used for the share
     * request and as the "gameId" extra of both item clicks.
     */
    private int gameId;
    /**
     * Null until the first share request succeeds. Whether it is null is what decides between
     * requesting share data and reusing the dialog.
     */
    private ShareDialog shareDialog;

    @Override
    public int initLayout() {
        // The layout holds only the XRecyclerView; everything else on this screen lives in the
        // inflated header.
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("");
        setTitleRightResource(R.mipmap.icon_share);
        setTitleRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the share request fails, getShareError leaves shareDialog null, so the next
                // tap sends the request again.
                if (shareDialog == null) {
                    showLoadingDialog();
                    sharePresenter.gameShare(gameId);
                } else {
                    shareDialog.show();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off because the detail is loaded once, from initPresenter.
        recyclerView.setPullRefreshEnabled(false);
        // A throwaway RelativeLayout is passed as parent only so the header's layout params get
        // resolved. With attachToRoot false it is not attached, and addHeaderView places it later.
        View header = LayoutInflater.from(this).inflate(R.layout.header_game,
                new RelativeLayout(this), false);
        flowLabel = header.findViewById(R.id.flow_label);
        tvNumber = header.findViewById(R.id.tv_number);
        btnOpen = header.findViewById(R.id.btn_open);
        // On this screen btnOpen is hidden and gets no click listener.
        btnOpen.setVisibility(View.GONE);
        recyclerKit = header.findViewById(R.id.recycler_Kit);
        // The kit strip scrolls horizontally inside the vertical list's header.
        recyclerKit.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        kitList = new ArrayList<>();
        gameKitAdapter = new GameKitAdapter(kitList);
        recyclerKit.setAdapter(gameKitAdapter);
        gameKitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View itemView, int position, ListBean data) {
                // Kit items open DetailsActivity with type 2, and cheat items below use type 1.
                // data.getId() must hold a decimal int or parseInt throws.
                startActivity(new Intent(GameDetailActivity.this, DetailsActivity.class)
                        .putExtra("id", Integer.parseInt(data.getId()))
                        .putExtra("type", 2).putExtra("gameId", gameId));
            }
        });
        recyclerView.addHeaderView(header);
        kitListBeans = new ArrayList<>();
        earlyAdapter = new EarlyAdapter(kitListBeans);
        recyclerView.setAdapter(earlyAdapter);
        earlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ListBean>() {
            @Override
            public void onItemClick(View itemView, int position, ListBean data) {
                startActivity(new Intent(GameDetailActivity.this, DetailsActivity.class)
                        .putExtra("id", Integer.parseInt(data.getId()))
                        .putExtra("type", 1).putExtra("gameId", gameId));
            }
        });
    }

    @Override
    public void initPresenter() {
        // Defaults to 0 when the launching intent has no "id" extra. It is passed with a second
        // argument of 0.
        int id = getIntent().getIntExtra("id", 0);
        gameDetailPresenter = new GameDetailPresenter(this);
        sharePresenter = new GameSharePresenter(this);
        // The loading dialog opened here is closed by getDetailSuccess or getDetailError.
        showLoadingDialog();
        gameDetailPresenter.gameDetail(id, 0);
    }

    /**
     * Inflates one flow_game_label TextView per tag, without attaching it, then appends it to
     * flowLabel in list order. An empty list adds nothing.
     */
    private void initFlowLabel(List<String> lists) {
        for (String list : lists) {
            TextView tvLabel = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.flow_game_label, flowLabel, false);
            tvLabel.setText(list);
            flowLabel.addView(tvLabel);
        }
    }

    @Override
    public void getDetailSuccess(GameHomeBean homeBean) {
        dismissDialog();
        // The id string must parse as an int; the value is reused by the share button and by both
        // item listeners.
        gameId = Integer.parseInt(homeBean.getId());
        initFlowLabel(homeBean.getTag());
        tvNumber.setText(homeBean.getTitle());
        // Clear, addAll, then notify: the adapters hold these exact list objects, so replacing the
        // lists would leave them showing stale data.
        kitList.clear();
        kitList.addAll(homeBean.getKit());
        gameKitAdapter.notifyDataSetChanged();
        kitListBeans.clear();
        kitListBeans.addAll(homeBean.getCheats());
        earlyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void getShareSuccess(GameShareBean shareBean) {
        dismissDialog();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_game_child,
                new RelativeLayout(this), false);
        CircleImageView ivHeader = view.findViewById(R.id.iv_header);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvNameBaby = view.findViewById(R.id.tv_name_baby);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivVip = view.findViewById(R.id.iv_vip);
        LinearLayout linearVip = view.findViewById(R.id.linear_vip);
        ImageView ivTag = view.findViewById(R.id.iv_tag);
        TextView tvVipName = view.findViewById(R.id.tv_vip_name);

        ImageManager.loadUrlImage(ivHeader, shareBean.getAvatar());
        tvName.setText(shareBean.getNickname());
        tvNameBaby.setText(shareBean.getBaby_name());
        // Reads "Congratulations! You unlocked N parenting kits and M early-education cheats". For
        // example, count_kit 3 and count_cheats 5 give 3 and 5 in the sentence.
        tvTitle.setText("恭喜! 亲在本次闯关中解锁了" + shareBean.getCount_kit() +
                "个育儿锦囊和" + shareBean.getCount_cheats() + "个早教秘籍");
        tvContent.setText(shareBean.getMessage());
        // equals is called on the value, so is_member must be non-null. The VIP icon shows only
        // for "1".
        ivVip.setVisibility(shareBean.getIs_member().equals("1") ? View.VISIBLE : View.GONE);
        // The row is shown first, and only the default branch hides it. For example, member_id "2"
        // shows the moon tag, while "0" hides the whole row.
        linearVip.setVisibility(View.VISIBLE);
        tvVipName.setText(shareBean.getMember_name());
        switch (shareBean.getMember_id()) {
            case "1":
                ivTag.setImageResource(R.mipmap.icon_vip_glisten);
                break;
            case "2":
                ivTag.setImageResource(R.mipmap.icon_vip_moon);
                break;
            case "3":
                ivTag.setImageResource(R.mipmap.icon_vip_sun);
                break;
            default:
                linearVip.setVisibility(View.GONE);
                break;
        }

        // Kept in the field so the title-bar button reuses it. The fixed text asks the viewer to
        // scan the QR code for more details.
        shareDialog = new ShareDialog(this, view,
                shareBean.getNickname(), "识别二维码了解更多详情", shareBean.getQrcode_url());
        shareDialog.show();
    }

    @Override
    public void getShareError() {
        dismissDialog();
    }

}

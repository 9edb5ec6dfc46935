/*
 * Shows one item, picked by the intent extras id and type. A header with the title, the usage
 * count and tag chips sits above an XRecyclerView of child entries, with like and collection
 * toggles, purchase buttons and a share dialog around it. Each onResume runs loadData, which asks
 * DetailsPresenter for the item; getDetailSuccess then fills the fields that the click handlers,
 * the share dialog and the pay intents read later. The like, collection, game status and coin
 * requests all answer through reqSuccess, so simpleType and callBackType must be set before each
 * request so that reqSuccess knows which one finished.
 */
package com.lannovia.milai.ui.find.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JzvdStd;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.find.DetailsBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.find.DetailsPresenter;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.game.GameSetStatusPresenter;
import com.lannovia.milai.ui.find.adapter.DetailsAdapter;
import com.lannovia.milai.ui.mine.member.MemberActivity;
import com.lannovia.milai.ui.mine.raiders.RaidersListActivity;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * getDetailSuccess and getDetailError come from IDetailView, and reqSuccess and reqError from
 * ISimpleView; the ISimpleView pair serves several request kinds, so the activity tells them apart
 * with simpleType and callBackType.
 */
public class DetailsActivity extends BaseActivity implements IDetailView<DetailsBean>, ISimpleView {
    /**
     * Title-bar view, hidden or shown by getDetailSuccess; the local variables named view in
     * findView, shareOnClick and onViewClicked hide this field inside those methods.
     */
    @BindView(R.id.base_title_view)
    View view;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_member_fight)
    TextView tvMemberFight;
    @BindView(R.id.tv_fight_group)
    LinearLayout tvFightGroup;
    @BindView(R.id.tv_details_price)
    TextView tv_details_price;
    @BindView(R.id.recyclerView_details)
    XRecyclerView recyclerViewDetails;
    //会员进阶
    @BindView(R.id.member)
    LinearLayout linearMember;
    @BindView(R.id.blurry_details)
    RelativeLayout rlvBlurry;
    //更多秘籍
    @BindView(R.id.linear_show)
    LinearLayout linearShow;
    @BindView(R.id.details_collection)
    LinearLayout detailsCollection;
    @BindView(R.id.details_like)
    LinearLayout detailsLike;
    @BindView(R.id.rlv_details)
    LinearLayout rlvDetails;
    @BindView(R.id.cb_heart)
    ImageView cbHeart;
    //家长动态
    @BindView(R.id.tv_show_total)
    TextView tvShowTotal;
    @BindView(R.id.like_total)
    TextView likeTotal;
    @BindView(R.id.cb_like)
    ImageView cbLike;

    @BindView(R.id.collection_total)
    TextView collectionTotal;

    @BindView(R.id.tv_topay)
    TextView tvTopay;
    @BindView(R.id.tv_tobepaid)
    TextView tvTobepaid;


    private FlowLayout flowDetails;//tag标签
    private DetailsAdapter detailsAdapter;//列表
    private List<DetailsBean.CheatsKitChildrenBean> cheats_kit_children;//更多秘籍
    private TextView title;//名称
    private TextView num;//名称下使用人数
    /**
     * Holds the server's state and is flipped only in reqSuccess, so a failed request leaves the
     * icon as it was.
     */
    private boolean isCollection;//收藏，true，收藏，false，未收藏
    private boolean isLike;//点赞，true是点过了，false是未点
    /**
     * Parsed from the server's like_total text, then changed locally by one on each toggle instead
     * of reloading the item.
     */
    private Integer likeNum;//点赞人数
    private Integer collectionNum;//收藏人数
    /**
     * One list feeds the header chips, the share dialog chips and every PayDetailBean built in
     * onViewClicked.
     */
    private List<String> tag;//秘籍标签
    private int gameId;//游戏ID   点击设置状态接口
    private int id;//id
    private int type;//类型
    private int detailsType;//详情种类，3时只按会员/购买状态显示列表
    private String price;//原价价格
    private String use_total;//人员使用数
    private String titles;//标题
    private String picture;//图片
    private String nickname;//分享  来自
    private String shareUrl;//分享链接
    private String content;//分享 简述
    private FlowLayout flowshare;//分享tag标签
    /**
     * Must be set before each request that reports through reqSuccess; only the values 1, 2 and 3
     * are handled there.
     */
    private int simpleType;//1是点赞/收藏请求，2是游戏状态请求，3是分享获取金币请求
    private ArrayList<DetailsBean.CheatsKitChildrenBean> list;
    /**
     * Starts true so the first onResume loads; cleared only before opening the big-image viewer.
     */
    private boolean isLoad = true;
    /**
     * Read only when simpleType is 1, to choose between the like branch and the collection branch.
     */
    private int callBackType;//1是点赞回调，2是收藏回调

    private GameSetStatusPresenter gameSetStatusPresenter;
    private DetailsPresenter detailsPresenter;
    private SaveLabelPresenter saveLabelPresenter;
    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        gameId = intent.getIntExtra("gameId", 0);
        detailsType = intent.getIntExtra("detailsType", 0);
        findView();
        shareOnClick();
        initAdapter();
    }

    @OnClick({R.id.tv_original_price, R.id.tv_member_fight, R.id.tv_fight_group, R.id.member, R.id.linear_show, R.id.details_collection, R.id.details_like})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, PayActivity.class);
        switch (view.getId()) {
            case R.id.tv_original_price:
                intent.putExtra("bean", new PayDetailBean(picture, titles, use_total, tag));
                intent.putExtra("sort", 2);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("price", price);
                startActivity(intent);
                break;
            case R.id.tv_member_fight:
                intent.putExtra("bean", new PayDetailBean(picture, titles, use_total, tag));
                intent.putExtra("sort", 1);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_fight_group:
                intent.putExtra("bean", new PayDetailBean(picture, titles, use_total, tag));
                intent.putExtra("sort", 3);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.member:
                //会员进阶
                startActivity(new Intent(this, MemberActivity.class));
                break;
            case R.id.linear_show:
                //更多秘籍
                startActivity(new Intent(this, RaidersListActivity.class)
                        .putExtra("resourceId", id)
                        .putExtra("isCenter", 0));
                break;
            case R.id.details_collection:
                //收藏
                simpleType = 1;
                callBackType = 2;
                showLoadingDialog();
                // Sends the opposite of the current state: if isCollection is false it sends 1, if
                // true it sends 0; the flag itself changes only in reqSuccess.
                saveLabelPresenter.getCollectionApi(id, type, !isCollection ? 1 : 0);
                break;
            case R.id.details_like:
                //喜欢
                simpleType = 1;
                callBackType = 1;
                showLoadingDialog();
                // Same pattern as collection: with isLike true it sends 0 to cancel the like.
                saveLabelPresenter.getLikeApi(id, type, !isLike ? 1 : 0);
                break;
        }
    }

    /**
     * The adapter keeps this list instance, so loadData and getDetailSuccess change it in place
     * and then call notifyDataSetChanged rather than replacing it.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewDetails.setLayoutManager(layoutManager);

        list = new ArrayList<>();
        detailsAdapter = new DetailsAdapter(list, this);
        recyclerViewDetails.setAdapter(detailsAdapter);

        detailsAdapter.setOpenMemberClickListener(new DetailsAdapter.OnOpenMemberClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(DetailsActivity.this,MemberActivity.class));
            }

            @Override
            public void onBigImageClick(List<String> urls) {
                //设置点击图片不刷新
                isLoad = false;
                startActivity(new Intent(DetailsActivity.this, BigImgActivity.class)
                        .putStringArrayListExtra("urls", (ArrayList<String>) urls));
            }
        });


        recyclerViewDetails.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                recyclerViewDetails.refreshComplete();
            }


            @Override
            public void onLoadMore() {
                if (gameId != 0) {
                    simpleType = 2;
                    gameSetStatusPresenter.getStatusApi(gameId, id);
                }
                recyclerViewDetails.setNoMore(true);
            }
        });
    }

    /**
     * 添加头部
     */
    private void findView() {
        View view = LayoutInflater.from(this).inflate(R.layout.header_details, new RelativeLayout(this), false);
        flowDetails = view.findViewById(R.id.flow_details);
        title = view.findViewById(R.id.details_header_title);
        num = view.findViewById(R.id.details_header_num);
        recyclerViewDetails.addHeaderView(view);
        showTitleView("");
        setTitleRightResource(R.mipmap.icon_share);
    }

    /**
     * 分享
     */
    private void shareOnClick() {
        setTitleRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(DetailsActivity.this).inflate(R.layout.dialog_details_share, new RelativeLayout(DetailsActivity.this), false);
                flowshare = view.findViewById(R.id.flow_share);
                ImageView img = view.findViewById(R.id.image_share_cheats);
                ImageView imgs = view.findViewById(R.id.image_share_kit);
                TextView textall = view.findViewById(R.id.tv_share_title);
                TextView textnum = view.findViewById(R.id.num_share);
                TextView textT = view.findViewById(R.id.share_type);

                // Only the title-block views are null-checked; the type text and the flow layout
                // below are used without a check.
                if (textall != null) {
                    // With type 1 the image_share_cheats view gets the picture; with any other
                    // type the image_share_kit view does.
                    if (type == 1) {
                        img.setVisibility(View.VISIBLE);
                        imgs.setVisibility(View.GONE);
                        ImageManager.loadUrlImage(img, picture);
                    } else {
                        imgs.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                        ImageManager.loadUrlImage(imgs, picture);
                    }

                    textall.setText(titles);
                    textnum.setText(use_total + "人在使用");
                }

                if (type == 1) {
                    textT.setText("忍不住分享给你\n99%爸妈亲测有效");
                } else if (type == 2) {
                    textT.setText("忍不住分享给你\n99%爸妈亲测有效");
                }


                // A null tag list becomes an empty one, so no chips are added.
                for (String text : tag != null ? tag : new ArrayList<String>()) {
                    TextView mTextView = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label_cheats, flowshare, false);
                    mTextView.setText(text);
                    flowshare.addView(mTextView);
                }

                ShareDialog dialog = new ShareDialog(
                        DetailsActivity.this,
                        view,
                        nickname,
                        content,
                        shareUrl);
                dialog.setOnBtnListener(new ShareDialog.OnBtnListener() {
                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onShareSuccessClick() {
                        simpleType = 3;
                        switch (type) {
                            case 1:
                                simplePresenter.obtainCoin(3);
                                break;
                            case 2:
                                simplePresenter.obtainCoin(2);
                                break;
                        }
                    }

                });
                dialog.show();

            }
        });
    }

    @Override
    public void initPresenter() {
        gameSetStatusPresenter = new GameSetStatusPresenter(this);
        detailsPresenter = new DetailsPresenter(this);
        saveLabelPresenter = new SaveLabelPresenter(this);

        simplePresenter = new SimplePresenter(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        list.clear();
        detailsAdapter.notifyDataSetChanged();

        detailsPresenter.getDetailsApi(id, type);
    }

    @Override
    public void getDetailSuccess(DetailsBean bean) {
        dismissDialog();
        picture = bean.getPicture();
        recyclerViewDetails.refreshComplete();

        nickname = bean.getNickname();
        content = bean.getContent();
        shareUrl = bean.getShare_url();


        price = bean.getPrice();
        tv_details_price.setText(bean.getGroup_price());
        tvOriginalPrice.setText("原价购买" + " ￥" + price);


        titles = bean.getTitle();
        title.setText(titles);

        use_total = bean.getUse_total();
        num.setText(use_total + "人在使用");

        tvShowTotal.setText(bean.getShow_total());

        String likeCount = bean.getLike_total();
        likeTotal.setText(likeCount);
        likeNum = Integer.valueOf(likeCount);

        String collectionCount = bean.getCollection_total();
        collectionTotal.setText(collectionCount);
        collectionNum = Integer.valueOf(collectionCount);

        // The flags count as set only when the value is exactly "1"; any other string reads as not
        // set.
        isCollection = bean.getIs_collection().equals("1");
        cbHeart.setImageResource(isCollection ? R.drawable.heart : R.drawable.unheart);

        isLike = bean.getIs_like().equals("1");
        cbLike.setImageResource(isLike ? R.drawable.up : R.drawable.unup);

        // Old chips are removed first because this runs again on every reload.
        flowDetails.removeAllViews();
        //标签添加
        tag = bean.getTag();
        for (String text : tag) {
            TextView mTextView = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label_cheats, flowDetails, false);
            mTextView.setText(text);
            flowDetails.addView(mTextView);
        }

        cheats_kit_children = bean.getCheats_kit_children();
        boolean isM;
        String isMember = bean.getIs_member();//是否会员
        String isBuy = bean.getIs_buy();//是否已购买
        // Full access if the user is a member, has bought the item, or the price is exactly the
        // text "0". For example, is_member "0", is_buy "0" and price "0" still gives true.
        isM = isMember.equals("1") || isBuy.equals("1") || price.equals("0");

        linearMember.setVisibility(isM ? View.GONE : View.VISIBLE);


        // With detailsType 3 only isM decides what shows; the original and group button flags are
        // ignored.
        if (detailsType == 3) {
            if (isM) {
                linearShow.setVisibility(View.VISIBLE);
                list.addAll(cheats_kit_children);
                recyclerViewDetails.setLoadingMoreEnabled(true);
            } else {
                //普通会员显示前两项
                if (cheats_kit_children.size() > 2) {
                    list.addAll(cheats_kit_children.subList(0, 2));
                } else {
                    list.addAll(cheats_kit_children);
                }
                recyclerViewDetails.setLoadingMoreEnabled(false);
            }
            detailsAdapter.notifyDataSetChanged();
        } else {
            // In this path the purchase buttons follow the server flags, and the list depends on
            // is_member alone, not on isM.
            String IsOriginal = bean.getIs_original_button();
            if (IsOriginal.equals("1")) {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }


            String vip = bean.getIs_group_button();

            // With "1", members get the member-fight button and the full list, and others get the
            // group button and at most two items. With "2", the group label replaces both buttons
            // and is_member picks full or two items. Any other value shows the full list with
            // load-more on.
            switch (vip) {
                case "1":
                    if (bean.getIs_member().equals("1")) {
                        tvMemberFight.setVisibility(View.VISIBLE);
                        linearShow.setVisibility(View.VISIBLE);
                        recyclerViewDetails.setLoadingMoreEnabled(true);
                        list.addAll(cheats_kit_children);
                    } else {
                        tvFightGroup.setVisibility(View.VISIBLE);
                        recyclerViewDetails.setLoadingMoreEnabled(false);
                        if (cheats_kit_children.size() > 2) {
                            list.addAll(cheats_kit_children.subList(0, 2));
                        } else {
                            list.addAll(cheats_kit_children);
                        }
                    }
                    break;
                case "2":
                    view.setVisibility(View.VISIBLE);
                    tvMemberFight.setVisibility(View.GONE);
                    tvGroup.setVisibility(View.VISIBLE);
                    tvFightGroup.setVisibility(View.GONE);
                    if (bean.getIs_member().equals("1")) {
                        linearShow.setVisibility(View.VISIBLE);
                        list.addAll(cheats_kit_children);
                        recyclerViewDetails.setLoadingMoreEnabled(true);
                    } else {
                        //普通会员显示前两项
                        if (cheats_kit_children.size() > 2) {
                            list.addAll(cheats_kit_children.subList(0, 2));
                        } else {
                            list.addAll(cheats_kit_children);
                        }
                        recyclerViewDetails.setLoadingMoreEnabled(false);
                    }
                    break;
                default:
                    tvFightGroup.setVisibility(View.GONE);
                    linearShow.setVisibility(View.VISIBLE);
                    list.addAll(cheats_kit_children);
                    recyclerViewDetails.setLoadingMoreEnabled(true);
                    break;
            }
            detailsAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailsAdapter.onDestroy();
        RichText.clear(this);
        detailsPresenter.detachView(this);
        saveLabelPresenter.detachView(this);
    }

    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        switch (simpleType) {
            case 1:
                switch (callBackType) {
                    case 1:
                        //喜欢
                        isLike = !isLike;
                        cbLike.setImageResource(isLike ? R.drawable.up : R.drawable.unup);
                        if (isLike) {
                            ToastUtil.show("点赞成功");
                            likeNum += 1;
                        } else {
                            ToastUtil.show("取消点赞");
                            likeNum -= 1;
                        }
                        likeTotal.setText("" + likeNum);
                        break;
                    case 2:
                        //收藏
                        isCollection = !isCollection;
                        cbHeart.setImageResource(isCollection ? R.drawable.heart : R.drawable.unheart);
                        if (isCollection) {
                            ToastUtil.show("收藏成功");
                            collectionNum += 1;
                        } else {
                            ToastUtil.show("取消收藏");
                            collectionNum -= 1;
                        }
                        collectionTotal.setText("" + collectionNum);
                        break;
                }
                break;
            case 2:
                break;
            case 3:
                dismissDialog();
                break;
        }
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            showLoadingDialog();
            loadData();
        }
        isLoad = true;
    }
}

/*
 * Shows the detail page of one collection, whose id comes from the launching intent, and lets the
 * user like, collect, share or buy it. Each time the page comes to the front, onResume asks
 * TopicDetailsPresenter for the details. getDetailSuccess then fills the header views, picks one
 * of three list layouts by which of the kit and cheats lists are empty, and records the like and
 * collection state. Like and collect taps go through SaveLabelPresenter, and callBackType records
 * which one was sent so reqSuccess knows which state and counter to flip. initView uses
 * recyclerViewDetails, backImg, ivShare and titleLayout at once, so those bound fields must
 * already be set when it runs.
 */
package com.lannovia.milai.ui.find.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.TopicDetailsBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.find.TopicDetailsPresenter;
import com.lannovia.milai.ui.find.adapter.CollectionCheatsAdapter;
import com.lannovia.milai.ui.find.adapter.CollectionKitAdapter;
import com.lannovia.milai.ui.find.adapter.CollectionKitDetailsAdapter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 收藏夹详情界面
 */
public class CollectionDetails extends BaseActivity implements IDetailView<TopicDetailsBean>, ISimpleView {

    /**
     * Set by findById from the inflated header layout, as are tvTitle through rlvCollectionKit
     * below; the fields declared without private are filled from the activity layout by
     * CollectionDetails_ViewBinding instead.
     */
    private ImageView imageDetails;
    ImageView ivShare;
    RelativeLayout rlvCollectionDetails;
    XRecyclerView recyclerViewDetails;
    ImageView cbHeart;
    TextView collectionTotal;
    LinearLayout rlvDetails;
    RelativeLayout rlvBlurry;
    RelativeLayout titleLayout;

    private TextView tvTitle;
    private TextView tvDesc;
    private LinearLayout linearKit;
    private RecyclerView rlvCollectionKit;
    private LinearLayout linearCheats;
    private LinearLayout linearAll;
    ImageView cbLike;
    TextView likeTotal;
    LinearLayout detailsLike;
    ImageView backImg;
    TextView tvDetailsPrice;
    TextView tvPrice;
    LinearLayout linearCollectionDetails;
    LinearLayout detailsCollection;
    View line;
    private TopicDetailsPresenter topicDetailsPresenter;
    /**
     * Kept as the string extra; the like, collect and pay paths turn it into an int, so it must
     * hold a decimal integer or those taps throw NumberFormatException.
     */
    private String id;
    /**
     * Current like and collection state from the last load, flipped locally in reqSuccess; it
     * decides whether the next request sends 0 (state is set) or 1 (state is clear).
     */
    private boolean isLike;
    private boolean isCollection;
    /**
     * Count shown in likeTotal: parsed from the server string in getDetailSuccess, then moved by
     * one on each successful toggle.
     */
    private int likeNum;
    private String share_url;
    private String username;
    /**
     * Owned by this activity and shared with the adapters, which are built on these same
     * instances; that is why later loads refill them in place and only call notifyDataSetChanged.
     */
    private ArrayList<TopicDetailsBean.KitBean> kitlist;
    private ArrayList<TopicDetailsBean.CheatsBean> cheatslist;
    /**
     * One vertical manager, reused for the main list whichever adapter it ends up showing.
     */
    private LinearLayoutManager linearLayoutManager;
    private CollectionKitDetailsAdapter collectionKitDetailsAdapter;
    private CollectionCheatsAdapter collectionCheatsAdapter;
    private CollectionKitAdapter collectionKitAdapter;
    private int callBackType; // 1点赞  2收藏
    private int collectionNum;
    private String picture;
    private String titleDetails;
    private String descDetails;
    private SaveLabelPresenter saveLabelPresenter;
    private String price;

    @Override
    public int initLayout() {
        return R.layout.activity_collection_details;
    }

    @Override
    public void initPresenter() {
        topicDetailsPresenter = new TopicDetailsPresenter(this);
        saveLabelPresenter = new SaveLabelPresenter(this);
    }

    @Override
    public void initView() {
        // Read before the first onResume so the detail request has its id; a missing extra leaves
        // id null.
        id = getIntent().getStringExtra("id");
        // The header carries the cover image, title, description and the three kit/cheats section
        // containers, and it is attached before any adapter is set.
        View view = findById();
        recyclerViewDetails.addHeaderView(view);
        // Both off because the page shows one complete response; reloading happens in onResume
        // instead.
        recyclerViewDetails.setPullRefreshEnabled(false);
        recyclerViewDetails.setLoadingMoreEnabled(false);
        kitlist = new ArrayList<>();
        cheatslist = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        changeTitleUIWithScroll();
    }

    /**
     * 监听标题栏随着滑动发生变化
     */
    private void changeTitleUIWithScroll() {
        // Icons start white to match the transparent title bar shown while the list is at the top.
        backImg.setColorFilter(getResources().getColor(R.color.white));
        ivShare.setColorFilter(getResources().getColor(R.color.white));

        // The title bar's height is known only after layout, so the scroll listener is installed
        // from the first global layout pass.
        titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the scroll listener is added only once; otherwise every later
                // relayout would stack another listener.
                titleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int titleLayoutHeight = titleLayout.getHeight();
                recyclerViewDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Running sum of vertical scroll deltas, which is the distance scrolled from
                    // the top since the listener was added; it is never reset.
                    private int scroll;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        scroll += dy;
                        // At the top, or within one pixel of it: transparent bar, white icons,
                        // divider hidden, plain share background.
                        if (scroll <= 1) {
                            line.setVisibility(View.GONE);
                            rlvCollectionDetails.setBackgroundResource(R.drawable.circle15_white);
                            titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                            backImg.setColorFilter(getResources().getColor(R.color.white));
                            ivShare.setColorFilter(getResources().getColor(R.color.white));
                        } else if (scroll > 1 && scroll <= titleLayoutHeight) {
                            // Fade band: background and icon alpha grow with scroll across the
                            // title height. For example, with a 200 px title and scroll 100, f is
                            // 0.5, so both alphas are (int)(255*0.5) = 127. The divider and the
                            // share background keep whatever the neighbouring band last set.
                            float f = (float) scroll / titleLayoutHeight;
                            titleLayout.setBackgroundColor(Color.argb((int) (255 * f), 255, 255, 255));
                            int color = Color.argb((int) (255 * f), 0, 0, 0);
                            backImg.setColorFilter(color);
                            ivShare.setColorFilter(color);
                        } else {
                            // Past the title height: opaque white bar, dark icons, divider shown
                            // and the outlined share background.
                            if (scroll > titleLayoutHeight) {
                                line.setVisibility(View.VISIBLE);
                                rlvCollectionDetails.setBackgroundResource(R.drawable.circle15_line_fc8883);
                                titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                                backImg.setColorFilter(getResources().getColor(R.color.color_41495a));
                                ivShare.setColorFilter(getResources().getColor(R.color.color_41495a));
                            }
                        }
                    }
                });
            }
        });
    }

    //添加头部View
    private View findById() {
        // Inflated against a throwaway RelativeLayout with attachToRoot false, so the root's
        // layout params are resolved without adding the view to a parent; XRecyclerView then adds
        // it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.details_collection, new RelativeLayout(this), false);
        imageDetails = view.findViewById(R.id.image_details_collection);
        tvTitle = view.findViewById(R.id.tv_topic_details_title);
        tvDesc = view.findViewById(R.id.tv_topic_details_desc);
        linearKit = view.findViewById(R.id.linearKit);
        linearCheats = view.findViewById(R.id.linearCheats);
        linearAll = view.findViewById(R.id.linearAll);
        rlvCollectionKit = view.findViewById(R.id.rlv_collection_kit);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PayActivity or DetailsActivity reloads the
        // details, including the member and is_buy flags that decide whether the purchase entry
        // shows.
        showLoadingDialog();
        topicDetailsPresenter.getTopicDetailsApi(id);
    }

    /**
     * Click target for the six views wired by CollectionDetails_ViewBinding; each case matches one
     * of those ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // The top-bar share icon and the member share button open the same dialog;
            // getDetailSuccess makes exactly one of the two visible.
            case R.id.image_collection_share://分享
            case R.id.rlv_collection_details:
                // The share card is built from the title, description and picture cached by
                // getDetailSuccess; before the first successful load those fields are null.
                View shareLayout = LayoutInflater.from(this).inflate(
                        R.layout.dialog_collection_details_share, new RelativeLayout(this), false);
                RoundImageView mRoundImageView = shareLayout.findViewById(R.id.image_share_collection);
                TextView shareType = shareLayout.findViewById(R.id.share_type);
                TextView shareTitle = shareLayout.findViewById(R.id.tv_share_title);
                TextView shareDesc = shareLayout.findViewById(R.id.tv_collection_details_desc);
                shareTitle.setText(titleDetails);
                shareDesc.setText(descDetails);
                shareType.setText("忍不住分享给你\n99%爸妈亲测有效");
                ImageManager.loadUrlImage(mRoundImageView, picture);
                new ShareDialog(this, shareLayout, username, "识别二维码了解更多详情", share_url).show();
                break;
            case R.id.details_like:
                callBackType = 1;
                showLoadingDialog();
                // Asks for the opposite of the current state: 0 when already liked, 1 otherwise.
                // The icon and count change only later, in reqSuccess.
                saveLabelPresenter.getLikeApi(Integer.valueOf(id), 3, isLike ? 0 : 1);
                break;
            case R.id.details_collection:
                callBackType = 2;
                showLoadingDialog();
                // Same pattern as liking, driven by isCollection, with callBackType 2 sending the
                // reply to the collection branch.
                saveLabelPresenter.getCollectionApi(Integer.valueOf(id), 3, isCollection ? 0 : 1);
                break;
            case R.id.linear_collection_details:
                // The pay screen gets the cached picture, title, description and price string,
                // plus the id parsed to an int.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("sort", 4);
                intent.putExtra("type", 3);
                intent.putExtra("bean", new PayDetailBean(picture, titleDetails, descDetails));
                intent.putExtra("id", Integer.parseInt(id));
                intent.putExtra("price", price);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getDetailSuccess(TopicDetailsBean topicDetailsBean) {
        dismissDialog();
        price = topicDetailsBean.getPrice();
        tvDetailsPrice.setText(price);
        share_url = topicDetailsBean.getShare_url();
        username = topicDetailsBean.getUsername();
        picture = topicDetailsBean.getPicture();
        ImageManager.loadUrlImage(imageDetails, picture);
        titleDetails = topicDetailsBean.getTitle();
        tvTitle.setText(titleDetails);
        descDetails = topicDetailsBean.getDesc();
        tvDesc.setText(descDetails);
        tvPrice.setText(topicDetailsBean.getMake_money());
        // Cleared and refilled rather than replaced, because the adapters keep references to these
        // list instances.
        kitlist.clear();
        cheatslist.clear();
        kitlist.addAll(topicDetailsBean.getKit());
        cheatslist.addAll(topicDetailsBean.getCheats());
        // Empty cheats selects this kit-only layout even when kit is empty too, so a response with
        // both lists empty shows an empty kit list.
        if (topicDetailsBean.getCheats().size() == 0) {// 只有 kit 列表
            linearKit.setVisibility(View.VISIBLE);
            linearCheats.setVisibility(View.GONE);
            linearAll.setVisibility(View.GONE);
            // Built on the first load that reaches this branch; later loads only refresh it, since
            // it already reads kitlist.
            if (collectionKitDetailsAdapter == null) {
                recyclerViewDetails.setLayoutManager(linearLayoutManager);
                collectionKitDetailsAdapter = new CollectionKitDetailsAdapter(kitlist);
                collectionKitDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicDetailsBean.KitBean>() {
                    @Override
                    public void onItemClick(View v, int position, TopicDetailsBean.KitBean kitBean) {
                        Intent intent = new Intent(CollectionDetails.this, DetailsActivity.class);
                        // Kit items open DetailsActivity with type 2; the item id string must
                        // parse as an int.
                        intent.putExtra("id", Integer.valueOf(kitBean.getId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("detailsType", 3);
                        startActivity(intent);
                    }
                });
                recyclerViewDetails.setAdapter(collectionKitDetailsAdapter);
            } else {
                collectionKitDetailsAdapter.notifyDataSetChanged();
            }
        } else if (topicDetailsBean.getKit().size() == 0) {// 只有 cheats 列表
            linearCheats.setVisibility(View.VISIBLE);
            linearKit.setVisibility(View.GONE);
            linearAll.setVisibility(View.GONE);
            if (collectionCheatsAdapter == null) {
                recyclerViewDetails.setLayoutManager(linearLayoutManager);
                collectionCheatsAdapter = new CollectionCheatsAdapter(cheatslist);
                collectionCheatsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicDetailsBean.CheatsBean>() {
                    @Override
                    public void onItemClick(View v, int position, TopicDetailsBean.CheatsBean cheatsBean) {
                        // Cheats items use type 1 and otherwise build the same intent as kit
                        // items.
                        Intent intent = new Intent(CollectionDetails.this, DetailsActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("detailsType", 3);
                        intent.putExtra("id", Integer.valueOf(cheatsBean.getId()));
                        startActivity(intent);
                    }
                });
                recyclerViewDetails.setAdapter(collectionCheatsAdapter);
            } else {
                collectionCheatsAdapter.notifyDataSetChanged();
            }
        } else {// kit 与 cheats 都有
            // Kit items go into the horizontal strip inside the header, while cheats fill the main
            // vertical list below it.
            linearAll.setVisibility(View.VISIBLE);
            linearKit.setVisibility(View.GONE);
            linearCheats.setVisibility(View.GONE);
            // The kit adapter is the built-once marker for this branch; both adapters are built
            // together whenever it is still null.
            if (collectionKitAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rlvCollectionKit.setLayoutManager(manager);
                collectionKitAdapter = new CollectionKitAdapter(kitlist);
                collectionKitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicDetailsBean.KitBean>() {
                    @Override
                    public void onItemClick(View v, int position, TopicDetailsBean.KitBean kitBean) {
                        Intent intent = new Intent(CollectionDetails.this, DetailsActivity.class);
                        intent.putExtra("id", Integer.valueOf(kitBean.getId()));
                        intent.putExtra("type", 2);
                        intent.putExtra("detailsType", 3);
                        startActivity(intent);
                    }
                });
                rlvCollectionKit.setAdapter(collectionKitAdapter);
                recyclerViewDetails.setLayoutManager(linearLayoutManager);
                collectionCheatsAdapter = new CollectionCheatsAdapter(cheatslist);
                collectionCheatsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicDetailsBean.CheatsBean>() {
                    @Override
                    public void onItemClick(View v, int position, TopicDetailsBean.CheatsBean cheatsBean) {
                        Intent intent = new Intent(CollectionDetails.this, DetailsActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("detailsType", 3);
                        intent.putExtra("id", Integer.valueOf(cheatsBean.getId()));
                        startActivity(intent);
                    }
                });
                recyclerViewDetails.setAdapter(collectionCheatsAdapter);
            } else {
                collectionKitAdapter.notifyDataSetChanged();
                collectionCheatsAdapter.notifyDataSetChanged();
            }
        }
        String like = topicDetailsBean.getLike_total();
        likeTotal.setText(like);
        // Totals arrive as strings and are parsed here so reqSuccess can move them by one; a
        // non-numeric total throws NumberFormatException.
        likeNum = Integer.valueOf(like);
        // Only the exact string "1" counts as liked; any other value counts as not liked.
        isLike = topicDetailsBean.getIs_like().equals("1");
        cbLike.setImageResource(isLike ? R.drawable.up : R.drawable.unup);
        String collection_total = topicDetailsBean.getCollection_total();
        collectionTotal.setText(collection_total);
        collectionNum = Integer.valueOf(collection_total);
        isCollection = topicDetailsBean.getIs_collection().equals("1");
        cbHeart.setImageResource(isCollection ? R.drawable.heart : R.drawable.unheart);
        // 是否是已经会员  0不是  1是
        rlvCollectionDetails.setVisibility(topicDetailsBean.getIs_member().equals("1") ? View.VISIBLE : View.GONE);
        // Members get the share button in place of the top-bar share icon, so exactly one of the
        // two is visible.
        ivShare.setVisibility(topicDetailsBean.getIs_member().equals("1") ? View.GONE : View.VISIBLE);
        // 非会员且未购买时显示购买入口
        linearCollectionDetails.setVisibility((topicDetailsBean.getIs_member().equals("1")) ||
                topicDetailsBean.getIs_buy().equals("1") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getDetailError() {
        // Only the loading dialog closes; content from an earlier load stays on screen unchanged.
        dismissDialog();
    }

    @Override
    public void reqSuccess(String message) {
        // Shared success callback for the like and collect requests; callBackType, set in
        // onViewClicked, picks which state to flip. Counts are adjusted locally instead of
        // reloading: for example, with likeNum 12 and isLike false, success sets isLike true and
        // shows 13.
        dismissDialog();
        switch (callBackType) {
            case 1: //点赞
                isLike = !isLike;
                cbLike.setImageResource(isLike ? R.drawable.up : R.drawable.unup);
                if (isLike) {
                    ToastUtil.show("点赞成功");
                    likeNum = likeNum + 1;
                } else {
                    ToastUtil.show("取消点赞");
                    likeNum = likeNum - 1;
                }
                likeTotal.setText(String.valueOf(likeNum));
                break;
            case 2: //收藏
                isCollection = !isCollection;
                cbHeart.setImageResource(isCollection ? R.drawable.heart : R.drawable.unheart);
                if (isCollection) {
                    ToastUtil.show("收藏成功");
                    collectionNum = collectionNum + 1;
                } else {
                    ToastUtil.show("取消收藏");
                    collectionNum = collectionNum - 1;
                }
                collectionTotal.setText(String.valueOf(collectionNum));
                break;
        }
    }

    @Override
    public void reqError() {
        // Only the dialog closes; isLike, isCollection and the counts stay as they were, because
        // they change only on success.
        dismissDialog();
    }
}

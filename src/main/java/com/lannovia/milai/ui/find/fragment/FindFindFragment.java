/*
 * Runs a discovery feed screen: a header with a banner, a topic carousel, hot and new cheats/kit
 * lists and an optional ad image, above a paged list of RaidersBean posts. When the fragment
 * becomes visible or is pulled to refresh, it asks HomePresenter for the header data and
 * RaidersListPresenter for a list page, and the presenters report back through the view callbacks
 * implemented here. Like, share-reward and not-remind requests share
 * SimplePresenter/SaveLabelPresenter results via reqSuccess, so callBackType records which request
 * is in flight. likePosition links a like request to the list reload that follows it.
 */
package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.HomeBean;
import com.lannovia.milai.model.bean.game.PunchRemindBean;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.find.HomePresenter;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.game.PunchRemindPresenter;
import com.lannovia.milai.presenter.mine.RaidersListPresenter;
import com.lannovia.milai.ui.find.FindFragment;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.adapter.ExperienceAdapter;
import com.lannovia.milai.ui.find.adapter.HotCheatsAdapter;
import com.lannovia.milai.ui.find.adapter.HotKitAdapter;
import com.lannovia.milai.ui.find.adapter.NewCheatsAdapter;
import com.lannovia.milai.ui.find.adapter.NewKitAdapter;
import com.lannovia.milai.ui.find.adapter.TopicAdapter;
import com.lannovia.milai.ui.game.PunchActivity;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.lannovia.milai.ui.other.HtmlActivity;
import com.lannovia.milai.utils.gallery.CustomPagerSnapHelper;
import com.lannovia.milai.utils.gallery.GalleryOnScrollListener;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.IRemindView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.banner.BannerViewPager;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;
import com.lannovia.milai.widget.dialog.PunchDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindFindFragment extends BaseFragment implements IDetailView<HomeBean>, IRemindView<PunchRemindBean>,
        ISimpleView, IListView<RaidersBean> {

    BannerViewPager banner;
    XRecyclerView recyclerView;
    private ArrayList<HomeBean.HotBean.SpecialTopicArrBean> topiclist;
    private TopicAdapter topicAdapter;
    private RecyclerView rlvcheats;
    private RecyclerView rlvcheats_newest;
    private RecyclerView rlvkit;
    private RecyclerView rlvkit_newest;
    private RecyclerView rlvtopic;
    //热门攻略
    private ArrayList<HomeBean.HotBean.CheatsArrBean> hotCheatsArraylist;
    private ArrayList<HomeBean.HotBean.KitArrBean> hotKitArraylist;
    private HotCheatsAdapter hotCheatsAdapter;
    private HotKitAdapter hotKitAdapter;
    //最新攻略
    private ArrayList<HomeBean.NewBean.CheatsArrBeanX> newCheatsArraylist;
    private ArrayList<HomeBean.NewBean.KitArrBeanX> newKitArraylist;
    private NewKitAdapter newKitAdapter;
    private NewCheatsAdapter newCheatsAdapter;
    private RoundImageView imagead;
    private HomePresenter homePresenter;
    private PunchRemindPresenter punchRemindPresenter;
    private SimplePresenter simplePresenter;
    private List<String> bannerlist;
    private ArrayList<String> urllist;
    /**
     * Which request the next reqSuccess/reqError answers: 1 is the punch dialog's second button
     * (notRemind), 2 a like toggle, 3 a share reward; only 2 triggers extra work in reqSuccess.
     */
    private int callBackType;
    /**
     * Stays true until a home load happens while a token is present, so the punch reminder is
     * requested at most once per fragment instance, and only once logged in.
     */
    private boolean isFirst = true;
    private RaidersListPresenter raidersListPresenter;
    private ExperienceAdapter experienceAdapter;

    private RelativeLayout relativeRaiders;
    private List<RaidersBean> experienceList;
    /**
     * Last list page shown; reset to 1 on pull-to-refresh and advanced only when upLoadData
     * appends a page.
     */
    private int page = 1;
    private SaveLabelPresenter presenter;
    /**
     * Index in experienceList of the post whose like is being toggled, or -1 when no like is
     * pending; refreshData and upLoadData check it to choose between a single-item swap and a full
     * list update.
     */
    private int likePosition = -1;
    /**
     * Sent as the resource type argument of every like request from this screen.
     */
    private int resourceType = 4;
    private OnMessageListener onMessageListener;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_find, viewGroup, false);
    }

    @Override
    public void initView() {
        // The header is inflated separately and added to the XRecyclerView, so all header widgets
        // are looked up in this view rather than the fragment root.
        View view = View.inflate(getActivity(), R.layout.header_find, null);
        recyclerView.addHeaderView(view);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads the header data and the first list page together, resetting page before
                // the request goes out.
                homePresenter.homeApi();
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
        // FindById must run first because RecycleViewAdapter configures the RecyclerViews it
        // finds.
        FindById(view);
        RecycleViewAdapter();
    }

    private void RecycleViewAdapter() {

        // These list objects are created once; getDetailSuccess clears and refills the same
        // instances and then notifies the adapters, rather than handing over new lists.
        topiclist = new ArrayList<>();
        hotCheatsArraylist = new ArrayList<>();
        hotKitArraylist = new ArrayList<>();
        newCheatsArraylist = new ArrayList<>();
        newKitArraylist = new ArrayList<>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvtopic.setLayoutManager(layoutManager);
        // Clears any fling listener before the snap helper attaches to the topic carousel; the
        // topic adapter itself is only set later, in getDetailSuccess.
        rlvtopic.setOnFlingListener(null);
        CustomPagerSnapHelper customPagerSnapHelper = new CustomPagerSnapHelper();
        customPagerSnapHelper.attachToRecyclerView(rlvtopic);
        rlvtopic.addOnScrollListener(new GalleryOnScrollListener());
        rlvtopic.setNestedScrollingEnabled(false);
        rlvtopic.setHasFixedSize(false);


        rlvkit.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        hotKitAdapter = new HotKitAdapter(hotKitArraylist);
        rlvkit.setAdapter(hotKitAdapter);


        rlvcheats.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotCheatsAdapter = new HotCheatsAdapter(hotCheatsArraylist);
        rlvcheats.setAdapter(hotCheatsAdapter);


        rlvkit_newest.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        newKitAdapter = new NewKitAdapter(newKitArraylist);
        rlvkit_newest.setAdapter(newKitAdapter);


        rlvcheats_newest.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        newCheatsAdapter = new NewCheatsAdapter(newCheatsArraylist);
        rlvcheats_newest.setAdapter(newCheatsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        experienceList = new ArrayList<>();
        experienceAdapter = new ExperienceAdapter(experienceList, getActivity());
        recyclerView.setAdapter(experienceAdapter);
        experienceAdapter.setOnItemListener(new ExperienceAdapter.OnItemListener() {
            @Override
            public void onLikeClick(int position) {
                // Logged-out users are sent to login instead of liking; otherwise the position is
                // stored so reqSuccess can reload the page that holds it.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    callBackType = 2;
                    likePosition = position;
                    RaidersBean bean = experienceList.get(position);
                    showLoadingDialog(getActivity());
                    // The like state is toggled: a post whose is_like is "1" is sent 0, anything
                    // else is sent 1; the post id string must parse as an int.
                    presenter.getLikeApi(Integer.parseInt(bean.getId()), resourceType,
                            bean.getIs_like().equals("1") ? 0 : 1);
                }
            }

            @Override
            public void onImageClick(List<String> urls, int position) {
                startActivity(new Intent(getActivity(), BigImgActivity.class)
                        .putStringArrayListExtra("urls", (ArrayList<String>) urls).putExtra("position", position));
            }

            @Override
            public void onShareSuccessClick() {
                // Share reward request; reqSuccess only dismisses the dialog for this type.
                callBackType = 3;
                showLoadingDialog(getActivity());
                simplePresenter.obtainCoin(4);
            }
        });

        hotKitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBean.HotBean.KitArrBean>() {
            @Override
            public void onItemClick(View v, int position, HomeBean.HotBean.KitArrBean item) {
                // All four header lists open DetailsActivity after a login check; kit items pass
                // type 2 and cheats items type 1, and the string id must be numeric for
                // Integer.valueOf.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("id", Integer.valueOf(item.getId()));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });

        hotCheatsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBean.HotBean.CheatsArrBean>() {
            @Override
            public void onItemClick(View v, int position, HomeBean.HotBean.CheatsArrBean item) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("id", Integer.valueOf(item.getId()));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
        newKitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBean.NewBean.KitArrBeanX>() {
            @Override
            public void onItemClick(View v, int position, HomeBean.NewBean.KitArrBeanX item) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("id", Integer.valueOf(item.getId()));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });
        newCheatsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBean.NewBean.CheatsArrBeanX>() {
            @Override
            public void onItemClick(View v, int position, HomeBean.NewBean.CheatsArrBeanX item) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("id", Integer.valueOf(item.getId()));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
    }

    private void FindById(View view) {
        banner = view.findViewById(R.id.banner);
        rlvkit = view.findViewById(R.id.rlv_kit);
        rlvcheats = view.findViewById(R.id.rlv_Cheats);
        rlvkit_newest = view.findViewById(R.id.rlv_newest_kit);
        rlvcheats_newest = view.findViewById(R.id.rlv_newest_cheats);
        rlvtopic = view.findViewById(R.id.rlv_topic);
        imagead = view.findViewById(R.id.image_ad);
        relativeRaiders = view.findViewById(R.id.relative_raiders);
        TextView btnMore = view.findViewById(R.id.btn_more);
        // The more button casts the parent fragment to FindFragment and switches it to tab 4, so
        // this fragment must be hosted inside a FindFragment.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FindFragment) getParentFragment()).setCurrentItem(4);
            }
        });
    }

    @Override
    public void initPresenter() {
        homePresenter = new HomePresenter(this);
        punchRemindPresenter = new PunchRemindPresenter(this);
        simplePresenter = new SimplePresenter(this);
        raidersListPresenter = new RaidersListPresenter(this);
        presenter = new SaveLabelPresenter(this);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every time the fragment becomes visible both the header and the current page are
        // requested again under a loading dialog, which getDetailSuccess or getDetailError
        // dismisses.
        if (isVisible) {
            showLoadingDialog(getActivity());
            homePresenter.homeApi();
            loadData(page);
        }
    }

    /**
     * 获取攻略列表
     */
    private void loadData(int page) {
        // Requests one page of posts; the other arguments are fixed filters for this feed.
        raidersListPresenter.raidersList(page, 1, 0, 0, "");
    }

    private void AssignmentBanner(HomeBean homeBean) {
        List<HomeBean.BannerBean> bannerBeanList = homeBean.getBanner();
        // Picture and url lists are rebuilt from scratch on each home load, in the same order as
        // the banner beans.
        bannerlist = new ArrayList<>();
        urllist = new ArrayList<>();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            bannerlist.add(bannerBeanList.get(i).getPicture());
            urllist.add(bannerBeanList.get(i).getUrl());
        }
        // Removing existing views before initBanner keeps repeated home loads from stacking banner
        // pages.
        banner.removeAllViews();
        banner.initBanner(bannerlist, true).addPageMargin(0, 25).addPoint(6).addStartTimer(8).addPointBottom(17)
                .addRoundCorners(12).finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        // The click reads the url from the captured bannerBeanList by page
                        // position, so it opens the link of the banner that was tapped.
                        intent.putExtra("url", bannerBeanList.get(position).getUrl());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 首页内容
     */
    @Override
    public void getDetailSuccess(HomeBean detail) {
        dismissDialog();
        hotCheatsArraylist.clear();
        hotKitArraylist.clear();
        newCheatsArraylist.clear();
        newKitArraylist.clear();

        if (onMessageListener != null) {
            // The listener receives true only when is_message is exactly "1".
            onMessageListener.onReadClick(detail.getIs_message().equals("1"));
        }

        AssignmentBanner(detail);

        //专题
        topiclist.clear();
        // The topic adapter and its click listener are recreated on every home response and set on
        // the carousel afresh.
        topiclist.addAll(detail.getHot().getSpecial_topic_arr());
        topicAdapter = new TopicAdapter(getActivity(), topiclist);
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBean.HotBean.SpecialTopicArrBean>() {
            @Override
            public void onItemClick(View v, int position, HomeBean.HotBean.SpecialTopicArrBean item) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CollectionDetails.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }
        });


        rlvtopic.setAdapter(topicAdapter);

        // Each list is refilled before its adapter is notified, so the notify sees the new
        // contents.
        hotCheatsArraylist.addAll(detail.getHot().getCheats_arr());
        hotCheatsAdapter.notifyDataSetChanged();

        hotKitArraylist.addAll(detail.getHot().getKit_arr());
        hotKitAdapter.notifyDataSetChanged();

        newCheatsArraylist.addAll(detail.getNewX().getCheats_arr());
        newCheatsAdapter.notifyDataSetChanged();

        newKitArraylist.addAll(detail.getNewX().getKit_arr());
        newKitAdapter.notifyDataSetChanged();

        // The ad image is shown with its click-through only when the response carries an
        // advertising entry; otherwise it is collapsed with GONE.
        if (detail.getAdvertising() != null) {
            imagead.setVisibility(View.VISIBLE);
            ImageManager.loadUrlImage(imagead, detail.getAdvertising().getPicture());
            imagead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("url", detail.getAdvertising().getUrl());
                    startActivity(intent);
                }
            });
        } else {
            imagead.setVisibility(View.GONE);
        }

        //是否显示打卡弹窗
        if (isFirst) {
            // Without a token, isFirst stays true, so the reminder is requested on the first home
            // load after the user logs in.
            if (!MyApplication.getInstance().getToken().isEmpty()) {
                isFirst = false;
                punchRemindPresenter.punchRemind();
            }
        }
    }

    @Override
    public void onRemindSuccess(final PunchRemindBean detail) {
        dismissDialog();
        // Only is_remind equal to "1" shows the punch dialog; any other value does nothing beyond
        // closing the loading dialog.
        if (detail.getIs_remind().equals("1")) {
            // The dialog is shown after a 500 ms delay, unless the fragment has been detached in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    PunchDialog dialog = new PunchDialog(getActivity(), detail.getAvatar(), detail.getNickname(),
                            detail.getTime(), "完成所有“每日分享”任务可获得米来钻哟");
                    dialog.setOnTwoBtnListener(new OnTwoBtnListener() {
                        @Override
                        public void onOneBtnClick() {
                            // First button opens the punch screen; second button asks the server
                            // not to remind again under callBackType 1.
                            startActivity(new Intent(getActivity(), PunchActivity.class));
                        }

                        @Override
                        public void onTwoBtnClick() {
                            callBackType = 1;
                            showLoadingDialog(getActivity());
                            simplePresenter.notRemind(0);
                        }
                    });
                    dialog.show();
                }
            }, 500);
        }
    }

    @Override
    public void refreshData(List<RaidersBean> data) {
        // likePosition doubles as a flag: -1 means "not a like refresh", so this branch replaces
        // one item in place after a like toggle.
        if (likePosition != -1) {
            // This branch runs for the page-1 reload after a like, so likePosition (0 to 9) is
            // also the index in the returned page; the reloaded post replaces the old one in
            // place.
            dismissDialog();
            experienceList.remove(likePosition);
            experienceList.add(likePosition, data.get(likePosition));
            // The +2 skips the two rows XRecyclerView puts ahead of the first post: its refresh
            // header and the header added in initView; e.g. post 3 is row 5. The "update" payload
            // allows a partial rebind.
            experienceAdapter.notifyItemChanged(likePosition + 2, "update");
            likePosition = -1;
        } else {
            // A full refresh shows the raiders section again in case emptyData had hidden it.
            relativeRaiders.setVisibility(View.VISIBLE);
            experienceList.clear();
            experienceList.addAll(data);
            experienceAdapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void upLoadData(List<RaidersBean> data) {
        if (likePosition != -1) {
            dismissDialog();
            experienceList.remove(likePosition);
            // Pages hold ten posts, so the index within the reloaded page is likePosition % 10;
            // e.g. position 23 was reloaded as page 3 and sits at index 3 there.
            experienceList.add(likePosition, data.get(likePosition % 10));
            experienceAdapter.notifyItemChanged(likePosition + 2, "update");
            likePosition = -1;
        } else {
            // page only advances here, after a successful append, so a failed load keeps the old
            // page number.
            page++;
            experienceList.addAll(data);
            experienceAdapter.notifyDataSetChanged();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void loadingError() {
        // Both loading states are closed because the failed request could have been either a
        // refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        // With no posts, the section above the list is hidden and the list emptied, and the
        // pull-to-refresh spinner is stopped.
        relativeRaiders.setVisibility(View.GONE);
        experienceList.clear();
        experienceAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Tells XRecyclerView that no further pages exist, so it stops offering load-more.
        recyclerView.setNoMore(true);
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void onRemindError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String text) {
        dismissDialog();
        // After a like succeeds, the page containing the post is reloaded, assuming ten posts per
        // page: e.g. likePosition 23 gives 23 / 10 + 1 = page 3, whose result then reaches
        // refreshData or upLoadData.
        if (callBackType == 2) {
            // 重新获取当前页数据
            loadData(likePosition / 10 + 1);
        }
    }

    @Override
    public void reqError() {
        // Clearing likePosition keeps the next list result from being treated as a like refresh
        // after a failed request.
        likePosition = -1;
        dismissDialog();
    }

    /**
     * The listener is called from getDetailSuccess with the message flag of each home response; it
     * may be null, in which case the flag is ignored.
     */
    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
    }

    /**
     * Callback for the unread-message flag of the home data; isRead is true when is_message is
     * "1".
     */
    public interface OnMessageListener {
        void onReadClick(boolean isRead);
    }

}

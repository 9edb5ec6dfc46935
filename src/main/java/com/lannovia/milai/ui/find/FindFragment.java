/*
 * Runs the discovery screen: five tab titles are paired with five child fragments in a ViewPager,
 * the title bar shows the current city, and its buttons open the location, news and search
 * screens. During setup it may ask for location permission and start a Baidu location service,
 * whose listener writes the trimmed city and province into static fields on Constant and onto the
 * address button. When the presenter returns version data, the message is passed to MineFragment
 * and an update dialog may open one second later. A denial time stored through SpUtil holds back
 * new location requests for an hour.
 */
package com.lannovia.milai.ui.find;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.other.UpdateBean;
import com.lannovia.milai.presenter.other.UpdatePresenter;
import com.lannovia.milai.ui.area.PositioningActivity;
import com.lannovia.milai.ui.area.ProvinceActivity;
import com.lannovia.milai.ui.find.activity.SearchActivity;
import com.lannovia.milai.ui.find.fragment.CollectionFragment;
import com.lannovia.milai.ui.find.fragment.EarlyFragment;
import com.lannovia.milai.ui.find.fragment.ExperienceFragment;
import com.lannovia.milai.ui.find.fragment.FindFindFragment;
import com.lannovia.milai.ui.find.fragment.ParentingFragment;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.MineFragment;
import com.lannovia.milai.ui.mine.news.NewsActivity;
import com.lannovia.milai.utils.GoToScoreUtils;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.utils.baidumap.LocationService;
import com.lannovia.milai.utils.permission.XPermissionUtils;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.dialog.UpdateDialog;
import com.lannovia.milai.widget.mlayout.ChannelBean;
import com.lannovia.milai.widget.mlayout.FragmentAdapter;
import com.lannovia.milai.widget.mlayout.ZTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements IDetailView<UpdateBean> {
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.view_remind)
    View viewRemind;
    @BindView(R.id.bg_home)
    ImageView bgHome;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tab_find)
    ZTabLayout tabFind;
    @BindView(R.id.vp_find)
    ViewPager vpFind;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;

    /**
     * 定位
     */
    private LocationService locationService;
    /**
     * Tab labels, added in the same order as the pages in initViewPager so that index i of both
     * lists describes the same page.
     */
    private List<ChannelBean> titles;
    private List<Fragment> fragments;
    /**
     * Created in initPresenter; it reports back to this fragment through getDetailSuccess or
     * getDetailError.
     */
    private UpdatePresenter updatePresenter;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find, viewGroup, false);
    }

    @Override
    public void initView() {
        openLocation();
        // Tab labels are given to tabFind here, before initViewPager attaches the pager to it.
        addTab();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the shared city again on every resume, so a value written to Constant.ADDRESS_CITY
        // while the fragment was hidden shows up here.
        btnAddress.setText(Constant.ADDRESS_CITY);
    }

    private void addTab() {
        titles = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean();
        channelBean.setTabName("发现");
        titles.add(channelBean);
        ChannelBean channelBean1 = new ChannelBean();
        channelBean1.setTabName("育儿锦囊");
        titles.add(channelBean1);
        ChannelBean channelBean2 = new ChannelBean();
        channelBean2.setTabName("早教秘籍");
        titles.add(channelBean2);
        ChannelBean channelBean3 = new ChannelBean();
        channelBean3.setTabName("宝典");
        titles.add(channelBean3);
        ChannelBean channelBean4 = new ChannelBean();
        channelBean4.setTabName("攻略");
        titles.add(channelBean4);
        tabFind.setDataList(titles);
    }

    private void initViewPager() {
        // Pages are appended to the list, so the order of the adds below fixes each page's index.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        FindFindFragment findFindFragment = new FindFindFragment();
        // Only the first page reports unread state, and that state shows or hides the remind dot
        // in the title bar.
        findFindFragment.setOnMessageListener(new FindFindFragment.OnMessageListener() {
            @Override
            public void onReadClick(boolean isHasMessage) {
                viewRemind.setVisibility(isHasMessage ? View.VISIBLE : View.GONE);
            }
        });
        fragments.add(findFindFragment);
        ParentingFragment parentingFragment = new ParentingFragment();
        fragments.add(parentingFragment);
        EarlyFragment earlyFragment = new EarlyFragment();
        fragments.add(earlyFragment);
        CollectionFragment collectionFragment = new CollectionFragment();
        fragments.add(collectionFragment);
        ExperienceFragment experienceFragment = new ExperienceFragment();
        fragments.add(experienceFragment);

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        vpFind.setAdapter(adapter);
        tabFind.setupWithViewPager(vpFind);

        vpFind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the home background and hides the divider. Every other page hides
                // the background and shows the divider.
                bgHome.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initPresenter() {
        updatePresenter = new UpdatePresenter(this);
        // The version check starts as soon as the presenter exists, and its result arrives in
        // getDetailSuccess.
        updatePresenter.upDateVersion();
    }

    /**
     * Takes a page index from 0 to 4, in the order set in initViewPager. vpFind is bound only
     * after the view has been created.
     */
    public void setCurrentItem(int item) {
        vpFind.setCurrentItem(item);
    }

    @OnClick({R.id.btn_address, R.id.btn_news, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                startActivity(new Intent(getActivity(), PositioningActivity.class));
                break;
            case R.id.btn_news:
                // The news screen needs a signed-in user, and anyone else is sent to the login
                // screen instead.
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }
                break;
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * 获取百度地图定位
     */
    private void openLocation() {
        long lastTime = SpUtil.getLong("requestLocationTime");
        long currentTime = System.currentTimeMillis() / 1000;
        // Times are in seconds, and integer division cuts the difference down to whole hours. With
        // a stored time of 1000, a current time of 4599 gives 3599/60/60 = 0, so no request is
        // made and the error prompt shows. A current time of 4600 gives 1, so the permission
        // request goes ahead.
        if ((currentTime - lastTime) / 60 / 60 < 1) {
            showGetLocationError();
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        XPermissionUtils.requestPermissions(getActivity(), 1, permissions, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The service is created only after permission is granted, and it reports to
                // MyLocationListener.
                locationService = new LocationService(getActivity());
                locationService.registerListener(new MyLocationListener());
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.start();
            }

            @Override
            public void onPermissionDenied(String[] permissions, boolean alwaysDenied) {
                // A permanent denial stores no time, so the next openLocation asks again. A
                // one-off denial starts the one-hour pause.
                if (!alwaysDenied) {
                    SpUtil.putLong("requestLocationTime", System.currentTimeMillis() / 1000);
                }
                showGetLocationError();
            }
        });
    }

    /**
     * 接收位置信息
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String province = bdLocation.getProvince(); // 省份信息
            String city = bdLocation.getCity(); // 城市信息
            String district = bdLocation.getDistrict(); // 区县信息

            // Both province and city must be non-empty before either one is trimmed, because
            // taking the last character of an empty string would throw.
            if (!(TextUtils.isEmpty(province) || TextUtils.isEmpty(city))) {
                // A trailing 市 is dropped, for example 杭州市 becomes 杭州. Names without it are kept
                // unchanged.
                if (city.substring(city.length() - 1).equals("市")) {
                    Constant.ADDRESS_CITY = city.substring(0, city.length() - 1);
                } else {
                    Constant.ADDRESS_CITY = city;
                }
                String lastProvince = province.substring(province.length() - 1);
                // The province loses a trailing 市 or 省, for example 浙江省 becomes 浙江 and 北京市 becomes
                // 北京.
                if (lastProvince.equals("市") || lastProvince.equals("省")) {
                    Constant.ADDRESS_PROVINCE = province.substring(0, province.length() - 1);
                } else {
                    Constant.ADDRESS_PROVINCE = province;
                }
                btnAddress.setText(Constant.ADDRESS_CITY);
                // The service stops after the first usable fix. A fix without a province or city
                // leaves it running and shows the error prompt.
                locationService.stop();
            } else {
                showGetLocationError();
            }
        }
    }

    @Override
    public void getDetailSuccess(UpdateBean detail) {
        // The message is passed on before the online check, so it reaches MineFragment even when
        // no update is offered.
        MineFragment.getMessage(detail.getMessage());

        // No dialog appears when is_online is 0, or when the server version equals the version
        // string written below.
        if (detail.getIs_online() == 0) {
            return;
        }

        if ("1.0.1".equals(detail.getVersion())) {
            return;
        }


        // The dialog opens one second later on a Handler created on this thread, unless the
        // fragment has been detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // An is_force value of "1" is passed as true, and any other string gives false.
                UpdateDialog updateDialog = new UpdateDialog(getActivity(), detail.getTitle(), detail.getDesc(), detail.getIs_force().equals("1"));
                updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                    @Override
                    public void onUpdate() {
                        // Opens the app store page for this package id through GoToScoreUtils.
                        String pkg = "com.lannovia.milai";
                        GoToScoreUtils.goToMarket(getActivity(), pkg);
                    }
                });
                updateDialog.show();
            }
        }, 1000);


    }

    /**
     * A failed version check is ignored, with no retry and no message.
     */
    @Override
    public void getDetailError() {

    }

    private void showGetLocationError() {
        BaseDialog dialog = new BaseDialog(getActivity(), R.mipmap.dialog_location, "定位失败", "请手动设置地址",
                "放弃", "去设置", R.drawable.circle28_74bdf6);
        dialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming opens ProvinceActivity with isFromType set to 1, so the user can
                // choose an address by hand.
                startActivity(new Intent(getActivity(), ProvinceActivity.class).putExtra("isFromType", 1));
            }
        });
    }
}

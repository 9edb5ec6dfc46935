/*
 * Builds the collections screen: a tab strip over a pager with three list pages. initView first
 * sets the title, then fills the tabs with three names, then creates three fragments, puts them in
 * a FragmentAdapter and links the tabs to the pager. Each fragment is given a number, which it
 * keeps in its arguments and later uses as the collection type it requests.
 */
package com.lannovia.milai.ui.mine.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.widget.mlayout.ChannelBean;
import com.lannovia.milai.widget.mlayout.FragmentAdapter;
import com.lannovia.milai.widget.mlayout.ZTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.tab_collection)
    ZTabLayout tabCollection;
    @BindView(R.id.vp_collection)
    ViewPager vpCollection;

    private List<ChannelBean> tabList;
    private List<Fragment> fragments;

    @Override
    public int initLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        // The tabs get their data before setupWithViewPager runs in initViewPager.
        showTitleView("我的收藏");
        addTab();
        initViewPager();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Three tab names are added in a fixed order, matching the order of the three fragments in
     * initViewPager, so the two lists must be changed together.
     */
    private void addTab() {
        tabList = new ArrayList<>();

        ChannelBean channelBean = new ChannelBean();
        channelBean.setTabName("育儿锦囊");
        tabList.add(channelBean);

        ChannelBean channelBean2 = new ChannelBean();
        channelBean2.setTabName("早教秘籍");
        tabList.add(channelBean2);

        ChannelBean channelBean3 = new ChannelBean();
        channelBean3.setTabName("宝典");
        tabList.add(channelBean3);

        tabCollection.setDataList(tabList);
    }

    private void initViewPager() {
        // The list is created only when missing; each call still appends three fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The numbers 2, 1 and 3 become each page's collection type.
        fragments.add(new KitCollectionFragment(2));
        fragments.add(new EarlyCollectionFragment(1));
        fragments.add(new TopicFragment(3));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpCollection.setAdapter(adapter);
        // Linking happens after the adapter is set, so the tabs see all three pages.
        tabCollection.setupWithViewPager(vpCollection);
    }
}

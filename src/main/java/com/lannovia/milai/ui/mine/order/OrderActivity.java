/*
 * Shows the order screen: a titled page with five tabs over a pager of order list fragments.
 * initView fills the tab strip first, then builds the fragments, hands them to a pager adapter and
 * links the tabs to the pager, so tab i shows fragment i.
 */
package com.lannovia.milai.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.widget.mlayout.ChannelBean;
import com.lannovia.milai.widget.mlayout.FragmentAdapter;
import com.lannovia.milai.widget.mlayout.ZTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {

    /**
     * Package-private so the binding class can assign them; both stay null until that binding has
     * run.
     */
    ZTabLayout tabOrder;
    ViewPager vpOrder;

    private List<ChannelBean> titles;
    private List<Fragment> fragments;

    @Override
    public int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        showTitleView("订单");
        addTab();
        initViewPager();
    }

    /**
     * 切换topTab标签
     */
    private void addTab() {
        titles = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean();
        channelBean.setTabName("全部");
        titles.add(channelBean);
        channelBean = new ChannelBean();
        channelBean.setTabName("待支付");
        titles.add(channelBean);
        channelBean = new ChannelBean();
        channelBean.setTabName("拼团中");
        titles.add(channelBean);
        channelBean = new ChannelBean();
        channelBean.setTabName("已完成");
        titles.add(channelBean);
        channelBean = new ChannelBean();
        channelBean.setTabName("已失效");
        titles.add(channelBean);
        
        // Tab order here must match the fragment order built in initViewPager.
        tabOrder.setDataList(titles);
    }

    /**
     * 初始化ViewPager内容
     */
    private void initViewPager() {
        // The list is appended to, not replaced, so running this twice would give ten pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // The arguments are not in tab order: the third tab, 拼团中, gets 4, the payment status the
        // order adapter also labels 拼团中; keep each argument at the same index as its tab.
        fragments.add(OrderFragment.getInstance(0));
        fragments.add(OrderFragment.getInstance(1));
        fragments.add(OrderFragment.getInstance(4));
        fragments.add(OrderFragment.getInstance(2));
        fragments.add(OrderFragment.getInstance(3));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        vpOrder.setAdapter(fragmentAdapter);
        tabOrder.setupWithViewPager(vpOrder);
    }
}

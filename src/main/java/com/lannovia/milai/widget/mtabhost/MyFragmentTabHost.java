/*
 * Lets the caller veto tab changes: setCurrentTab asks the TabFilter first and, when it returns
 * true, returns without calling super, so the current tab and its fragment stay as they are. With
 * no filter set, every change goes through.
 */
package com.lannovia.milai.widget.mtabhost;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost 加一个切换过滤器：点击标签和 setCurrentTab/setCurrentTabByTag 都先问过滤器
 */
public class MyFragmentTabHost extends FragmentTabHost {

    private TabFilter tabFilter;

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabFilter(TabFilter tabFilter) {
        this.tabFilter = tabFilter;
    }

    @Override
    public void setCurrentTab(int index) {
        if (tabFilter != null && tabFilter.filter(index)) {
            return;
        }
        super.setCurrentTab(index);
    }

    public interface TabFilter {
        /**
         * @param position 要切换到的标签位置
         * @return true 拦截这次切换
         */
        boolean filter(int position);
    }
}

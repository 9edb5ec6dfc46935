/*
 * Shows promotion material in five tabs, each backed by its own fragment in one container, and
 * switches tabs by showing one fragment and hiding the others. initView builds the tabs from a
 * label list and gives each tab a custom view from getTabView. It then adds all five fragments in
 * one transaction, with only the first one visible. A tab listener remembers the last shown index,
 * so each switch hides exactly the fragment it replaced, and updateTabTextView restyles tabs on
 * select and unselect. The title's right icon opens PromotionSearchActivity.
 */
package com.lannovia.milai.ui.mine.promotion;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.ui.mine.promotion.fragment.AnswerFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.AudioFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.CopyWritingFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.ImageFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.VideoFragment;

import java.util.ArrayList;

public class PromotionActivity extends BaseActivity {

    /**
     * Filled by PromotionActivity_ViewBinding from R.id.tab_promotion; initView dereferences it,
     * so binding has to happen first.
     */
    TabLayout tabPromotion;
    FrameLayout frameLayout;
    /**
     * Tab labels indexed by tab position; getTabView reads them by index, so this order must match
     * the fragment list built below.
     */
    private ArrayList<String> titlelist;
    /**
     * Held as a field so the tab listener can begin a new transaction on every switch.
     */
    private FragmentManager manager;

    @Override
    public int initLayout() {
        return R.layout.activity_promotion;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        showTitleView("推广素材");
        setTitleRightResource(R.mipmap.icon_search);
        titlelist = new ArrayList<>();
        titlelist.add("图片");
        titlelist.add("文案");
        titlelist.add("问答");
        titlelist.add("视频");
        titlelist.add("音频");
        for (int i = 0; i < titlelist.size(); i++) {
            tabPromotion.addTab(tabPromotion.newTab().setText(titlelist.get(i)));
        }

        for (int i = 0; i < tabPromotion.getTabCount(); i++) {
            TabLayout.Tab tab = tabPromotion.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first added tab is selected before any listener exists, and its custom view is
        // attached only afterwards, so its selected styling has to be applied by hand here.
        updateTabTextView(tabPromotion.getTabAt(tabPromotion.getSelectedTabPosition()), true);

        ArrayList<Fragment> list = new ArrayList<>();
        ImageFragment imageFragment = new ImageFragment();
        CopyWritingFragment copyWritingFragment = CopyWritingFragment.getInstance(false);
        AnswerFragment answerFragment = AnswerFragment.getInstance(false);
        VideoFragment videoFragment = VideoFragment.getInstance(false);
        AudioFragment audioFragment = AudioFragment.getInstance(false);
        list.add(imageFragment);
        list.add(copyWritingFragment);
        list.add(answerFragment);
        list.add(videoFragment);
        list.add(audioFragment);

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Receives the same transaction before the adds, so whatever it queues is committed
        // together with them.
        removeRestoredFragments(transaction, R.id.fram_promotion);
        for (int i = 0; i < list.size(); i++) {
            transaction.add(R.id.fram_promotion, list.get(i));
        }
        // Only the image fragment starts visible, matching tab 0 and the listener's starting
        // position of 0.
        transaction.show(imageFragment).hide(copyWritingFragment).hide(answerFragment).hide(videoFragment).hide(audioFragment);
        transaction.commit();

        tabPromotion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Index of the fragment currently shown; starts at 0 because the image fragment is the
            // one left visible after the first commit.
            private int position = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                // Shows the new fragment and hides the previous one; going from tab 0 to tab 3
                // shows list[3], hides list[0], then stores 3.
                manager.beginTransaction().show(list.get(tab.getPosition()))
                        .hide(list.get(position)).commit();
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setTitleRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PromotionActivity.this, PromotionSearchActivity.class));
            }
        });
    }

    private View getTabView(final int position) {
        // No parent is given, so the view is attached only when setCustomView places it in the
        // tab.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_search_tab, null);
        // The count badge is hidden because this page shows no per-type totals.
        view.findViewById(R.id.tvNum).setVisibility(View.GONE);
        TextView tvSearch = view.findViewById(R.id.tvSearch);
        tvSearch.setText(titlelist.get(position));
        return view;
    }

    /**
     * Selected tabs get 17 sp text and a visible underline, unselected ones 14 sp text and an
     * INVISIBLE underline that keeps its space so the tab height does not change. Needs a custom
     * view on the tab, so it may run only after getTabView views are attached.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getPosition() == 0) {
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.VISIBLE);
        }
        if (selected) {
            TextView textView = tab.getCustomView().findViewById(R.id.tvSearch);
            textView.setTextSize(17);
            textView.setText(tab.getText());
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.VISIBLE);
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tvSearch);
            textView.setTextSize(14);
            textView.setText(tab.getText());
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Searches promotion material by keyword across four tabs, each backed by a fragment in one
 * container. A query submitted with the search icon is handed to every fragment. It is also sent
 * to MaterialNumPresenter, whose result fills a count on each tab. Two listeners sit on the same
 * tab bar: the one from initTabLayout restyles tabs and the one from initFragment swaps the
 * visible fragment, so tab order must match the fragment list. A loading dialog opens with each
 * search and closes on either presenter callback.
 */
package com.lannovia.milai.ui.mine.promotion;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.MaterialNumBean;
import com.lannovia.milai.presenter.mine.MaterialNumPresenter;
import com.lannovia.milai.ui.mine.promotion.fragment.AnswerFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.AudioFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.CopyWritingFragment;
import com.lannovia.milai.ui.mine.promotion.fragment.VideoFragment;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.view.IDetailView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PromotionSearchActivity extends BaseActivity implements IDetailView<MaterialNumBean> {
    TextView hotSearch;
    FlowLayout flowHotSearch;
    FlowLayout flowHistory;
    LinearLayout layoutHistory;
    TabLayout tabSearch;
    FrameLayout framSearch;
    LinearLayout ll1;
    LinearLayout ll2;
    ImageView back;
    EditText editSearch;
    ImageView imageSearch;
    RelativeLayout rlv;
    /**
     * Tab labels by position, read by getTabView; same order as the fragments in initFragment and
     * the counts in getDetailSuccess.
     */
    private ArrayList<String> tablist;
    private CopyWritingFragment copyWritingFragment;
    private VideoFragment videoFragment;
    private AudioFragment audioFragment;
    private AnswerFragment answerFragment;
    private TextView textNum;
    /**
     * Last submitted query, overwritten on each search click.
     */
    private String search;
    /**
     * Emptied together with the stored data and the history chips when rlv is clicked.
     */
    private List<String> searchlist = new ArrayList<>();
    private MaterialNumPresenter materialNumPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        editSearch.setHint("文案/问答/视频/音频");
        ll1.setVisibility(View.GONE);
        initTabLayout();
        initFragment();
        backListener();
        imageSearchListener();
        clear();
    }

    private void clear() {
        rlv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-memory list, the stored data and the shown chips are all cleared, then
                // the whole history section is hidden.
                searchlist.clear();
                SpUtil.clearData();
                flowHistory.removeAllViews();
                layoutHistory.setVisibility(View.GONE);
            }
        });
    }

    private void imageSearchListener() {
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = editSearch.getText().toString();
                // Only an empty field is skipped; the text is not trimmed, so a query made only of
                // spaces still runs a search.
                if (!search.isEmpty()) {
                    setSearch(search);
                }
            }
        });
    }

    private void backListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Reveals ll2 and opens the loading dialog before the query reaches the fragments and the
     * totals request; the dialog stays up until getDetailSuccess or getDetailError dismisses it.
     */
    private void setSearch(String search) {
        ll2.setVisibility(View.VISIBLE);
        showLoadingDialog();
        copyWritingFragment.setSearch(search);
        answerFragment.setSearch(search);
        videoFragment.setSearch(search);
        audioFragment.setSearch(search);

        materialNumPresenter.getMaterialNum(search);
    }

    private void initFragment() {
        // A local variable captured by the fragment-switch listener below rather than a field.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        removeRestoredFragments(transaction, R.id.fram_search);
        // Each fragment type is created with true here, while PromotionActivity creates the same
        // types with false.
        copyWritingFragment = CopyWritingFragment.getInstance(true);
        answerFragment = AnswerFragment.getInstance(true);
        videoFragment = VideoFragment.getInstance(true);
        audioFragment = AudioFragment.getInstance(true);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(copyWritingFragment);
        fragmentArrayList.add(answerFragment);
        fragmentArrayList.add(videoFragment);
        fragmentArrayList.add(audioFragment);
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            transaction.add(R.id.fram_search, fragmentArrayList.get(i));
        }
        // Only the first fragment is visible, matching tab 0 and the listener's starting position.
        transaction.show(copyWritingFragment).hide(answerFragment).hide(videoFragment).hide(audioFragment);
        transaction.commit();
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Index of the fragment now shown; moving from tab 1 to tab 2 shows the video
            // fragment, hides the answer fragment and stores 2.
            private int position = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                manager.beginTransaction().show(fragmentArrayList.get(tab.getPosition()))
                        .hide(fragmentArrayList.get(position)).commit();
                position = tab.getPosition();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initTabLayout() {
        tablist = new ArrayList<>();
        tablist.add("文案");
        tablist.add("问答");
        tablist.add("视频");
        tablist.add("音频");
        for (int i = 0; i < tablist.size(); i++) {
            tabSearch.addTab(tabSearch.newTab().setText(tablist.get(i)));
        }
        for (int i = 0; i < tabSearch.getTabCount(); i++) {
            TabLayout.Tab tab = tabSearch.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab was selected when it was added, before its custom view existed and before
        // the listener below was registered, so its selected style is applied directly.
        updateTabTextView(tabSearch.getTabAt(tabSearch.getSelectedTabPosition()), true);
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private View getTabView(final int position) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_search_tab, null);
        TextView tvSearch = (TextView) view.findViewById(R.id.tvSearch);
        // Each call overwrites textNum, so after the loop it refers to the last tab's count view;
        // setTabNumber instead looks up each tab's own view.
        textNum = view.findViewById(R.id.tvNum);
        tvSearch.setText(tablist.get(position));
        return view;
    }

    /**
     * Both states use bold text; they differ only in size, taken from dp_17 or dp_14, and in
     * whether the underline is visible or kept invisible in its space.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getPosition() == 0) {
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.VISIBLE);
        }
        if (selected) {
            TextView textView = tab.getCustomView().findViewById(R.id.tvSearch);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setTableSize(R.dimen.dp_17, textView);
            textView.setText(tab.getText());
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.VISIBLE);
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tvSearch);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setTableSize(R.dimen.dp_14, textView);
            textView.setText(tab.getText());
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Takes a dimension resource id despite the parameter name: getDimension returns its pixel
     * value, ViewUtil.px2sp converts that value, the cast drops any fraction, and setTextSize
     * reads the result as sp.
     */
    public void setTableSize(int px, TextView view) {
        int sp = (int) ViewUtil.px2sp(this, getResources().getDimension(px));
        view.setTextSize(sp);

    }

    @Override
    public void initPresenter() {
        // Created with this activity as its IDetailView, so its result arrives in getDetailSuccess
        // or getDetailError.
        materialNumPresenter = new MaterialNumPresenter(this);
    }

    /**
     * Writes into the count view of the tab at tabIndex; the index must be 0 to 3 because only
     * four tabs exist.
     */
    private void setTabNumber(int tabIndex, String number) {
        TextView textView = tabSearch.getTabAt(tabIndex).getCustomView().findViewById(R.id.tvNum);
        textView.setText(number);
    }

    @Override
    public void getDetailSuccess(MaterialNumBean bean) {
        dismissDialog();

        // Indices follow the fragment order CopyWritingFragment, AnswerFragment, VideoFragment,
        // AudioFragment.
        setTabNumber(0, bean.getWriting_total());
        setTabNumber(1, bean.getQuestion_total());
        setTabNumber(2, bean.getVideo_total());
        setTabNumber(3, bean.getAudio_total());
    }

    @Override
    public void getDetailError() {
        // Only the dialog is closed; the tab counts keep whatever the previous search set.
        dismissDialog();
    }
}

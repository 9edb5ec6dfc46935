/*
 * Runs a search screen that shows hot-search labels, a saved history of at most ten terms, and
 * four result tabs, each backed by its own fragment. initView restores the history, builds the
 * tabs with custom views, adds all four fragments to one container and wires the click handlers,
 * while initPresenter requests the hot labels, which arrive in getDataSuccess. Every search,
 * whether typed, picked from history or picked from a hot label, goes through setSearch. For free
 * text it updates the history; in all cases it asks the count presenter for per-tab totals, which
 * getDetailSuccess writes onto the tabs, and passes the term to the fragment of the selected tab.
 * ll1 and ll2 swap between the idle view and the results view, and both back paths return to ll1
 * before leaving the screen.
 */
package com.lannovia.milai.ui.find.activity;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.search.SearchLabelBean;
import com.lannovia.milai.model.bean.search.SearchNumBean;
import com.lannovia.milai.presenter.find.SearchLabelPresenter;
import com.lannovia.milai.presenter.find.SearchNumPresenter;
import com.lannovia.milai.ui.find.fragment.search.SearchCheatsFragment;
import com.lannovia.milai.ui.find.fragment.search.SearchExperienceFragment;
import com.lannovia.milai.ui.find.fragment.search.SearchKitFragment;
import com.lannovia.milai.ui.find.fragment.search.SearchTopicFragment;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleListView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索界面
 */
public class SearchActivity extends BaseActivity implements ISimpleListView<SearchLabelBean>, IDetailView<SearchNumBean> {

    @BindView(R.id.hotSearch)
    TextView hotSearch;
    @BindView(R.id.flow_hotSearch)
    FlowLayout flowHotSearch;
    @BindView(R.id.flow_history)
    FlowLayout flowHistory;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;
    @BindView(R.id.tab_search)
    TabLayout tabSearch;
    @BindView(R.id.fram_search)
    FrameLayout framSearch;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.rlv)
    RelativeLayout rlv;

    private SearchLabelPresenter searchLabelPresenter;
    private SearchNumPresenter searchNumPresenter;
    /**
     * Overwritten by each getTabView call, so after initTabLayout it refers only to the last tab's
     * count view; setTabNumber looks up the count view per tab instead.
     */
    private TextView textNum;
    private List<String> searchlist;//存储搜索历史

    /**
     * True when the current search came from a hot label; in that case search holds the label's id
     * rather than typed text, and history is not updated.
     */
    private boolean isLabel;
    private String search;  //搜索内容
    private ArrayList<String> tabNumList;
    private ArrayList<String> tablist;

    private SearchKitFragment searchKitFragment;
    private SearchCheatsFragment searchCheatsFragment;
    private SearchTopicFragment searchTopicFragment;
    private SearchExperienceFragment searchExperienceFragment;


    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Tabs are added before initFragment registers its switching listener, so the automatic
        // selection of the first tab cannot start a fragment transaction or call refreshSelect
        // before the fragments exist.
        initSearchList();   //初始化搜素历史
        initTabLayout();
        initFragment();
        backListener();
        imageSearchListener();
        clear();
    }

    //清空搜索历史
    private void clear() {
        // Memory list, stored history and the views are cleared together so the list and the
        // flowHistory children stay in step.
        rlv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchlist.clear();
                SpUtil.remove("search");
                flowHistory.removeAllViews();
                layoutHistory.setVisibility(View.GONE);
            }
        });
    }

    //初始化搜索历史
    private void initSearchList() {
        // Index i of searchlist always matches child i of flowHistory, newest first; setSearch
        // depends on this to remove views by list index.
        searchlist = SpUtil.getDataList("search", String.class);
        layoutHistory.setVisibility(searchlist.size() == 0 ? View.GONE : View.VISIBLE);
        for (String s : searchlist) {
            flowHistory.addView(addHistoryView(s));
        }
    }

    //历史搜索标签
    private TextView addHistoryView(String s) {
        // Inflating against flowHistory with attachToRoot false gives the label FlowLayout params
        // but leaves placement to the caller, which adds it at the end or at index 0.
        final TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.flow_label_historysearch, flowHistory, false);

        tv.setText(s);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A history click is treated as typed text, so setSearch moves the term to the
                // front of the history. Unlike the search button, this path does no trimming.
                isLabel = false;
                editSearch.setText(tv.getText());
                // Places the cursor after the filled-in text.
                editSearch.setSelection(tv.getText().length());
                setSearch(editSearch.getText().toString());
            }
        });

        return tv;
    }

    //搜索按钮监听
    private void imageSearchListener() {
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is ignored, so it never reaches the history or the
                // presenters.
                String search = editSearch.getText().toString().trim();
                if (search.isEmpty()) {
                    return;
                }
                isLabel = false;
                setSearch(search);
            }
        });
    }

    private void backListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onKeyDown, so the on-screen back icon and the hardware back key behave
                // the same.
                if (ll2.getVisibility() == View.VISIBLE) {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    private void setSearch(String search) {
        this.search = search;
        if (!isLabel) {
            layoutHistory.setVisibility(View.VISIBLE);
            //更新显示已经存在相同词条
            if (searchlist.contains(search)) {
                // The index is read before the list entry is removed, so the view and the entry
                // line up. For example, with history [a, b, c] and search b, view 1 and "b" are
                // dropped and b is re-added at the front, giving [b, a, c].
                flowHistory.removeViewAt(searchlist.indexOf(search));
                searchlist.remove(search);
            }
            //更新历史词条删除最后一条
            if (searchlist.size() == 10) {
                // At the cap of ten, the oldest entry (last view and last list item) is dropped
                // before the new one is inserted, so the size stays at ten.
                flowHistory.removeViewAt(searchlist.size() - 1);
                searchlist.remove(searchlist.size() - 1);
            }
            flowHistory.addView(addHistoryView(search), 0);
            searchlist.add(0, search);
            // The whole reordered list is written back so the order survives restarts.
            SpUtil.setDataList("search", searchlist);
            //获取搜索后显示的数量
            searchNumPresenter.getSearchNumApi(search);
        } else {
            // A label search sends the label id to a separate count request and leaves the history
            // as it is.
            searchNumPresenter.tagSearchNumber(search);
        }
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        // Only the fragment of the visible tab receives the term now; the others receive it later,
        // when their tab is selected and the switching listener calls refreshSelect.
        refreshSelect(tabSearch.getSelectedTabPosition());
    }

    /**
     * Positions 0 to 3 follow the order of the fragment list and tablist; any other position does
     * nothing.
     */
    private void refreshSelect(int selectedTabPosition) {
        switch (selectedTabPosition) {
            case 0:
                searchKitFragment.setSearch(search, isLabel);
                break;
            case 1:
                searchCheatsFragment.setSearch(search, isLabel);
                break;
            case 2:
                searchTopicFragment.setSearch(search, isLabel);
                break;
            case 3:
                searchExperienceFragment.setSearch(search, isLabel);
                break;
        }
    }

    private void initFragment() {
        final FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        removeRestoredFragments(ft, R.id.fram_search);
        searchKitFragment = new SearchKitFragment();
        searchCheatsFragment = new SearchCheatsFragment();
        searchTopicFragment = new SearchTopicFragment();
        searchExperienceFragment = new SearchExperienceFragment();
        final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(searchKitFragment);
        fragmentArrayList.add(searchCheatsFragment);
        fragmentArrayList.add(searchTopicFragment);
        fragmentArrayList.add(searchExperienceFragment);
        for (int i = 0; i < fragmentArrayList.size(); i++)
            ft.add(R.id.fram_search, fragmentArrayList.get(i));
        // All four fragments are added once and switched with show/hide, so each keeps its view
        // and state across tab changes. The kit fragment starts visible, which matches tab 0.
        ft.show(searchKitFragment).hide(searchCheatsFragment).hide(searchTopicFragment).hide(searchExperienceFragment);
        ft.commit();
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Index of the fragment currently shown, so it can be hidden on the next selection. It
            // starts at 0 to match the initial show at 233.
            private int position = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                manager.beginTransaction()
                        .show(fragmentArrayList.get(tab.getPosition()))
                        .hide(fragmentArrayList.get(position))
                        .commit();
                position = tab.getPosition();
                refreshSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initTabLayout() {
        tabNumList = new ArrayList<>();
        tablist = new ArrayList<>();
        // This order must match the fragment order in initFragment and the order of totals in
        // getDetailSuccess.
        tablist.add("育儿锦囊");
        tablist.add("早教秘籍");
        tablist.add("宝典");
        tablist.add("攻略");

        for (int i = 0; i < tablist.size(); i++) {
            tabSearch.addTab(tabSearch.newTab().setText(tablist.get(i)));
        }
        for (int i = 0; i < tabSearch.getTabCount(); i++) {
            TabLayout.Tab at = tabSearch.getTabAt(i);
            if (at != null) {
                at.setCustomView(getTabView(i));
            }
        }
        // The first added tab is selected automatically, but this styling listener was not yet
        // registered, so the initial selected style is applied by hand.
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

    private View getTabView(final int currentPosition) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.fragment_search_tab, null);
        TextView textSearch = view.findViewById(R.id.tvSearch);
        textNum = view.findViewById(R.id.tvNum);
        textSearch.setText(tablist.get(currentPosition));
        return view;
    }

    /**
     * 设置选中效果
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getPosition() == 0) {
            tab.getCustomView().findViewById(R.id.viewLineSearch).setVisibility(View.VISIBLE);
        }
        // Both states use bold text; a selected tab differs by its larger size (dp_17 versus
        // dp_14) and a visible underline.
        if (isSelect) {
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

    public void setTableSize(int dimenId, TextView textView) {
        // getDimension returns pixels, so the value is converted back through ViewUtil.px2sp and
        // truncated to an int, because setTextSize(float) reads its argument as sp.
        textView.setTextSize((int) ViewUtil.px2sp(this, getResources().getDimension(dimenId)));
    }

    @Override
    public void initPresenter() {
        searchLabelPresenter = new SearchLabelPresenter(this);
        searchNumPresenter = new SearchNumPresenter(this);
        searchLabelPresenter.getSearchLabelApi();      //获取搜索标签
    }

    //设置tab上显示的数字
    private void setTabNumber(int i, String total) {
        // Relies on the custom view set in initTabLayout; i must be a tab index from 0 to 3.
        TabLayout.Tab tabAt = tabSearch.getTabAt(i);
        TextView textView = tabAt.getCustomView().findViewById(R.id.tvNum);
        textView.setText(total);
    }

    @Override
    public void getDataSuccess(List<SearchLabelBean> list) {
        /** 设置热搜标签 */
        flowHotSearch.removeAllViews();
        // Existing labels are removed first, so a repeated response replaces the list rather than
        // adding to it. Each label shows its name, but clicking it searches by its id.
        for (final SearchLabelBean labelBean : list) {
            final TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext())
                    .inflate(R.layout.flow_label_hotsearch, flowHotSearch, false);

            tv.setText(labelBean.getLabel_name());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before setSearch so that the call takes the label path, which sends the
                    // id and leaves the history unchanged.
                    isLabel = true;
                    editSearch.setText(tv.getText());
                    editSearch.setSelection(tv.getText().length());
                    setSearch(labelBean.getId());
                }
            });
            flowHotSearch.addView(tv);
        }
    }

    @Override
    public void getDataError() {

    }

    /**
     * The four totals map to tabs in the same order as tablist and the fragments: kits at 0,
     * cheats at 1, the book total at 2, experience at 3.
     */
    @Override
    public void getDetailSuccess(SearchNumBean searchNumBean) {
        /** 设置搜索结果数量 */
        setTabNumber(0, searchNumBean.getKits_total());
        setTabNumber(1, searchNumBean.getCheats_total());
        setTabNumber(2, searchNumBean.getRevered_book_total());
        setTabNumber(3, searchNumBean.getExperience_total());

    }

    @Override
    public void getDetailError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While results are showing, back returns to the idle layout and consumes the event
        // instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && ll2.getVisibility() == View.VISIBLE) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters from this view when the activity is destroyed.
        searchLabelPresenter.detachView(this);
        searchNumPresenter.detachView(this);
    }
}

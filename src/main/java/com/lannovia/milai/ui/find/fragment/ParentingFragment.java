/*
 * Shows a tab strip of labels for type 2, each tab backed by a ParentingSubclassFragment built for
 * that label's id. initPresenter starts the first label request through LabelPresenter, and
 * getDataSuccess refills the tab and page lists, which the FragmentAdapter and the TabLayout
 * linked to the ViewPager both read. An EventBus message of "1" marks the labels as stale, so the
 * next visibility change reloads them. While the user is not logged in, becoming visible leads to
 * a login prompt.
 */
package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.find.LabelBean;
import com.lannovia.milai.presenter.find.LabelPresenter;
import com.lannovia.milai.ui.find.adapter.FragmentAdapter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.MoreLableDialog;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentingFragment extends BaseFragment implements ISimpleListView<LabelBean> {
    ImageView iconMore;
    TabLayout tabParenting;
    ViewPager vpParenting;
    /**
     * Passed to fragmentAdapter in initView; getDataSuccess clears and refills this same list
     * before notifying the adapter.
     */
    private ArrayList<Fragment> fragmentlist;
    private FragmentAdapter fragmentAdapter;
    /**
     * Label names in the same order as fragmentlist, so index i names the tab for page i.
     */
    private ArrayList<String> tablist;
    private LabelPresenter kitPresenter;
    private BaseDialog loginDialog;
    /**
     * Category code sent to the label request and to the label dialog; ParentingSubclassFragment
     * uses the same value 2 for its list requests.
     */
    private int type = 2;
    /**
     * Set by an EventBus message and cleared only when labels load successfully, so a failed
     * reload is tried again on the next visibility change.
     */
    private boolean isUpdate;
    /**
     * Kept in a field so getDataSuccess can detach and reattach this same listener around a
     * rebuild.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_parenting, viewGroup, false);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // A zero-height indicator hides the underline, so the selected tab is marked only by the
        // text style the listener applies.
        tabParenting.setSelectedTabIndicatorHeight(0);

        fragmentlist = new ArrayList<>();
        tablist = new ArrayList<>();
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentlist);
        vpParenting.setAdapter(fragmentAdapter);
        // Linking the tabs to the pager makes the TabLayout rebuild its tabs from the adapter when
        // the adapter is notified, which getDataSuccess relies on.
        tabParenting.setupWithViewPager(vpParenting);
        iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreLableDialog dialog = new MoreLableDialog(getActivity(), type);
                dialog.setOnSuccessListener(new MoreLableDialog.OnSuccessListener() {
                    @Override
                    public void onSaveSuccess() {
                        // A successful save in the dialog reloads the labels and rebuilds the
                        // tabs.
                        loadData();
                    }
                });
            }
        });
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Assumes every tab has the custom view set in getDataSuccess; a tab without one
                // gives null here.
                TextView tv = tab.getCustomView().findViewById(R.id.textView);
                setTabStyle(tv, Typeface.BOLD, R.color.color_74bdf6);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.textView);
                setTabStyle(tv, Typeface.NORMAL, R.color.color_41495a);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * The type parameter is a Typeface style, not the category field of the same name, and color
     * is a color resource id resolved here.
     */
    private void setTabStyle(TextView textView, int type, int color) {
        textView.setTypeface(Typeface.defaultFromStyle(type));
        textView.setTextColor(getResources().getColor(color));
    }

    @Override
    public void initPresenter() {
        kitPresenter = new LabelPresenter(this);
        // First load of the labels; it needs kitPresenter assigned on the line above.
        loadData();
    }

    /**
     * Runs on the main thread; any string other than "1" is ignored, and the reload waits for the
     * next visibility change rather than happening here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String update) {
        if (update.equals("1")) {
            isUpdate = true;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // The reload runs on any visibility change, shown or hidden, as long as a message has
        // marked the labels stale.
        if (isUpdate) {
            loadData();
        }

        // Logged-in users stop here; the steps below run only for users who are not logged in.
        if (!MyApplication.getInstance().isNotLogin()) {
            return;
        }
        if (isVisible) {
            // The first time, the dialog is built after a 500 ms delay and stored; later visible
            // changes call show on the stored instance.
            if (loginDialog == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay can outlast the fragment's attachment, so a missing activity
                        // skips building the dialog.
                        if (getActivity() == null) {
                            return;
                        }
                        loginDialog = new BaseDialog(getActivity(), R.mipmap.dialog_mark, "请登录", "登录后获取精准推荐内容", "放弃", "去登录", R.drawable.circle28_74bdf6);
                        loginDialog.setOnTwoBtnListener(new OnTwoBtnListener() {
                            @Override
                            public void onOneBtnClick() {

                            }

                            @Override
                            public void onTwoBtnClick() {
                                // The second button opens the login screen; the first button has
                                // no action of its own.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        });
                    }
                }, 500);
            } else {
                loginDialog.show();
            }
        }
    }

    private void loadData() {
        // The loading dialog is dismissed in getDataSuccess or getDataError, whichever the
        // presenter calls.
        showLoadingDialog(getActivity());
        kitPresenter.cheatsLabelApi(type);
    }

    @Override
    public void getDataSuccess(List<LabelBean> labelBeans) {
        dismissDialog();
        isUpdate = false;
        tablist.clear();
        fragmentlist.clear();
        // Detached while the adapter rebuilds the tabs, because the fresh tabs have no custom view
        // yet and the listener reads it.
        tabParenting.removeOnTabSelectedListener(onTabSelectedListener);
        // For labels A and B this gives tabs A and B over pages built for A's id and B's id; an
        // empty result leaves no tabs or pages.
        for (int i = 0; i < labelBeans.size(); i++) {
            tablist.add(labelBeans.get(i).getLabel_name());
            fragmentlist.add(ParentingSubclassFragment.getInstance(labelBeans.get(i).getId()));
        }
        fragmentAdapter.notifyDataSetChanged();
        tabParenting.addOnTabSelectedListener(onTabSelectedListener);
        // Custom views are added only after notifyDataSetChanged, since the rebuild replaces the
        // tab objects.
        for (int i = 0; i < tablist.size(); i++) {
            TabLayout.Tab tab = tabParenting.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_view);
            // The first tab is styled directly because selecting an already selected tab only
            // calls onTabReselected, which does nothing.
            if (i == 0) {
                TextView tv = tab.getCustomView().findViewById(R.id.textView);
                setTabStyle(tv, Typeface.BOLD, R.color.color_74bdf6);
            }
            TextView tv = tab.getCustomView().findViewById(R.id.textView);
            tv.setText(tablist.get(i));
        }
        // The guard keeps getTabAt(0) from returning null when no labels came back.
        if (!tablist.isEmpty()) {
            tabParenting.getTabAt(0).select();
        }
    }

    @Override
    public void getDataError() {
        // On failure the old tabs stay and isUpdate keeps its value.
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so EventBus stops delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

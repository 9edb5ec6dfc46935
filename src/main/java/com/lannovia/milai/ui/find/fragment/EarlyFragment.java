/*
 * Loads the labels of type 1 and builds one tab and one child list fragment per label in a
 * ViewPager. The tab strip is linked to the pager, and the selected tab is shown in bold blue text
 * instead of an indicator line. An event bus message "1" marks the labels as stale, and they are
 * reloaded on the next visibility change. A user who is not logged in is offered a login dialog
 * when the fragment becomes visible.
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

import butterknife.BindView;

/**
 * 类说明：早教
 */

public class EarlyFragment extends BaseFragment implements ISimpleListView<LabelBean> {

    @BindView(R.id.icon_more)
    ImageView iconMore;
    @BindView(R.id.tab_parenting)
    TabLayout tabParenting;
    @BindView(R.id.vp_parenting)
    ViewPager vpParenting;
    private ArrayList<Fragment> fragmentlist;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<String> tablist;
    /**
     * Set to true by the "1" event and cleared only by a successful label load. A failed load
     * therefore leaves it set, and the load is retried on the next visibility change.
     */
    private boolean isUpdate;
    /**
     * Kept in a field so getDataSuccess can detach the listener and attach it again around each
     * rebuild.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private String id;
    private BaseDialog loginDialog;


    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.fragment_find_parenting, viewGroup, false);
    }

    /**
     * Label type sent both to the label request and to the more-labels dialog.
     */
    private int type = 1;

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The indicator is hidden; onTabSelectedListener marks the selected tab through text style
        // and color instead.
        tabParenting.setSelectedTabIndicatorHeight(0);
        fragmentlist = new ArrayList<>();
        tablist = new ArrayList<>();
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentlist);
        vpParenting.setAdapter(fragmentAdapter);
        tabParenting.setupWithViewPager(vpParenting);
        iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog saves, the labels are fetched again so the tabs match the saved
                // choice.
                new MoreLableDialog(getActivity(), type).setOnSuccessListener(new MoreLableDialog.OnSuccessListener() {
                    @Override
                    public void onSaveSuccess() {
                        loadData();
                    }
                });
            }
        });

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Style 1 is Typeface.BOLD. The tab must already have the tab_item_view custom
                // view, otherwise getCustomView returns null here.
                setTabStyle((TextView) tab.getCustomView().findViewById(R.id.textView), 1, R.color.color_74bdf6);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle((TextView) tab.getCustomView().findViewById(R.id.textView), 0, R.color.color_41495a);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    private LabelPresenter cheatsLabelPresenter;

    @Override
    public void initPresenter() {
        cheatsLabelPresenter = new LabelPresenter(this);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(String tag) {
        // Any tag other than "1" is ignored.
        if (tag.equals("1")) {
            isUpdate = true;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The stale check runs on every visibility change, whether the fragment is being shown or
        // hidden.
        if (isUpdate) loadData();

        // Logged-in users stop here, so the login dialog code below only runs for guests.
        if (!MyApplication.getInstance().isNotLogin()) return;

        if (isVisible) {
            if (loginDialog == null) {
                // On the first visible change the dialog is built after a 500 ms delay; on later
                // ones the existing dialog is shown again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is built if the fragment detached during the delay.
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
                                // Only the second button does something: it opens the login
                                // screen.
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
        showLoadingDialog(getActivity());
        cheatsLabelPresenter.cheatsLabelApi(type);

    }


    /**
     * style goes to Typeface.defaultFromStyle, where 0 is NORMAL and 1 is BOLD. colorResId is a
     * color resource id, not a color value.
     */
    private void setTabStyle(TextView textView, int style, int colorResId) {
        Typeface typeface = Typeface.defaultFromStyle(style);
        textView.setTypeface(typeface);
        textView.setTextColor(getResources().getColor(colorResId));
    }

    @Override
    public void getDataSuccess(List<LabelBean> data) {
        dismissDialog();
        isUpdate = false;
        fragmentlist.clear();
        tablist.clear();
        // Detached while the adapter change rebuilds the tabs, so that tabs which have no custom
        // view yet do not reach setTabStyle.
        tabParenting.removeOnTabSelectedListener(onTabSelectedListener);
        // Titles and fragments are added in the same order, so tab i and page i belong to the same
        // label.
        for (int i = 0; i < data.size(); i++) {
            id = data.get(i).getId();
            tablist.add(data.get(i).getLabel_name());
            fragmentlist.add(EarlySubclassFragment.getInstance(data.get(i).getId()));
        }
        // Because the tab strip is linked to the pager, this call recreates the tabs, one for each
        // fragment.
        fragmentAdapter.notifyDataSetChanged();
        tabParenting.addOnTabSelectedListener(onTabSelectedListener);

        for (int i = 0; i < tablist.size(); i++) {
            TabLayout.Tab tab = tabParenting.getTabAt(i);
            // Each tab gets the custom layout whose textView the style methods use. getTabAt(i) is
            // not null because there is one tab per title.
            tab.setCustomView(R.layout.tab_item_view);
            if (i == 0) {
                // Only tab 0 gets the selected style here; the other tabs keep the layout's own
                // text style until they are selected.
                setTabStyle((TextView) tab.getCustomView().findViewById(R.id.textView), 1, R.color.color_74bdf6);
            }
            ((TextView) tab.getCustomView().findViewById(R.id.textView)).setText(tablist.get(i));
        }
        // Skipped if data is empty, since no tab 0 exists then.
        if (!tablist.isEmpty()) tabParenting.getTabAt(0).select();
    }

    @Override
    public void getDataError() {
        // The tabs from the last successful load stay as they are.
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

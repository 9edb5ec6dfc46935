/*
 * Hosts the app's three bottom tabs (find, game, mine) in a fragment tab host and keeps each tab's
 * indicator highlight in step with the current tab. Selecting the game tab first passes through a
 * tab filter. A logged-out user is sent to the login screen; otherwise a game-status request is
 * made, and its answer in getDetailSuccess either opens a label or questionnaire screen or
 * switches to the game tab itself. The isSelect flag, shared by that callback and the filter, lets
 * the callback's own switch pass the filter. An EventBus string event can jump to the mine tab,
 * and two Back presses within two seconds close every tracked activity and end the process.
 */
package com.lannovia.milai.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.AppManager;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.game.GameStatusBean;
import com.lannovia.milai.presenter.game.GameStatusPresenter;
import com.lannovia.milai.ui.find.FindFragment;
import com.lannovia.milai.ui.game.GameFragment;
import com.lannovia.milai.ui.game.QuestionnaireActivity;
import com.lannovia.milai.ui.login.LabelActivity;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.MineFragment;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.mtabhost.MyFragmentTabHost;
import com.lannovia.milai.widget.mtabhost.TabIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, IDetailView<GameStatusBean> {

    @BindView(R.id.tabhost)
    MyFragmentTabHost tabHost;

    /**
     * Reused builder for each tab; it only matters while initView adds the three tabs in turn.
     */
    private TabHost.TabSpec spec;

    private TabIndicatorView findIndicator, gameIndicator, mineIndicator;
    private GameStatusPresenter gameStatusPresenter;

    /**
     * Time of the last Back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Set by getDetailSuccess just before it switches to the game tab, and cleared by the filter
     * during that switch, so that one switch is let through without a new status request.
     */
    private boolean isSelect = false;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; needed so getType receives posted
        // strings.
        EventBus.getDefault().register(this);

        tabHost.setup(this, getSupportFragmentManager(), R.id.activity_home_container);

        // Tabs go in the order find, game, mine; the filter below treats position 1, the second
        // slot, specially.
        spec = tabHost.newTabSpec("find");
        findIndicator = new TabIndicatorView(this);
        findIndicator.setTabIcon(R.mipmap.tab_findw, R.mipmap.tab_findx);
        findIndicator.setTabTitle("发现");
        spec.setIndicator(findIndicator);
        tabHost.addTab(spec, FindFragment.class, null);

        spec = tabHost.newTabSpec("game");
        gameIndicator = new TabIndicatorView(this);
        gameIndicator.setTabIcon(R.mipmap.tab_gamew, R.mipmap.tab_gamex);
        gameIndicator.setTabTitle("闯关");
        spec.setIndicator(gameIndicator);
        tabHost.addTab(spec, GameFragment.class, null);

        spec = tabHost.newTabSpec("mine");
        mineIndicator = new TabIndicatorView(this);
        mineIndicator.setTabIcon(R.mipmap.tab_minew, R.mipmap.tab_minex);
        mineIndicator.setTabTitle("我的");
        spec.setIndicator(mineIndicator);
        tabHost.addTab(spec, MineFragment.class, null);

        tabHost.getTabWidget().setDividerDrawable(android.R.color.white);
        tabHost.setOnTabChangedListener(this);
        // Starts on the find tab; onNewIntent calls setSelectHome too, so bringing this activity
        // back with a new intent returns to find.
        setSelectHome();
        tabHost.setTabFilter(new MyFragmentTabHost.TabFilter() {
            @Override
            public boolean filter(int position) {
                // Trace for position 1 with isSelect false: a logged-out user gets LoginActivity,
                // a logged-in one triggers gameStatus, and true is returned either way. When
                // getDetailSuccess later sets isSelect and switches to game, this branch flips it
                // back to false and returns false. Every other position returns false.
                if (position == 1) {
                    if (!isSelect) {
                        if (MyApplication.getInstance().isNotLogin()) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            gameStatusPresenter.gameStatus();
                        }
                        return true;
                    } else {
                        isSelect = !isSelect;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        // Presenter built with this activity as its view, so results come back to getDetailSuccess
        // or getDetailError.
        gameStatusPresenter = new GameStatusPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setSelectHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(String type) {
        // Only the string "2" has an effect; any other posted string is ignored.
        if (type.equals("2")) {
            tabHost.setCurrentTabByTag("mine");
            mineIndicator.setTabSelected(true);
        }
    }

    public void setSelectHome() {
        tabHost.setCurrentTabByTag("find");
        findIndicator.setTabSelected(true);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Clears all three highlights first so only the newly chosen tab ends up selected; a tag
        // not listed below leaves none selected.
        findIndicator.setTabSelected(false);
        gameIndicator.setTabSelected(false);
        mineIndicator.setTabSelected(false);

        switch (tabId) {
            case "find":
                findIndicator.setTabSelected(true);
                break;
            case "game":
                gameIndicator.setTabSelected(true);
                break;
            case "mine":
                mineIndicator.setTabSelected(true);
                break;
        }
    }

    /**
     * 用户按返回键调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held Back key, so holding it does
        // not count as the second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出时按照时间间隔计算
     */
    public void exit() {
        // Example: a press at t=10000 sets mExitTime; a second press at t=11500, 1500 ms later,
        // exits, while one at t=12500 shows the hint again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.show("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            // finishAllActivity closes the tracked activities before System.exit ends the process.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    public void getDetailSuccess(GameStatusBean bean) {
        // Both flags are compared with the string "1". When the game is complete, survey "1" opens
        // LabelActivity with isGame true, otherwise QuestionnaireActivity with the bean's id,
        // which must parse as an int.
        if (bean.getIs_complete().equals("1")) {
            if (bean.getSurvey().equals("1")) {
                startActivity(new Intent(this, LabelActivity.class).putExtra("isGame", true));
            } else {
                startActivity(new Intent(this, QuestionnaireActivity.class).putExtra("id", Integer.parseInt(bean.getId())));
            }
        } else {
            // isSelect must be set before setCurrentTabByTag so the tab filter lets this switch
            // through instead of requesting the status again.
            isSelect = true;
            tabHost.setCurrentTabByTag("game");
            gameIndicator.setTabSelected(true);
        }
    }

    @Override
    public void getDetailError() {
        // Only hides any dialog; the game tab is not selected when the status request fails.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both links made at start, so neither the presenter nor EventBus keeps calling
        // this destroyed activity.
        gameStatusPresenter.detachView(this);
        EventBus.getDefault().unregister(this);
    }
}

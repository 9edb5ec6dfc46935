/*
 * Robolectric tests drive the app from launch, through the consent dialogs, to the main screen's
 * three tabs, checking what each screen shows and which screen it starts next. The public static
 * helpers are also meant for other test classes. texts flattens shown text for assertions, next
 * builds whatever screen an activity started from that exact intent, mainController and main reach
 * the main screen with consent already stored, and tap clicks a list row by its text. Every test
 * starts from ApiStandIn.reset(). Results that load after the triggering call are awaited with
 * ApiStandIn.waitFor plus idling of the main looper.
 */
package com.lannovia.milai.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannovia.milai.R;
import com.lannovia.milai.StartApp;
import com.lannovia.milai.model.bean.game.PunchRemindBean;
import com.lannovia.milai.model.bean.other.UpdateBean;
import com.lannovia.milai.ui.find.FindFragment;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.fragment.FindFindFragment;
import com.lannovia.milai.ui.game.QuestionnaireActivity;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.account.AccountActivity;
import com.lannovia.milai.ui.mine.coupon.CouponActivity;
import com.lannovia.milai.ui.mine.news.NewsActivity;
import com.lannovia.milai.ui.mine.order.OrderActivity;
import com.lannovia.milai.ui.mine.team.MyTeamActivity;
import com.lannovia.milai.utils.CrashHandler;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.widget.dialog.AgreeDialog;
import com.lannovia.milai.widget.dialog.PunchDialog;
import com.lannovia.milai.widget.dialog.PrivacyDialog;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.lannovia.milai.widget.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher the manifest declares, the privacy consent, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    /** The shown texts under a view, each followed by '|'. */
    public static String texts(View v) {
        // Walks the tree depth first, parent before children, so a layout holding the texts "A"
        // then "B" yields "A|B|". The trailing '|' lets assertions match neighbouring texts with
        // contains or startsWith without matching parts of a word.
        StringBuilder sb = new StringBuilder();
        // isShown also checks the ancestors, so text under a hidden group is left out even though
        // the walk still visits it.
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop before any
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The screen that this one started, built from the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity sees the following start. If nothing was started it returns null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by the name in the intent, and the intent itself is passed on, so
        // the new screen gets exactly the extras the app put in; setup() then runs it to resumed.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** A start after the user has agreed once: the launcher opens the main screen. */
    public static ActivityController<MainActivity> mainController() throws ClassNotFoundException {
        // With this flag stored, launch skips the consent dialog and starts the main screen right
        // away, as theNextStartGoesStraightToTheFindTab checks.
        SpUtil.putBoolean("protocol", "isAgree", true);
        // The launcher's next started intent is reused so that MainActivity receives whatever
        // extras the launcher sends.
        Intent intent = shadowOf(StartApp.launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The user allows location when the app asks for it. */
    static void allowLocation() {
        // Granted on the application before any screen asks, so a later location request is
        // already allowed; the first test relies on this to see a city in the find tab's header.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The main screen of a user who allows location. */
    public static MainActivity main() throws ClassNotFoundException {
        // Location must be granted before the main screen is created, because the ask happens
        // during creation.
        allowLocation();
        return mainController().get();
    }

    /**
     * Each poll idles the main looper by 100 ms so that posted and delayed work, including the
     * version check's result, can show its dialog. It returns once the latest dialog is an
     * UpdateDialog.
     */
    private static Dialog updateDialog() {
        ApiStandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() instanceof UpdateDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the list row that shows this text. */
    public static void tap(View root, String text) {
        // Only the first exact match counts, so the text must be unique in the tree or an earlier
        // view with the same text is tapped.
        View v = find(root, text);
        // Climbs to the direct child of the RecyclerView, which is the row's item view, because
        // the row click listener sits on that view and not on the inner TextView. A null from
        // find, or a tree with no RecyclerView above the text, makes this loop throw.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // Unlike texts, this compares the full text exactly and ignores visibility, so hidden
        // views can match too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The tags used in these tests are "find", "game" and "mine".
     */
    public static String currentTab(MainActivity main) {
        return main.tabHost.getCurrentTabTag();
    }

    static String tab(MainActivity main, String tag) {
        // Idling first lets pending fragment transactions and posted UI updates run, so the
        // fragment exists and shows its latest data. If no fragment has this tag, getView throws
        // on null.
        ShadowLooper.idleMainLooper();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return texts(fragment.getView());
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensTheFindTabWithTheHomeFeedAndCity() throws Exception {
        allowLocation();
        // Clearing the handler first means the assertSame below proves that agreeing installed
        // CrashHandler, rather than finding one left over from an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Activity splash = StartApp.launch();
        // Before the user answers: the consent dialog shows, nothing has started and push
        // registration has not run, so the ID is empty.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", JPushInterface.getRegistrationID(splash));

        // Agreeing stores the flag, registers for push, installs the crash handler, finishes the
        // splash and starts the main screen; the assertions below check each in turn.
        consent.findViewById(R.id.btn_agree).performClick();
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        assertFalse(JPushInterface.getRegistrationID(splash).isEmpty());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash);
        assertEquals("find", main.tabHost.getCurrentTabTag());
        // The feed loads after the tab is shown, so the test waits for one known item before it
        // checks the header.
        ApiStandIn.waitFor(() -> tab(main, "find").contains("添加辅食第一周：从米粉开始|"));
        // The header order is city, search, messages, then the find title; the city is present
        // only because location was allowed.
        assertTrue(tab(main, "find").startsWith("杭州|搜索|消息|发现|"));

        ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        // Tapping the first banner page starts a web screen, built here from that intent.
        Activity html = next(main);
        String page = shadowOf((WebView) html.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.matches("http://127\\.0\\.0\\.1:\\d+/page/(member|game|invite)"));
        HttpURLConnection answer = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, answer.getResponseCode());
        assertEquals("text/html; charset=utf-8", answer.getContentType());
    }

    @Test
    public void disagreeingShowsAgreeDialog() throws Exception {
        Activity splash = StartApp.launch();
        // The first refusal does not quit: it replaces the consent with a second-chance
        // AgreeDialog and stores nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_not_agree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgreeDialog && again.isShowing());
        assertFalse(SpUtil.getBoolean("protocol", "isAgree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Agreeing in the second dialog has the same effect as agreeing in the first: the flag is
        // stored and the main screen starts.
        again.findViewById(R.id.btn_agree).performClick();
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void theNextStartGoesStraightToTheFindTab() throws Exception {
        SpUtil.putBoolean("protocol", "isAgree", true);
        Activity splash = StartApp.launch();
        // No dialog at all was shown, because consent is already stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(JPushInterface.getRegistrationID(splash).isEmpty());
        MainActivity main = next(splash);
        assertEquals("find", main.tabHost.getCurrentTabTag());
    }

    @Test
    public void gameTabAsksLoggedOutUserToLogInAndShowsALoggedInUsersLevel() throws Exception {
        MainActivity main = main();
        // Tab index 1 is the game tab and index 2 is the mine tab.
        View gameTab = main.tabHost.getTabWidget().getChildTabViewAt(1);
        gameTab.performClick();
        // A logged-out tap starts the log-in screen and does not switch tabs.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("find", main.tabHost.getCurrentTabTag());

        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        gameTab.performClick();
        // After login the switch comes only once the tab's request answers, so both the tag and
        // the level text are awaited.
        ApiStandIn.waitFor(() -> "game".equals(main.tabHost.getCurrentTabTag()));
        ApiStandIn.waitFor(() -> tab(main, "game").contains("第1关|"));
        assertTrue(tab(main, "game").contains("第一关：亲子共读与睡眠|语言启蒙|睡眠|"));
        assertTrue(tab(main, "game").contains("夜醒频繁怎么办：建立睡前程序|"));
    }

    @Test
    public void mineTabShowsTheUsersInfo() throws Exception {
        // The login comes before the main screen is built so that the mine tab loads this user's
        // data.
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        MainActivity main = main();
        main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ApiStandIn.waitFor(() -> tab(main, "mine").contains("乐乐妈妈|乐乐|宝宝信息|260|月亮会员|"));
        assertTrue(tab(main, "mine").contains("|128.50|我的团队|"));
        // The invite row lives in the top function list; tapping it opens the share dialog.
        tap(main.findViewById(R.id.rv_function_top), "邀请妈妈加入");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOlderAppVersionSeesTheUpdateDialog() throws Exception {
        MainActivity main = main();
        // updateDialog() waits for the check that the main screen makes on its own at startup.
        Dialog update = updateDialog();
        assertEquals("发现新版本 1.0.2|1. 新增闯关打卡提醒\n2. 优化视频播放体验|立即更新|关闭|", texts(update.getWindow().getDecorView()));
        update.findViewById(R.id.btn_update).performClick();
        // The update button opens the store page of the app's package through a market URI.
        assertEquals("market://details?id=com.lannovia.milai", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTappedPushMessageOpensTheScreenOfItsType() throws Exception {
        MainActivity main = main();
        // Index type - 1 gives the expected screen. Type 4 has null because it switches to the
        // mine tab instead of starting a screen.
        Class<?>[] screens = {NewsActivity.class, OrderActivity.class, MyTeamActivity.class, null, AccountActivity.class, CouponActivity.class};
        for (int type = 1; type <= 6; type++) {
            // The broadcast imitates a tapped push notification, with the action, category and
            // package set to the app, and the type in a JSON extra.
            main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(main.getPackageName())
                    .setPackage(main.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"type\":" + type + "}"));
            // Idling lets the receiver run before the checks.
            ShadowLooper.idleMainLooper();
            if (type == 4) {
                assertEquals("mine", main.tabHost.getCurrentTabTag());
            } else {
                // The start is read from the application's shadow, which records starts made from
                // any context, including the receiver's.
                assertEquals(screens[type - 1].getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    // the rules the start rests on

    @Test
    public void disagreeingTwiceQuitsWithoutStartingAnything() throws Exception {
        Activity splash = StartApp.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_not_agree).performClick();
        // The second refusal comes from the AgreeDialog that the first refusal opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_not_agree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // An empty ID shows that push registration never ran.
        assertEquals("", JPushInterface.getRegistrationID(splash));
    }

    @Test
    public void theGameTabOfACompletedLevelOpensItsQuestionnaireAndBackAsksOnceMore() throws Exception {
        // This seeded user's game tab starts the questionnaire with id 3 instead of switching
        // tabs.
        ApiStandIn.login("13800138003");
        MainActivity main = main();
        main.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        ApiStandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent questionnaire = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        assertEquals(3, questionnaire.getIntExtra("id", 0));
        assertEquals("find", main.tabHost.getCurrentTabTag());

        // A single back press warns with a toast and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("再按一次退出"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aFailedGameReloadEndsThePullToRefresh() throws Exception {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        MainActivity main = main();
        main.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        ApiStandIn.waitFor(() -> "game".equals(main.tabHost.getCurrentTabTag()) && tab(main, "game").contains("第1关|"));
        // After this the app's token is refused, so the reload below fails.
        ApiStandIn.loginElsewhere();
        XRecyclerView list = main.findViewById(R.id.recycler_game);
        list.refresh();
        // Checked right after refresh(), before the request answers, so the header shows its
        // refreshing state.
        assertTrue(texts(list).startsWith("正在刷新…|"));
        // Once the failed reply is handled, the header goes back to its pull-down text, which
        // means the refresh was ended on failure.
        ApiStandIn.waitFor(() -> tab(main, "game").contains("下拉刷新|"));
    }

    @Test
    public void updateCheckShowsNoDialogForTheSameVersionOrWhenOffline() throws Exception {
        MainActivity main = main();
        // The startup dialog is closed and the count of shown dialogs is taken, so any dialog the
        // two calls below open would raise it.
        updateDialog().dismiss();
        int shown = ShadowDialog.getShownDialogs().size();
        FindFragment find = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("find");
        // Calls the update callback directly: one reply with the same version that is online, one
        // with a newer version that is offline.
        find.getDetailSuccess(new Gson().fromJson("{\"version\":\"1.0.1\",\"is_online\":1,\"is_force\":\"1\"}", UpdateBean.class));
        find.getDetailSuccess(new Gson().fromJson("{\"version\":\"1.0.2\",\"is_online\":0,\"is_force\":\"1\",\"message\":\"邀请有礼\"}", UpdateBean.class));
        // Two seconds of idling let any delayed dialog appear before the count is compared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // the message is the logged-out mine tab's invite text
        main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        // The offline reply's message shows up as the logged-out mine tab's invite text.
        assertTrue(tab(main, "mine").contains("邀请妈妈加入|邀请有礼|我的推荐人|"));
        // Logged out, the orders row in the bottom list asks for log-in.
        tap(main.findViewById(R.id.rv_function_bottom), "订单");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeFeedShowsTheMessageDotAndOpensAKitOnlyAfterLogIn() throws Exception {
        MainActivity main = main();
        ApiStandIn.waitFor(() -> tab(main, "find").contains("夜醒频繁怎么办：建立睡前程序|"));
        // Logged out, the message dot is hidden and a kit row starts the log-in screen.
        assertEquals(View.GONE, main.findViewById(R.id.view_remind).getVisibility());
        tap(main.findViewById(R.id.rlv_kit), "夜醒频繁怎么办：建立睡前程序");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        // A fresh main screen is built after login, because the first one loaded its feed while
        // logged out.
        MainActivity again = main();
        ApiStandIn.waitFor(() -> again.findViewById(R.id.view_remind).getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.rlv_kit), "夜醒频繁怎么办：建立睡前程序");
        Intent details = shadowOf(again).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives type 2 for a kit.
        assertEquals(2, details.getIntExtra("type", 0));
    }

    @Test
    public void aPunchReminderDueAfterTheMainScreenClosedShowsNoDialog() throws Exception {
        // mainController() grants no location; only the reminder matters here.
        ActivityController<MainActivity> controller = mainController();
        FindFragment find = (FindFragment) controller.get().getSupportFragmentManager().findFragmentByTag("find");
        FindFindFragment findFind = null;
        // The loop keeps the last FindFindFragment among the child fragments.
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            findFind = f instanceof FindFindFragment ? (FindFindFragment) f : findFind;
        }
        // the reminder arrives, and the main screen closes before its 500 ms delay ends
        findFind.onRemindSuccess(new Gson().fromJson(
                "{\"is_remind\":\"1\",\"nickname\":\"乐乐妈妈\",\"time\":\"20:00\"}", PunchRemindBean.class));
        // The screen is destroyed before the reminder's delay ends.
        controller.pause().stop().destroy();
        // One second of idling runs the delayed work, which must not show a PunchDialog on the
        // destroyed screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof PunchDialog);
        }
    }
}

package com.lannovia.milai.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.RealTabHost;
import com.lannovia.milai.StartApp;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.widget.dialog.AgreeDialog;
import com.lannovia.milai.widget.dialog.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher the manifest declares, the privacy consent, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    /** The shown texts under a view, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The screen that this one started, built from the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** A start after the user has agreed once: the launcher opens the main screen. */
    public static ActivityController<MainActivity> mainController() throws ClassNotFoundException {
        SpUtil.putBoolean("protocol", "isAgree", true);
        Intent intent = shadowOf(StartApp.launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public static MainActivity main() throws ClassNotFoundException {
        return mainController().get();
    }

    /** Taps the list row that shows this text. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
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

    public static String currentTab(MainActivity main) {
        return main.tabHost.getCurrentTabTag();
    }

    static String tab(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return texts(fragment.getView());
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensTheFindTabWithTheHomeFeed() throws Exception {
        Activity splash = StartApp.launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", JPushInterface.getRegistrationID(splash));

        consent.findViewById(R.id.btn_agree).performClick();
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        assertFalse(JPushInterface.getRegistrationID(splash).isEmpty());
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash);
        assertEquals("find", main.tabHost.getCurrentTabTag());
        ApiStandIn.waitFor(() -> tab(main, "find").contains("添加辅食第一周：从米粉开始|"));
    }

    @Test
    public void disagreeingShowsAgreeDialog() throws Exception {
        Activity splash = StartApp.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_not_agree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgreeDialog && again.isShowing());
        assertFalse(SpUtil.getBoolean("protocol", "isAgree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());

        again.findViewById(R.id.btn_agree).performClick();
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void theNextStartGoesStraightToTheFindTab() throws Exception {
        SpUtil.putBoolean("protocol", "isAgree", true);
        Activity splash = StartApp.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(JPushInterface.getRegistrationID(splash).isEmpty());
        MainActivity main = next(splash);
        assertEquals("find", main.tabHost.getCurrentTabTag());
    }

    @Test
    public void gameTabAsksLoggedOutUserToLogInAndShowsALoggedInUsersLevel() throws Exception {
        MainActivity main = main();
        View gameTab = main.tabHost.getTabWidget().getChildTabViewAt(1);
        gameTab.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("find", main.tabHost.getCurrentTabTag());

        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        gameTab.performClick();
        ApiStandIn.waitFor(() -> "game".equals(main.tabHost.getCurrentTabTag()));
        ApiStandIn.waitFor(() -> tab(main, "game").contains("第1关|"));
        System.out.println(tab(main, "game"));
    }

    @Test
    public void mineTabShowsTheUsersInfo() throws Exception {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        MainActivity main = main();
        main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ApiStandIn.waitFor(() -> tab(main, "mine").contains("乐乐妈妈|"));
        System.out.println(tab(main, "mine"));
    }
}

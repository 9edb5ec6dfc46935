/*
 * Exercises the settings screen and its phone flows against ApiStandIn. The flows are replacing
 * the phone (first the old number's code, then the new number's), a wrong code, cancelling the
 * account, the reminder switch with logging out, and a new number that is already bound. Each test
 * starts from a reset ApiStandIn with the demo user logged in and Constant.PHONE set to the same
 * number. verify() is the shared step for every code screen: it requests a code, waits for
 * ApiStandIn to issue it, types it or a different one, and submits. demoUser() reads ApiStandIn's
 * state to confirm what reached the server.
 */
package com.lannovia.milai.ui.mine.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.mine.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * A number the replace flow is expected to accept; the last test uses a bound number instead.
     */
    private static final String NEW_PHONE = "13911112222";

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        Constant.PHONE = ApiStandIn.DEMO_PHONE;
    }

    /** Lets ButterKnife take clicks again (its debounce is re-armed through the main looper). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static ActivityController<SetActivity> openSet() {
        // Every test passes punchReminder 1 in the intent. With this extra, the reminder test
        // expects the switch to start selected.
        return Robolectric.buildActivity(SetActivity.class, new Intent().putExtra("punchReminder", 1)).setup();
    }

    /** Asks for a code for the phone in the field and types the one the stand-in sent (or another). */
    private static void verify(Activity screen, String phone, boolean rightCode) {
        screen.findViewById(R.id.btn_code).performClick();
        // Waits until ApiStandIn holds a code for this phone and the button has left its "获取验证码"
        // label, so the code request has been answered before the code is read.
        ApiStandIn.waitFor(() -> ApiStandIn.smsCode(phone) != null && !((TextView) screen.findViewById(R.id.btn_code)).getText().toString().equals("获取验证码"));
        String code = ApiStandIn.smsCode(phone);
        ((EditText) screen.findViewById(R.id.edit_code)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btn_bind).performClick();
    }

    /** The seeded demo user (the first one) as the stand-in now holds it. */
    private static JsonObject demoUser() {
        return ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void replacingThePhoneGoesThroughTheOldAndTheNewNumbersCodes() {
        // The controller is kept so that settings can be paused and resumed at the end.
        ActivityController<SetActivity> controller = openSet();
        SetActivity set = controller.get();
        assertEquals(ApiStandIn.DEMO_PHONE, ((TextView) set.findViewById(R.id.tv_phone)).getText().toString());
        set.findViewById(R.id.btn_replace_phone).performClick();
        ReplacePhoneOneActivity one = next(set, ReplacePhoneOneActivity.class);
        verify(one, ApiStandIn.DEMO_PHONE, true);

        ReplacePhoneTwoActivity two = next(one, ReplacePhoneTwoActivity.class);
        ((EditText) two.findViewById(R.id.edit_phone)).setText(NEW_PHONE);
        verify(two, NEW_PHONE, true);
        // Constant.PHONE changes only after the new number is bound, so waiting on it puts the
        // state check after the reply.
        ApiStandIn.waitFor(() -> NEW_PHONE.equals(Constant.PHONE));
        assertEquals(NEW_PHONE, demoUser().get("phone").getAsString());

        // After binding, a dialog is shown; its second button leads back to settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        Intent back = shadowOf(two).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the settings instance already on the stack rather
        // than a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Robolectric does not act on the intent, so pause and resume stand in for returning. The
        // assertion then expects settings to show the new number.
        controller.pause().resume();
        assertEquals(NEW_PHONE, ((TextView) set.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        SetActivity set = openSet().get();
        set.findViewById(R.id.btn_replace_phone).performClick();
        ReplacePhoneOneActivity one = next(set, ReplacePhoneOneActivity.class);
        verify(one, ApiStandIn.DEMO_PHONE, false);
        ApiStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the error toast, no next screen may start, and ApiStandIn must still hold the
        // old phone.
        assertNull(shadowOf(one).getNextStartedActivity());
        assertEquals(ApiStandIn.DEMO_PHONE, demoUser().get("phone").getAsString());
    }

    @Test
    public void loggingOutWithACodeEndsTheSession() {
        SetActivity set = openSet().get();
        set.findViewById(R.id.btn_logout).performClick();
        LogOutActivity logOut = next(set, LogOutActivity.class);
        assertEquals("将13800138000用户绑定账号注销", ((TextView) logOut.findViewById(R.id.tv_phone)).getText().toString());
        logOut.findViewById(R.id.btn_next).performClick();
        ReplacePhoneOneActivity one = next(logOut, ReplacePhoneOneActivity.class);
        assertEquals("验证手机号", ((TextView) one.findViewById(R.id.tv_title)).getText().toString());
        verify(one, ApiStandIn.DEMO_PHONE, true);
        // The account's cancellation shows in ApiStandIn as the demo user losing its token.
        ApiStandIn.waitFor(() -> !demoUser().has("token"));
        ApiStandIn.waitFor(() -> "注销申请成功".equals(Screens.text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_two).performClick();
        // The success dialog's second button must lead back to settings.
        assertEquals(SetActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReminderSwitchIsSavedAndLeavingLogsOut() {
        SetActivity set = openSet().get();
        ImageView remind = set.findViewById(R.id.btn_remind);
        assertEquals(R.drawable.icon_set_select, shadowOf(remind.getDrawable()).getCreatedFromResId());
        remind.performClick();
        // The icon changes only after the reply, hence the wait; ApiStandIn then stores remind as
        // "0".
        ApiStandIn.waitFor(() -> shadowOf(remind.getDrawable()).getCreatedFromResId() == R.drawable.icon_set_unselect);
        assertEquals("0", demoUser().get("remind").getAsString());

        set.findViewById(R.id.btn_exit).performClick();
        // Exit is checked with no wait: the login is cleared and settings is finishing as soon as
        // the click returns.
        assertTrue(MyApplication.getInstance().isNotLogin());
        assertTrue(set.isFinishing());
    }

    @Test
    public void aNewNumberThatIsBoundAlreadyIsRefused() {
        // Opened directly with an empty intent, skipping the old-number step.
        ReplacePhoneTwoActivity two = Robolectric.buildActivity(ReplacePhoneTwoActivity.class, new Intent()).setup().get();
        ((EditText) two.findViewById(R.id.edit_phone)).setText("13800138001");
        two.findViewById(R.id.btn_code).performClick();
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_two) != null);
        assertEquals("该手机号已被绑定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The refusing dialog must show, and ApiStandIn must have issued no code to the bound
        // number.
        assertNull(ApiStandIn.smsCode("13800138001"));
    }
}

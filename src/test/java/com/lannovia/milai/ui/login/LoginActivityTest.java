/*
 * Runs the phone-and-SMS login flow, and the sign-up path that follows for a new number, under
 * Robolectric, with ApiStandIn reset before each test. askCode fills the phone, requests a code
 * and waits for the countdown before typing the code ApiStandIn recorded. serverUser then finds
 * the stored record by phone. The tests check where the token ends up, the path from
 * SetBabyInfoActivity to LabelActivity, the handling of a wrong code and an empty phone, that a
 * 401 response starts LoginActivity from the application context, and the WeChat refusal and
 * privacy page.
 */
package com.lannovia.milai.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.utils.SpUtil;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in by phone + SMS code on the app's own screens, against the API stand-in; a new user goes on
 * through the baby's info and the interest labels.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Every test starts logged out from the seeded users.
        ApiStandIn.reset();
    }

    /** Types the phone, asks for a code and types the code the stand-in sent. */
    private LoginActivity askCode(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) a.findViewById(R.id.edit_phone)).setText(phone);
        // The button's text changes to a countdown ending in the re-request suffix only after the
        // code request succeeds, so it marks a sent code.
        TextView btnCode = a.findViewById(R.id.btn_code);
        btnCode.performClick();
        ApiStandIn.waitFor(() -> btnCode.getText().toString().endsWith("s后重新获取"));
        ((EditText) a.findViewById(R.id.edit_code)).setText(ApiStandIn.smsCode(phone));
        return a;
    }

    /**
     * A linear scan of users by phone. If no record matches, it throws AssertionError, which fails
     * the test.
     */
    private static JsonObject serverUser(String phone) {
        for (JsonElement u : ApiStandIn.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    @Test
    public void codeThenLoginSavesUserAndToken() {
        LoginActivity a = askCode(ApiStandIn.DEMO_PHONE);
        a.findViewById(R.id.btn_login).performClick();
        // Finishing the activity is the signal that login completed.
        ApiStandIn.waitFor(a::isFinishing);

        // The same token must be held by MyApplication and stored as the first UserInfo under
        // "userInfo".
        String token = serverUser(ApiStandIn.DEMO_PHONE).get("token").getAsString();
        assertEquals(token, MyApplication.getInstance().getToken());
        assertEquals(token, SpUtil.getDataList("userInfo", UserInfo.class).get(0).getAccess_token());
        // An existing user is not sent on to any other screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void newUserGoesOnToBabyInfoThenLabels() {
        // A number absent from the seed, so login creates a new user.
        String phone = "13912345678";
        LoginActivity a = askCode(phone);
        a.findViewById(R.id.btn_login).performClick();
        ApiStandIn.waitFor(a::isFinishing);
        // A new user still counts as logged out until the labels are saved.
        assertTrue(MyApplication.getInstance().isNotLogin());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SetBabyInfoActivity.class.getName(), next.getComponent().getClassName());
        SetBabyInfoActivity baby = Robolectric.buildActivity(SetBabyInfoActivity.class, next).setup().get();
        // Picks the girl option. The looper run lets the next tap through.
        baby.findViewById(R.id.btn_girl).performClick();
        ShadowLooper.idleMainLooper();
        // btn_choice opens a dialog, which is accepted with its confirm button before saving from
        // the title bar.
        baby.findViewById(R.id.btn_choice).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        baby.getTitleRightTextView().performClick();
        ApiStandIn.waitFor(baby::isFinishing);
        // The server stores the girl choice as gender "2".
        assertEquals("2", serverUser(phone).getAsJsonObject("baby").get("gender").getAsString());

        Intent toLabels = shadowOf(baby).getNextStartedActivity();
        LabelActivity label = Robolectric.buildActivity(LabelActivity.class, toLabels).setup().get();
        RecyclerView list = label.findViewById(R.id.recyclerView);
        ApiStandIn.waitFor(() -> list.getChildCount() > 0);
        FlowLayout flow = list.getChildAt(0).findViewById(R.id.flow_label);
        for (int i = 0; i < 4; i++) {
            ((CheckBox) flow.getChildAt(i)).setChecked(true); // the 4th is refused: at most 3 a group
        }
        // The fourth checkbox in the first group stays unchecked.
        assertFalse(((CheckBox) flow.getChildAt(3)).isChecked());
        label.getTitleRightTextView().performClick();
        ApiStandIn.waitFor(label::isFinishing);

        // Only the three accepted labels reach the server.
        assertEquals(3, serverUser(phone).getAsJsonArray("label_ids").size());
        assertEquals(phone, MyApplication.getInstance().getUserInfo().getPhone());
        // The user becomes logged in only after the labels are saved.
        assertFalse(MyApplication.getInstance().isNotLogin());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        LoginActivity a = askCode(ApiStandIn.DEMO_PHONE);
        String code = ApiStandIn.smsCode(ApiStandIn.DEMO_PHONE);
        ((EditText) a.findViewById(R.id.edit_code)).setText(code.equals("111111") ? "222222" : "111111");
        a.findViewById(R.id.btn_login).performClick();
        // The toast shows the server's message for the rejected code.
        ApiStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertTrue(MyApplication.getInstance().isNotLogin());
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.btn_code).performClick();
        // The refusal comes from the screen's own check.
        ApiStandIn.waitFor(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        // No code was recorded, so no request reached ApiStandIn.
        assertNull(ApiStandIn.smsCode(""));
    }

    @Test
    public void callWithoutValidTokenOpensLogin() {
        // the game's label survey saved while logged out: the stand-in answers 401
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class, new Intent().putExtra("isGame", true)).setup().get();
        // Waits for the label rows to bind, then checks the first label of the first group before
        // saving.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        ApiStandIn.waitFor(() -> list.getChildCount() > 0);
        ((CheckBox) ((FlowLayout) list.getChildAt(0).findViewById(R.id.flow_label)).getChildAt(0)).setChecked(true);
        a.getTitleRightTextView().performClick();
        // The login screen is started from the application context, not from the label activity,
        // so that is where the wait looks.
        ApiStandIn.waitFor(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // The label screen stays open behind the login screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void weChatSignInIsRefusedAndAgreementsOpen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.btn_wechat).performClick();
        // The WeChat tap ends with a failure toast and leaves the user logged out.
        ApiStandIn.waitFor(() -> "微信登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MyApplication.getInstance().isNotLogin());

        a.findViewById(R.id.tv_privacy).performClick();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // ProtocolActivity loads its page into webView as data. The wait ends once any data has
        // been loaded.
        ApiStandIn.waitFor(() -> shadowOf(protocol.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(protocol.webView).getLastLoadDataWithBaseURL().data.startsWith("<h3>米来隐私政策</h3>"));
    }
}

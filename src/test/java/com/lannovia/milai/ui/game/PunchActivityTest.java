/*
 * Exercises the punch card in PunchActivity, the punch button on GameFragment and PunchDialog's
 * reminder button under Robolectric. Before each test ApiStandIn is reset and logged in with
 * DEMO_PHONE. Results are checked both on screen and in the server state, read through user() as
 * the first entry of "users". Expected dates come from LocalDate.now(), so the screen and the
 * stored fields are compared against the day the test runs.
 */
package com.lannovia.milai.ui.game;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.ui.find.fragment.FindListsTest;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;
import com.lannovia.milai.widget.dialog.PunchDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Today's punch card: opening it punches in (the stand-in records the day), the card and its
 * share preview show the day, the share stand-in reports that it could not share, and the
 * reminder dialog's "不再提醒" turns the day's reminder off.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {

    /**
     * Runs before every test, so each starts from seeded state with the demo user logged in.
     */
    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    /**
     * The assertions treat users[0] as the logged-in demo user's record.
     */
    private static JsonObject user() {
        return ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void aPunchTappedWhenTheGameDidNotLoadOpensNothing() {
        ApiStandIn.loginElsewhere(); // so the game tab gets no data
        FindListsTest.Host host = Robolectric.buildActivity(FindListsTest.Host.class).setup().get();
        // commitNow attaches the fragment and creates its views immediately, so btn_punch can be
        // looked up straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameFragment()).commitNow();
        // Captures the loading dialog shown while the tab requests its data.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until loading has ended and the punch button is in the hierarchy.
        ApiStandIn.waitFor(() -> !loading.isShowing() && host.findViewById(R.id.btn_punch) != null);
        host.findViewById(R.id.btn_punch).performClick();
        // No new dialog was shown by the tap: the latest dialog is still the loading one.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void punchInShowsTheDayAndSharesTheCard() {
        // Opening the screen performs the punch. tv_day being filled marks the response as bound.
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class).setup().get();
        TextView day = activity.findViewById(R.id.tv_day);
        ApiStandIn.waitFor(() -> day.length() > 0);
        LocalDate today = LocalDate.now();
        // The month is zero-padded to two digits, e.g. month 3 gives "03". The day is shown as "/"
        // plus two digits, e.g. "/07".
        assertEquals(String.format("%02d", today.getMonthValue()), ((TextView) activity.findViewById(R.id.tv_month)).getText().toString());
        assertEquals(String.format("/%02d", today.getDayOfMonth()), day.getText().toString());
        assertEquals(String.valueOf(today.getYear()), ((TextView) activity.findViewById(R.id.tv_year)).getText().toString());
        assertEquals("乐乐妈妈", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The stored punch_date uses the yyyy-MM-dd form that LocalDate.toString produces.
        assertEquals(today.toString(), user().get("punch_date").getAsString());

        activity.findViewById(R.id.btn_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(((ImageView) share.findViewById(R.id.image_share)).getDrawable());
        // Lets the dialog finish its posted setup before the share button is tapped.
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.btn_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败,请检查网络", ShadowToast.getTextOfLatestToast());
        // The user's coin field reads 260 after the punch and the failed share.
        assertEquals(260, user().get("coin").getAsInt());
    }

    @Test
    public void reminderCanBeTurnedOff() {
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class).setup().get();
        // A one-element array works as a mutable flag that the anonymous ISimpleView can set,
        // since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        SimplePresenter presenter = new SimplePresenter(new ISimpleView() {
            @Override
            public void reqSuccess(String json) {
                // Only success sets the flag. reqError does nothing, so a failed request leaves
                // done false.
                done[0] = true;
            }

            @Override
            public void reqError() {
            }
        });
        // as the find and game tabs open it
        PunchDialog dialog = new PunchDialog(activity, "", "乐乐妈妈", "20:00", "");
        // Only the second button is wired: it sends notRemind(0) through the presenter.
        dialog.setOnTwoBtnListener(new OnTwoBtnListener() {
            @Override
            public void onOneBtnClick() {
            }

            @Override
            public void onTwoBtnClick() {
                presenter.notRemind(0);
            }
        });
        dialog.show();
        // Runs posted work so the dialog's fields are filled before reading tv_time.
        ShadowLooper.idleMainLooper();
        assertEquals("20:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.btn_no_reminder).performClick();
        // Waits for the presenter's success callback, then checks that no_remind_date holds
        // today's date.
        ApiStandIn.waitFor(() -> done[0]);
        assertEquals(LocalDate.now().toString(), user().get("no_remind_date").getAsString());
    }
}

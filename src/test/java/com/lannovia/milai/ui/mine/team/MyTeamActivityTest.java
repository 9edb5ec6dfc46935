/*
 * Robolectric tests of the team screen for the logged-in demo user on a tall screen. The first
 * opens the screen, waits for the four seeded members, checks the header counts and phones, then
 * switches to this month's members, which empties the list and moves the underline. The second
 * refuses the app's token and checks that every loading dialog the screen shows is closed.
 */
package com.lannovia.milai.ui.mine.team;

import android.app.Dialog;
import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.ViewTexts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MyTeamActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    @Test
    public void eachTabShowsItsMembersAndTheHeaderCounts() {
        // setupActivity runs the screen to resumed, which starts its requests.
        MyTeamActivity activity = Robolectric.setupActivity(MyTeamActivity.class);
        View frame = activity.findViewById(R.id.fram_team);
        // The header is read only after the member rows load.
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_team_nickname).size() == 4);
        // the seeded team joined in earlier months: all four under 全部, none new this month
        assertEquals(Arrays.asList("4", "0", "0", "0"), Arrays.asList(text(activity, R.id.tv_total),
                text(activity, R.id.tv_total_month_inc), text(activity, R.id.tv_total_month_invite_register),
                text(activity, R.id.tv_total_month_invite_member)));
        List<String> phones = ViewTexts.of(frame, R.id.tv_team_phone);
        // containsAll leaves the order of the rows unchecked.
        assertTrue(phones.containsAll(Arrays.asList("13800138001", "13800138002", "13800138003", "13800138004")));

        activity.findViewById(R.id.linear_month_member).performClick();
        // No seeded member is new this month, so the list empties.
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_team_nickname).isEmpty());
        // The underline moves from the total tab to the month member tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_month_member).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_total).getVisibility());
    }

    @Test
    public void aRefusedRequestClosesTheLoadingDialogs() {
        // a log-in elsewhere: the app's token is refused (401)
        ApiStandIn.loginElsewhere();
        Robolectric.setupActivity(MyTeamActivity.class);
        // Waits until four dialogs have been shown, then until none of them is still showing.
        ApiStandIn.waitFor(() -> ShadowDialog.getShownDialogs().size() == 4);
        ApiStandIn.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}

/*
 * Opens the my-recommend screen for two users held by ApiStandIn. For the demo user it checks the
 * referrer block: nickname, level gap, and a contact button that starts a dial intent. For a
 * number without a referrer, only the empty block may show. reset() before each test gives both
 * tests the same seeded state.
 */
package com.lannovia.milai.ui.mine.recommend;

import android.content.Intent;
import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRecommendActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    @Test
    public void theReferrerShowsAndCanBeCalled() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        MyRecommendActivity activity = Robolectric.setupActivity(MyRecommendActivity.class);
        View referrer = activity.findViewById(R.id.linear_referee);
        // The block is filled from the reply rather than at setup, so its visibility is waited for
        // before any text is read.
        ApiStandIn.waitFor(() -> referrer.getVisibility() == View.VISIBLE);
        assertEquals("米来育儿顾问王老师", text(activity, R.id.tv_referrer_nickname));
        assertEquals("高您1个等级", text(activity, R.id.tv_referrer_diff));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_noreferee).getVisibility());

        activity.findViewById(R.id.btn_contact).performClick();
        // ACTION_DIAL with a tel: URI opens the dialer without placing a call. Robolectric only
        // records the intent.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138005", dial.getDataString());
    }

    @Test
    public void aUserWithoutReferrerSeesTheEmptyBlock() {
        ApiStandIn.login("13900000001");
        MyRecommendActivity activity = Robolectric.setupActivity(MyRecommendActivity.class);
        View none = activity.findViewById(R.id.linear_noreferee);
        // Here the empty block must appear and the referrer block stay gone, the reverse of the
        // first test.
        ApiStandIn.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_referee).getVisibility());
    }
}

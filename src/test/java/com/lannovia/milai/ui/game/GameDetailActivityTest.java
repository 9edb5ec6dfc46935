/*
 * Drives GameDetailActivity under Robolectric for the level id passed as the "id" extra. Each test
 * starts from the seeded data with ApiStandIn reset, logs in by phone and polls with
 * ApiStandIn.waitFor until the kit rows are bound before asserting anything. The tests check the
 * header, labels and kit rows, and how the price views differ by user. They also cover the share
 * dialog with its failed-share toast, a level that cannot be opened yet, and that tapping a kit
 * starts DetailsActivity without adding anything to the user's "done" array. The static helper
 * texts is also imported by GameRecordActivityTest.
 */
package com.lannovia.milai.ui.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A level's detail as the records list opens it: title, labels, kits and cheats; its share card;
 * the kits' price rules; a level not reached yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GameDetailActivityTest {

    /**
     * Set by open. A second open call in the same test replaces it, so later assertions read the
     * newest screen.
     */
    private GameDetailActivity activity;

    @Before
    public void setUp() {
        // Clears logins, punches and saved answers from earlier tests, so every test sees the same
        // seeded users and levels.
        ApiStandIn.reset();
    }

    /** The texts of the views with this id in each child of parent (id 0: the children themselves). */
    static List<String> texts(ViewGroup parent, int id) {
        List<String> out = new ArrayList<>();
        // Walks only the children attached to the parent, so it sees the rows laid out on screen
        // rather than the adapter's item count.
        for (int i = 0; i < parent.getChildCount(); i++) {
            // With id 0 the child itself is checked; otherwise the first view with that id inside
            // it. A child with no match gives null, which fails instanceof and is skipped, so the
            // list can be shorter than the child count.
            View v = id == 0 ? parent.getChildAt(i) : parent.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * Logs in before buildActivity, so the user is in place when setup() runs create, start and
     * resume. Returns recycler_Kit so callers can wait on its child count.
     */
    private ViewGroup open(String phone, int level) {
        ApiStandIn.login(phone);
        activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent().putExtra("id", level)).setup().get();
        return activity.findViewById(R.id.recycler_Kit);
    }

    @Test
    public void showsTheLevelsKitsAndLabelsAndSharesIt() {
        ViewGroup kits = open("13800138003", 1);
        // The rows arrive asynchronously. Asserting before both kit rows are attached would read
        // an empty list.
        ApiStandIn.waitFor(() -> kits.getChildCount() == 2);
        assertEquals("第一关：亲子共读与睡眠", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        // Id 0 because the labels are the flow layout's own children. List.toString gives the
        // bracketed, comma-separated form compared here.
        assertEquals("[语言启蒙, 睡眠]", texts(activity.findViewById(R.id.flow_label), 0).toString());
        assertEquals("[夜醒频繁怎么办：建立睡前程序, 添加辅食第一周：从米粉开始]", texts(kits, R.id.tv_title).toString());
        // Only membership is checked, so the order and any other rows of recyclerView don't affect
        // the result.
        assertTrue(texts(activity.findViewById(R.id.recyclerView), R.id.tv_kitlist_title).contains("亲子共读：绘本里的第一句话"));
        // a member sees neither "free" nor a price
        assertEquals(View.GONE, kits.getChildAt(1).findViewById(R.id.linear_price).getVisibility());

        // The share dialog is built after the tap. The wait ends only once the latest dialog is
        // one that contains btn_wechat.
        activity.findViewById(R.id.title_right_img).performClick();
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) share.findViewById(R.id.tv_title)).getText().toString().contains("解锁了2个育儿锦囊和2个早教秘籍"));
        share.findViewById(R.id.btn_wechat).performClick();
        // Runs the posted work so the failed-share toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败,请检查网络", ShadowToast.getTextOfLatestToast());
        // A second tap must reuse the same dialog instance, which is still showing after the
        // failed share.
        activity.findViewById(R.id.title_right_img).performClick();
        assertSame(share, ShadowDialog.getLatestDialog());
        assertTrue(share.isShowing());
    }

    @Test
    public void kitPricesForANonMemberAndALockedLevel() {
        // A user who sees prices: row 0 is marked free and row 1 shows a price.
        ViewGroup kits = open("13800138002", 1);
        ApiStandIn.waitFor(() -> kits.getChildCount() == 2);
        View free = kits.getChildAt(0);
        View paid = kits.getChildAt(1);
        assertEquals(View.VISIBLE, free.findViewById(R.id.tv_free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.linear_price).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.tv_free).getVisibility());
        // The price is shown with two decimal places.
        assertEquals("19.90", ((TextView) paid.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("#睡眠", ((TextView) free.findViewById(R.id.tv_tag)).getText().toString());

        // Opens level 3 for the same user as a new activity. The wait ends on the toast saying the
        // level is not unlocked.
        open("13800138002", 3);
        ApiStandIn.waitFor(() -> "关卡未解锁".equals(ShadowToast.getTextOfLatestToast()));
        // The header text stays empty because no level data was bound.
        assertEquals(0, ((TextView) activity.findViewById(R.id.tv_number)).length());
    }

    @Test
    public void openingALevelsKitDoesNotCountItAsRead() throws InterruptedException {
        ViewGroup kits = open("13800138002", 1);
        ApiStandIn.waitFor(() -> kits.getChildCount() == 2);
        // Tapping kit row 0 starts DetailsActivity. Its "gameId" extra carries the level id 1.
        kits.getChildAt(0).performClick();
        Intent toDetails = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, toDetails.getIntExtra("gameId", 0));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, toDetails).setup().get();
        // Builds the started screen from the captured intent and waits until its header title is
        // filled.
        ApiStandIn.waitFor(() -> ((TextView) details.findViewById(R.id.details_header_title)).length() > 0);
        // The sleep plus the looper run give any delayed or posted work time to finish, so a late
        // write to the user's record would still be caught below.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // The seeded user at index 2 still has an empty game.done array after the kit was opened.
        assertEquals(0, Screens.user(2).getAsJsonObject("game").getAsJsonArray("done").size());
    }
}

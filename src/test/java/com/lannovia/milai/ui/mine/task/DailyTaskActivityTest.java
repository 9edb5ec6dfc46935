/*
 * Opens the daily-task list for the demo user and checks its six tasks and the fourth task's
 * reward. It then taps that row and checks that nothing was paid: the demo user's coin balance in
 * ApiStandIn reads "260" and every task still reads "未完成". The h1000dp screen lets all six rows be
 * laid out, because only laid-out rows are children of the list.
 */
package com.lannovia.milai.ui.mine.task;

import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.ViewTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DailyTaskActivityTest {

    @Test
    public void tasksListTheirRewardsAndATapPaysNothing() throws InterruptedException {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        View list = Robolectric.setupActivity(DailyTaskActivity.class).findViewById(R.id.recycler_task);
        ApiStandIn.waitFor(() -> ViewTexts.of(list, R.id.tv_task_title).size() == 6);
        assertEquals("分享经验攻略", ViewTexts.of(list, R.id.tv_task_title).get(3));
        assertEquals("+3米来钻", ViewTexts.of(list, R.id.tv_task_coin).get(3));

        ((android.support.v7.widget.RecyclerView) list).getChildAt(3).performClick();
        // When nothing should change there is nothing to wait for, so the test sleeps and then
        // runs the main looper for a second. This lets any reply land before the assertions.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("260", ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject().get("coin").getAsString());
        assertEquals(Arrays.asList("未完成", "未完成", "未完成", "未完成", "未完成", "未完成"), ViewTexts.of(list, R.id.tv_task_status));
    }
}

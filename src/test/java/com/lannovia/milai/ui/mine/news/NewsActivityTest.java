/*
 * Opens NewsActivity as the demo user and checks that the three messages from ApiStandIn appear,
 * then deletes one by sliding its row open. serverTitles reads the titles from ApiStandIn's state
 * in stored order, and shownTitles reads them from the rows laid out on screen. After the delete,
 * both lists are checked.
 */
package com.lannovia.milai.ui.mine.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Messages: the list from the stand-in, newest first; a row slid open and deleted goes on the
 * screen and on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private static List<String> serverTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonElement m : ApiStandIn.state().getAsJsonArray("messages")) {
            titles.add(m.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** The titles of the rows on the screen (position 0 is the refresh header). */
    private static List<String> shownTitles(XRecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Positions with no laid-out view or no title view are skipped, so only message rows are
        // counted.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView title = row == null ? null : row.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void listsMessagesAndDeletesOne() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class, new Intent()).setup().get();
        XRecyclerView list = a.findViewById(R.id.recyclerView);
        // Waiting on the on-screen count covers both the load and the layout pass.
        ApiStandIn.waitFor(() -> shownTitles(list).size() == 3);
        assertEquals("[闯关提醒, 拼团活动开始啦, 会员续费提醒]", shownTitles(list).toString());

        // slide the first row open, then tap its delete button
        View row = list.getLayoutManager().findViewByPosition(1);
        Screens.slideOpen(row.findViewById(R.id.sliding));
        row.findViewById(R.id.relative_delete).performClick();
        // The stored order is the reverse of the screen's. The first row's message is gone from
        // both lists.
        ApiStandIn.waitFor(() -> serverTitles().size() == 2);
        assertEquals("[会员续费提醒, 拼团活动开始啦]", serverTitles().toString());
        // The screen updates separately from the server, so it gets its own wait.
        ApiStandIn.waitFor(() -> shownTitles(list).size() == 2);
        assertEquals("[拼团活动开始啦, 会员续费提醒]", shownTitles(list).toString());
    }
}

package com.lannovia.milai.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lannovia.milai.ui.game.GameDetailActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records list of seeded user 4 (levels 1 and 2 finished, level 3 under way), on a screen
 * short enough for the three records to scroll: the end of page 1 asks for page 2, which is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h300dp")
public class GameRecordActivityTest {

    @Test
    public void recordsPageAndOpenTheirLevel() {
        ApiStandIn.reset();
        ApiStandIn.login("13800138003");
        GameRecordActivity activity = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        // More than one title must appear before the first two rows can be compared. Records come
        // newest first.
        ApiStandIn.waitFor(() -> texts(list, R.id.tv_title).size() > 1);
        assertEquals("[第3关, 第2关]", texts(list, R.id.tv_title).subList(0, 2).toString());
        assertEquals("进行中", texts(list, R.id.tv_status).get(0));
        // Child 0 is the refresh header, so child 1 is the level-3 record, shown in the
        // in-progress colour.
        assertEquals(Color.parseColor("#fc8883"), ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getCurrentTextColor());

        // to the end of the list, where page 2 is asked for: it is empty, so the list ends there
        ApiStandIn.waitFor(() -> {
            Screens.dragUp(list);
            // Id 0 makes texts() read the children themselves, which finds the footer text.
            return texts(list, 0).contains("没有更多了");
        });
        assertEquals(5, list.getAdapter().getItemCount()); // the 3 records between refresh header and footer
        // Adapter position 3 is the last of the three records, because the header takes position
        // 0.
        View last = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("第1关", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        TextView done = last.findViewById(R.id.tv_status);
        assertEquals("已完成", done.getText().toString());
        assertEquals(Color.parseColor("#97a4c7"), done.getCurrentTextColor());
        // The time range is start~end, in year-month-day form.
        assertEquals("2025-02-01~2025-02-06", ((TextView) last.findViewById(R.id.tv_time)).getText().toString());

        last.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // A record opens its level's detail with the level number in "id".
        assertEquals(1, next.getIntExtra("id", 0));
    }
}

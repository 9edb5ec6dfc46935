/*
 * Checks the promotion screen's five tabs and its search screen against ApiStandIn's seeded
 * materials. Each tab is selected in turn, and the test waits until the shared frame shows that
 * tab's rows, which it counts or reads through ViewTexts. It then starts the search screen from
 * the intent the title-bar button sent, searches one keyword, and checks the hits and the per-tab
 * counts. The tall h1500dp screen is needed because a RecyclerView has child views only for the
 * rows it lays out.
 */
package com.lannovia.milai.ui.mine.promotion;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.ViewTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PromotionActivityTest {

    /**
     * Runs the tasks still queued on the main looper when the test ends.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Rows of the image tab (the first fragment) that show an image. */
    private static int imageRows(View frame) {
        // The frame's first child is the shown tab's view. Rows without an iv_image view add 0, so
        // only image rows are counted.
        RecyclerView list = ((ViewGroup) frame).getChildAt(0).findViewById(R.id.recyclerView);
        int n = 0;
        // getChildCount covers only rows that have been laid out, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).findViewById(R.id.iv_image) != null ? 1 : 0;
        }
        return n;
    }

    @Test
    public void eachTabShowsItsMaterialsAndSearchNarrowsThem() {
        ApiStandIn.reset();
        PromotionActivity activity = Robolectric.setupActivity(PromotionActivity.class);
        View frame = activity.findViewById(R.id.fram_promotion);
        TabLayout tabs = activity.findViewById(R.id.tab_promotion);
        ApiStandIn.waitFor(() -> imageRows(frame) == 2);

        // Every tab is read through the same frame, so each wait checks the tab that was just
        // selected once its list has loaded.
        tabs.getTabAt(1).select();
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_copy).size() == 2);
        tabs.getTabAt(2).select();
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_answer_title).size() == 2);
        assertEquals("宝宝夜醒频繁怎么办？", ViewTexts.of(frame, R.id.tv_answer_title).get(0));
        tabs.getTabAt(3).select();
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_video_title).size() == 2);
        assertEquals(Arrays.asList("爬行游戏示范", "辅食制作示范"), ViewTexts.of(frame, R.id.tv_video_title));
        tabs.getTabAt(4).select();
        // Tabs 3 and 4 both use tv_video_title, so this wait compares the titles themselves. A
        // size check of 2 would already pass on tab 3's rows.
        ApiStandIn.waitFor(() -> ViewTexts.of(frame, R.id.tv_video_title).equals(Arrays.asList("睡前儿歌", "育儿小课堂：发烧护理")));

        activity.findViewById(R.id.title_right_img).performClick();
        // Robolectric records the started intent without launching anything, so the search
        // activity is built from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PromotionSearchActivity search = Robolectric.buildActivity(PromotionSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("会员");
        search.findViewById(R.id.image_search).performClick();
        View results = search.findViewById(R.id.fram_search);
        ApiStandIn.waitFor(() -> ViewTexts.of(results, R.id.tv_copy).size() == 1);
        assertEquals("开通米来会员，全部早教秘籍和育儿锦囊免费看，还能和好友一起拼团。", ViewTexts.of(results, R.id.tv_copy).get(0));
        TabLayout searchTabs = search.findViewById(R.id.tab_search);
        // The tvNum badges give the hit count per search tab: one copy matches "会员" and the other
        // three tabs have none.
        ApiStandIn.waitFor(() -> ViewTexts.of(searchTabs, R.id.tvNum).equals(Arrays.asList("1", "0", "0", "0")));
        searchTabs.getTabAt(1).select();
        // The second search tab has no hits, so its list shows the empty-result title.
        ApiStandIn.waitFor(() -> ViewTexts.of(results, R.id.tv_title).equals(Collections.singletonList("未搜索到相关内容")));
    }
}

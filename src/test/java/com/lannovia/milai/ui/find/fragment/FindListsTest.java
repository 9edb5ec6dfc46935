/*
 * Shows each find-tab fragment in a minimal BaseActivity host and checks its lists against
 * ApiStandIn, logged in as the demo user. It covers EarlyFragment's label tabs, filtering, paging
 * and refresh; ParentingFragment's more-labels dialog saving a new label for the user;
 * CollectionFragment opening CollectionDetails; and ExperienceFragment opening BigImgActivity on
 * the tapped image. The public row and texts helpers scroll a RecyclerView so that off-screen rows
 * get laid out, and FindScreensTest uses them as well.
 */
package com.lannovia.milai.ui.find.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.mine.Screens;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The find tab's category pages against the API stand-in, each in an activity of the app's kind as
 * FindFragment's pager holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindListsTest {

    /** A page's host: a BaseActivity, whose root the label dialog blurs. */
    public static class Host extends BaseActivity {
        @Override
        public int initLayout() {
            // The fragment goes into android.R.id.content, so the host's own layout is only a
            // placeholder.
            return R.layout.view_empty;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initPresenter() {
        }
    }

    /**
     * Replaced by each show call; currentList and the tests look views up in it.
     */
    private Host host;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        // Every test runs as the demo user, whose saved labels decide the label tabs.
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private void show(Fragment fragment) {
        // commitNow attaches the fragment and creates its view before show returns, so the tests
        // can find its views straight away.
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** The row at a list position, scrolled into view (position 0 is the refresh header). */
    public static View row(RecyclerView list, int position) {
        // Only laid-out positions have views, so the list is scrolled and the looper run first;
        // the result can still be null if the position is not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of one view id in the rows of a list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position, the refresh header and footer included; rows without the
        // id, or not laid out, are skipped, so only item rows add text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && row.findViewById(id) != null) {
                out.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab's label is the textView in its custom view.
            out.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textView)).getText().toString());
        }
        return out;
    }

    /** The list of the page now shown in the label pager. */
    private XRecyclerView currentList() {
        ViewPager pager = host.findViewById(R.id.vp_parenting);
        // Looks the page up by the pager's current item, so it follows whichever tab is selected.
        Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.rlv_early);
    }

    @Test
    public void earlyListShowsItemsFiltersByLabelRefreshesAndLoadsTheNextPage() {
        show(new EarlyFragment());
        TabLayout tabLayout = host.findViewById(R.id.tab_parenting);
        // Three tabs: 推荐 plus the user's two labels.
        ApiStandIn.waitFor(() -> tabLayout.getTabCount() == 3);
        // 推荐, then the user's own cheats labels
        assertEquals("[推荐, 语言启蒙, 精细动作]", tabs(tabLayout).toString());
        // The 推荐 page lists six items.
        ApiStandIn.waitFor(() -> texts(currentList(), R.id.tv_kitlist_title).size() == 6);

        tabLayout.getTabAt(2).select();
        // Lets the pager switch pages and the new page start loading.
        ShadowLooper.idleMainLooper();
        XRecyclerView list = currentList();
        ApiStandIn.waitFor(() -> texts(list, R.id.tv_kitlist_title).size() == 1);
        assertEquals("[串珠子：小手指的专注力训练]", texts(list, R.id.tv_kitlist_title).toString());

        // the next page is empty: no more, and nothing is added twice
        ApiStandIn.waitFor(() -> {
            // The drag is repeated inside the wait, since a single drag may not trigger the next
            // load, until the footer reads 没有更多了.
            Screens.dragUp(list);
            return footer(list).equals("没有更多了");
        });
        // The empty next page added nothing, so the one item is not shown twice.
        assertEquals(1, texts(list, R.id.tv_kitlist_title).size());
        // A refresh clears the no-more state on the footer and reloads the same single item.
        list.refresh();
        ApiStandIn.waitFor(() -> !footer(list).equals("没有更多了"));
        assertEquals("[串珠子：小手指的专注力训练]", texts(list, R.id.tv_kitlist_title).toString());
    }

    private static String footer(RecyclerView list) {
        // The footer is the last adapter position; if it is not laid out or is not a TextView the
        // result is "", which never matches the end text.
        View f = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return f instanceof TextView ? ((TextView) f).getText().toString() : "";
    }

    @Test
    public void labelAddedInTheMoreLabelsDialogShowsAsATab() {
        show(new ParentingFragment());
        TabLayout tabLayout = host.findViewById(R.id.tab_parenting);
        // Two tabs: 推荐 plus the user's one label.
        ApiStandIn.waitFor(() -> tabLayout.getTabCount() == 2);
        assertEquals("[推荐, 喂养]", tabs(tabLayout).toString());

        host.findViewById(R.id.icon_more).performClick();
        // The dialog's views are looked up from its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView groups = dialog.findViewById(R.id.xrv_morelabel);
        // Waits until group rows have loaded beyond the header.
        ApiStandIn.waitFor(() -> groups.getAdapter().getItemCount() > 2);
        // first group 日常护理: 喂养 (the user's, checked), 睡眠, 辅食, 如厕训练
        FlowLayout labels = row(groups, 1).findViewById(R.id.flow_label);
        // The user's own label starts checked; the second box is then checked as well.
        assertTrue(((CheckBox) labels.getChildAt(0)).isChecked());
        ((CheckBox) labels.getChildAt(1)).performClick();
        // Confirming saves the labels and reloads the tabs.
        dialog.findViewById(R.id.btn_confirm).performClick();

        ApiStandIn.waitFor(() -> tabLayout.getTabCount() == 3);
        assertEquals("[推荐, 喂养, 睡眠]", tabs(tabLayout).toString());
        List<String> saved = new ArrayList<>();
        for (JsonElement id : ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("label_ids")) {
            saved.add(id.getAsString());
        }
        // The user's stored label ids now include the added one.
        assertEquals("[1, 3, 9, 10]", saved.toString());
    }

    @Test
    public void topicFromTheCollectionsPageOpensItsDetails() {
        show(new CollectionFragment());
        XRecyclerView topics = host.findViewById(R.id.xrlv_collection);
        // Waits for the three topics to load.
        ApiStandIn.waitFor(() -> texts(topics, R.id.tv_collection_title).size() == 3);
        // Position 1 is the first topic, right after the refresh header.
        row(topics, 1).performClick();
        CollectionDetails a = Screens.next(host, CollectionDetails.class);
        TextView title = a.findViewById(R.id.tv_topic_details_title);
        // The title is filled asynchronously, so the wait comes before the lists are read.
        ApiStandIn.waitFor(() -> title.getText().toString().equals("0-1岁早教宝典"));
        // its kit in the strip above, its cheats in the list
        assertEquals("[夜醒频繁怎么办：建立睡前程序]", texts(a.findViewById(R.id.rlv_collection_kit), R.id.tv_collection_title).toString());
        assertEquals("[亲子共读：绘本里的第一句话, 爬行游戏：家里的小小障碍赛, 儿歌律动：跟着节奏拍拍手]",
                texts(a.findViewById(R.id.recyclerView_details), R.id.tv_kitlist_title).toString());
    }

    @Test
    public void experienceImageOpensTheBigImageViewerOnThatImage() {
        show(new ExperienceFragment());
        XRecyclerView list = host.findViewById(R.id.recyclerView);
        // newest first: the oldest experience, with two images, is the fifth row
        ApiStandIn.waitFor(() -> list.getAdapter().getItemCount() > 5);
        // The tapped child at index 1 is the second of that experience's two images.
        RecyclerView images = row(list, 5).findViewById(R.id.rlv_experience);
        images.getChildAt(1).performClick();

        ViewPager pager = Screens.next(host, BigImgActivity.class).findViewById(R.id.viewPager);
        // The viewer holds both images and opens on the tapped one, index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}

package com.lannovia.milai.ui.mine.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;

/** My collections: a tab per kind (kits, cheats, topics); a row slides open and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private static String first(RecyclerView list, int id) {
        // Waits for three rows, then reads the view with this id in row 1. Each kind's row layout
        // has its own title id, so the id passed must match that fragment's layout.
        waitFor(() -> Screens.count(list) == 3);
        return Screens.text(Screens.row(list, 1), id);
    }

    /** Shows all three pages and checks that each lists its own kind; returns the kits' list. */
    private static RecyclerView listsByKind(CollectionActivity collection) {
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(2);
        RecyclerView kits = null, cheats = null, topics = null;
        // A kind with no fragment leaves its list null, and first() then fails on it.
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) {
            if (f instanceof KitCollectionFragment) kits = ((KitCollectionFragment) f).recyclerView;
            if (f instanceof EarlyCollectionFragment) cheats = ((EarlyCollectionFragment) f).recyclerView;
            if (f instanceof TopicFragment) topics = ((TopicFragment) f).recyclerView;
        }
        assertEquals("夜醒频繁怎么办：建立睡前程序", first(kits, R.id.tv_cheastList_title));
        assertEquals("亲子共读：绘本里的第一句话", first(cheats, R.id.tv_kitlist_title));
        assertEquals("0-1岁早教宝典", first(topics, R.id.tv_collection_title));
        return kits;
    }

    @Test
    public void collectionsListByKindAndASlideDeleteRemovesOne() {
        RecyclerView kits = listsByKind(Screens.open(CollectionActivity.class));

        // Sliding the row open reveals its delete control, which is clicked next.
        View row = Screens.row(kits, 1);
        Screens.slideOpen(row.findViewById(R.id.sliding));
        Screens.click(row.findViewById(R.id.relative_delete));
        // The row leaves the list at once, while the server-side removal is awaited below.
        assertEquals(2, Screens.count(kits));
        waitFor(() -> !Screens.user(0).getAsJsonArray("collects").toString().contains("2:7"));
    }

    @Test
    public void aRecreatedScreenStillListsEachKind() {
        // recreate() destroys and rebuilds the activity, so its pages must be restored and still
        // list each kind.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        listsByKind(controller.recreate().get());
    }
}

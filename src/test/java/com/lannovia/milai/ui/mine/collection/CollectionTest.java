package com.lannovia.milai.ui.mine.collection;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannovia.milai.ui.mine.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My collections: a tab per kind (kits, cheats, topics); a row slides open and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private CollectionActivity collection;

    private static String title(RecyclerView list, int id) {
        ApiStandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        return ((TextView) Screens.row(list, 1).findViewById(id)).getText().toString();
    }

    @Test
    public void collectionsListByKindAndASlideDeleteRemovesOne() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        collection = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class), CollectionActivity.class);
        ViewPager pager = collection.findViewById(R.id.vp_collection);
        pager.setCurrentItem(2);
        RecyclerView kits = null, cheats = null, topics = null;
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) {
            if (f instanceof KitCollectionFragment) kits = ((KitCollectionFragment) f).recyclerView;
            if (f instanceof EarlyCollectionFragment) cheats = ((EarlyCollectionFragment) f).recyclerView;
            if (f instanceof TopicFragment) topics = ((TopicFragment) f).recyclerView;
        }
        assertEquals("夜醒频繁怎么办：建立睡前程序", title(kits, R.id.tv_cheastList_title));
        assertEquals("亲子共读：绘本里的第一句话", title(cheats, R.id.tv_kitlist_title));
        assertEquals("0-1岁早教宝典", title(topics, R.id.tv_collection_title));

        View row = Screens.row(kits, 1);
        Screens.slideOpen(row.findViewById(R.id.sliding));
        click(row.findViewById(R.id.relative_delete));
        assertEquals(2, kits.getAdapter().getItemCount());
        ApiStandIn.waitFor(() -> !ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("collects").toString().contains("2:7"));
        assertFalse(collection.isFinishing());
    }
}

package com.lannovia.milai.ui.find.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.other.BigImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find tab's category pages, each hosted as FindFragment hosts it (a page of its own), against
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindListsTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The row at a list position, scrolled into view (position 0 is the refresh header). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void experienceImageOpensTheBigImageViewerOnThatImage() {
        show(new ExperienceFragment());
        XRecyclerView list = host.findViewById(R.id.recyclerView);
        // newest first: the oldest experience, with two images, is the fifth row
        ApiStandIn.waitFor(() -> list.getAdapter().getItemCount() > 5);
        RecyclerView images = row(list, 5).findViewById(R.id.rlv_experience);
        images.getChildAt(1).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        ViewPager pager = Robolectric.buildActivity(BigImgActivity.class, intent).setup().get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}

/*
 * Drives the area screens under Robolectric against ApiStandIn. A denied location permission leads
 * through the failure dialog to ProvinceActivity and CityActivity, whose save returns to
 * MainActivity with the city shown on the find tab. PositioningActivity shows either a located
 * address or a notice, depending on Constant.ADDRESS_CITY, and gets a place back from
 * LocationSearchActivity through an activity result. Saving in CityActivity or AreaActivity before
 * a pick shows a toast and starts nothing. Each test begins from a reset ApiStandIn and blank
 * province and city constants.
 */
package com.lannovia.milai.ui.area;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.ui.MainActivity;
import com.lannovia.milai.ui.StartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.StartTest.next;
import static com.lannovia.milai.ui.StartTest.tap;
import static com.lannovia.milai.ui.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking the city (province, city, area), the located address on the map, and the place search. */
@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        // These are static fields that outlive a test, so clearing them keeps an earlier choice
        // out of the map and find-tab text.
        Constant.ADDRESS_PROVINCE = "";
        Constant.ADDRESS_CITY = "";
    }

    /**
     * Joins every text in the window, in the form the assertions show, with each text followed by
     * "|".
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Waits until a text ending in the name has loaded, since the list fills asynchronously, then
     * taps that text.
     */
    private static void pick(Activity list, String name) {
        ApiStandIn.waitFor(() -> screen(list).contains(name + "|"));
        tap(list.getWindow().getDecorView(), name);
    }

    @Test
    public void provinceAndCityChosenAfterADeniedLocationShowOnTheFindTab() throws Exception {
        ActivityController<MainActivity> controller = StartTest.mainController();
        MainActivity main = controller.get();
        // Hands MainActivity a denial of both location permissions directly; the next lines show
        // this opens the 定位失败 dialog.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("定位失败", ((TextView) failed.findViewById(R.id.tv_title)).getText().toString());
        // btn_two of that dialog starts ProvinceActivity, which next() then builds from the
        // started intent.
        failed.findViewById(R.id.btn_two).performClick();

        ProvinceActivity province = next(main);
        // Main is paused and stopped while the pickers are on top, so the later restart().resume()
        // runs its way back to the foreground.
        controller.pause().stop();
        pick(province, "广东省");
        CityActivity city = next(province);
        pick(city, "广州市");
        // After the pick, the city screen shows the province and the city joined by a space.
        assertTrue(screen(city).contains("广东省 广州市|"));
        city.getTitleRightTextView().performClick();
        // Saving starts MainActivity with a new intent; newIntent below hands that intent to the
        // existing main activity, which must then show the find tab and the picked city.
        Intent back = shadowOf(city).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back).restart().resume();
        assertEquals("find", StartTest.currentTab(main));
        assertEquals("广州市", ((TextView) main.findViewById(R.id.btn_address)).getText().toString());
    }

    @Test
    public void placeSearchFromTheMapListsThePlacesOfTheCityAndPutsThePickedOneOnTheMap() throws Exception {
        // With 杭州 chosen the located address shows; the later test with 广州市 gets the notice
        // instead, so the map compares the chosen city with the located one.
        Constant.ADDRESS_CITY = "杭州";
        PositioningActivity map = Robolectric.buildActivity(PositioningActivity.class).setup().get();
        // Runs the work posted to the main looper, including the location result, before the
        // screen is read.
        ShadowLooper.idleMainLooper();
        assertEquals("定位|杭州||搜索|地图|拱墅区中山北路在西湖文化广场附近|重新定位|不是这里？搜索地址|", screen(map));

        map.findViewById(R.id.btn_intent).performClick();
        // Peeking keeps the request queued for next(map) and keeps its intent, which receiveResult
        // needs to route the result back to map.
        Intent intent = shadowOf(map).peekNextStartedActivityForResult().intent;
        LocationSearchActivity search = next(map);
        ((EditText) search.findViewById(R.id.edit_search)).setText("公园");
        search.findViewById(R.id.image_search).performClick();
        ShadowLooper.idleMainLooper();
        // Only the end is checked; the results come as name and address pairs, followed by the
        // list's 正在加载… footer.
        assertTrue(screen(search).endsWith("公园|搜索|下拉刷新|杭州儿童公园|浙江省杭州市西湖区虎跑路|西溪湿地公园|浙江省杭州市西湖区天目山路518号|正在加载…|"));
        tap(search.getWindow().getDecorView(), "杭州儿童公园");
        // Robolectric does not hand results between activities by itself, so search's result code
        // and intent are passed to map by hand.
        shadowOf(map).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("浙江省杭州市西湖区虎跑路", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theMapSaysWhenTheChosenCityIsNotWhereTheUserIs() {
        Constant.ADDRESS_CITY = "广州市";
        PositioningActivity map = Robolectric.buildActivity(PositioningActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("定位|广州市||搜索|地图|当前所在位置未在所选城市|", screen(map));
    }

    @Test
    public void savingBeforeAPickSaysWhatIsMissing() {
        // Built directly with the extras a caller passes, so no city has been picked yet.
        CityActivity city = Robolectric.buildActivity(CityActivity.class, new Intent().putExtra("province_id", 3)
                .putExtra("province", "广东省").putExtra("isFromType", 1)).setup().get();
        city.getTitleRightTextView().performClick();
        // Lets the toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, new Intent().putExtra("city_id", 3)).setup().get();
        area.getTitleRightTextView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // Neither save went on to another screen.
        assertNull(shadowOf(city).getNextStartedActivity());
        assertNull(shadowOf(area).getNextStartedActivity());
    }
}

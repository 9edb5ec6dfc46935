/*
 * Exercises DetailsActivity, SearchActivity, PayActivity and FightGroupActivity under Robolectric,
 * each started from the intent extras the app passes and fed by ApiStandIn, which every test
 * resets. Each test acts through clicks and then polls with ApiStandIn.waitFor until the
 * asynchronous reply shows on screen. Effects are checked both in the views and in the JSON state
 * ApiStandIn keeps under "items", "users" and "orders". The helpers imported from FindListsTest
 * and Screens read list rows and texts and build the next started activity. The tests cover liking
 * and collecting, sharing after a failed load, search history and per-tab counts, buying, group
 * buying and the countdown format.
 */
package com.lannovia.milai.ui.find.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.model.bean.find.GroupOrderBean;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.ui.other.BigImgActivity;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.lannovia.milai.ui.find.fragment.FindListsTest.row;
import static com.lannovia.milai.ui.find.fragment.FindListsTest.texts;
import static com.lannovia.milai.ui.mine.Screens.next;
import static com.lannovia.milai.ui.mine.Screens.start;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A content's details, search, buying and group buying, started as the app starts them, against the
 * API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindScreensTest {

    /**
     * Tests log in afterwards themselves, since they use different phones.
     */
    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    /** What the stand-in holds under key whose field is value. */
    private static List<JsonObject> server(String key, String field, String value) {
        // A linear scan of the array held under key, keeping each object whose field, read as a
        // string, equals value; every element must carry field. For example, server("users",
        // "phone", "13900000001") gives that user's record.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ApiStandIn.state().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The header title is filled only once the detail reply has arrived, so waiting on it means
     * the screen is loaded.
     */
    private static DetailsActivity details(int id, int type) {
        DetailsActivity a = start(new Intent().putExtra("id", id).putExtra("type", type), DetailsActivity.class);
        ApiStandIn.waitFor(() -> text(a, R.id.details_header_title).length() > 0);
        return a;
    }

    @Test
    public void detailShowsTextAndImagesAndLikeAndCollectChangeTheStandIn() throws IOException {
        ApiStandIn.login("13900000001");
        DetailsActivity a = details(1, 1);
        assertEquals("亲子共读：绘本里的第一句话", text(a, R.id.details_header_title));
        assertEquals("1208人在使用", text(a, R.id.details_header_num));
        RecyclerView list = a.findViewById(R.id.recyclerView_details);
        // rows: refresh header, details header, then the children: text, audio, text with an image
        assertEquals("选择画面简单、句子重复的绘本，用夸张的语气读出来，停顿时等宝宝回应。",
                ((TextView) row(list, 2).findViewById(R.id.tv_detailsText)).getText().toString());
        TextView rich = row(list, 4).findViewById(R.id.tv_rich_text);
        assertTrue(rich.getText().toString().startsWith("读完后指着图片问"));
        // the audio row's clip: silent, 95 s as the seed gives it (8000 one-byte samples a second)
        HttpURLConnection clip = (HttpURLConnection) new URL(a.getString(R.string.base_url) + "media/cheats1.wav").openConnection();
        // The length is a 44-byte WAV header plus 95 × 8000 = 760000 sample bytes, 760044 in all.
        assertEquals("audio/wav", clip.getContentType());
        assertEquals(44 + 95 * 8000, clip.getContentLength());
        Spanned spanned = (Spanned) rich.getText();
        // Clicking the first ClickableSpan stands in for a tap on the inline image, and it opens
        // BigImgActivity with the image urls.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(rich);
        BigImgActivity big = next(a, BigImgActivity.class);
        // The viewer opens on index 0, the cheats1_3.png image.
        assertTrue(big.getIntent().getStringArrayListExtra("urls").get(0).endsWith("/img/cheats1_3.png"));
        assertEquals(0, ((ViewPager) big.findViewById(R.id.viewPager)).getCurrentItem());

        a.findViewById(R.id.details_like).performClick();
        // Waits until the like reply has updated the count on screen before the toast is read.
        ApiStandIn.waitFor(() -> text(a, R.id.like_total).equals("337"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.details_collection).performClick();
        ApiStandIn.waitFor(() -> text(a, R.id.collection_total).equals("211"));
        // Then checks ApiStandIn's own state: the item keeps the new counts, and the user's likes
        // and collects each hold one entry for this detail.
        JsonObject item = server("items", "id", "1").get(0);
        assertEquals("337", item.get("like_total").getAsString());
        assertEquals("211", item.get("collection_total").getAsString());
        JsonObject u = server("users", "phone", "13900000001").get(0);
        assertEquals("[\"1:1\"]", u.get("likes").toString());
        assertEquals("[\"1:1\"]", u.get("collects").toString());
    }

    @Test
    public void aDetailThatFailedToLoadCanStillBeShared() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        ApiStandIn.loginElsewhere(); // so the details never come
        DetailsActivity a = start(new Intent().putExtra("id", 1).putExtra("type", 1), DetailsActivity.class);
        // This session-expired toast shows that the detail request failed; sharing from
        // title_right_img still opens a ShareDialog with no detail data loaded.
        ApiStandIn.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.title_right_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list of search tab i (kits, cheats, topics, experiences). */
    private static RecyclerView results(SearchActivity a, int tab) {
        // Looks fragments up by their index in the fragment manager, so that order must match the
        // tab order.
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the result count that a tab shows in the tvNum of its custom view.
     */
    private static String count(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvNum)).getText().toString();
    }

    @Test
    public void searchShowsHotLabelsHistoryCountsAndResultsInEachTab() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        SearchActivity a = start(new Intent(), SearchActivity.class);
        FlowLayout hot = a.findViewById(R.id.flow_hotSearch);
        // Waits for the six hot labels from ApiStandIn; with no history saved yet the history
        // panel stays hidden.
        ApiStandIn.waitFor(() -> hot.getChildCount() == 6);
        assertEquals("语言启蒙", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.layout_history).getVisibility());

        ((EditText) a.findViewById(R.id.edit_search)).setText("发烧");
        // The word goes into the history at once, checked without waiting, and the results panel
        // ll2 replaces the start panel.
        a.findViewById(R.id.image_search).performClick();
        FlowLayout history = a.findViewById(R.id.flow_history);
        assertEquals("发烧", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll2).getVisibility());
        TabLayout tabs = a.findViewById(R.id.tab_search);
        ApiStandIn.waitFor(() -> count(tabs, 3).length() > 0);
        // The four tab counts; the second tab's 0 is shown as 未搜索到相关内容 in its list.
        assertEquals("1 0 1 1", count(tabs, 0) + " " + count(tabs, 1) + " " + count(tabs, 2) + " " + count(tabs, 3));
        ApiStandIn.waitFor(() -> texts(results(a, 0), R.id.tv_cheastList_title).size() == 1);
        assertEquals("[宝宝发烧别慌：家庭护理要点]", texts(results(a, 0), R.id.tv_cheastList_title).toString());
        // Each tab loads its list when selected, hence a wait for each one.
        tabs.getTabAt(1).select();
        ApiStandIn.waitFor(() -> texts(results(a, 1), R.id.tv_title).contains("未搜索到相关内容"));
        tabs.getTabAt(2).select();
        ApiStandIn.waitFor(() -> texts(results(a, 2), R.id.tv_collection_title).toString().equals("[宝宝健康安全手册]"));
        tabs.getTabAt(3).select();
        ApiStandIn.waitFor(() -> texts(results(a, 3), R.id.tv_content).size() == 1);
        assertTrue(texts(results(a, 3), R.id.tv_content).get(0).startsWith("发烧护理"));

        // back to the start panel; a blank search is ignored
        a.findViewById(R.id.back).performClick();
        ((EditText) a.findViewById(R.id.edit_search)).setText("  ");
        // A whitespace-only search changes nothing: the start panel ll1 stays and the history
        // still holds one entry.
        a.findViewById(R.id.image_search).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll1).getVisibility());
        assertEquals(1, history.getChildCount());
        // clearing the history keeps the login
        a.findViewById(R.id.rlv).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.layout_history).getVisibility());
        assertTrue(SpUtil.getDataList("search", String.class).isEmpty());
        assertEquals(1, SpUtil.getDataList("userInfo", UserInfo.class).size());
    }

    @Test
    public void buyingAKitMakesAnUnpaidOrderAndThePayScreenSaysSo() {
        ApiStandIn.login("13900000002");
        // The user id is read from ApiStandIn so that only this user's orders are counted.
        String user = server("users", "phone", "13900000002").get(0).get("id").getAsString();
        DetailsActivity d = details(9, 2);
        // Item 9 of type 2 has a price, shown on the original-price button.
        assertEquals("原价购买 ￥9.90", text(d, R.id.tv_original_price));
        d.findViewById(R.id.tv_original_price).performClick();
        // Built through a controller from the intent DetailsActivity started, so that pause and
        // resume can be driven later.
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, shadowOf(d).getNextStartedActivity()).setup();
        PayActivity a = c.get();
        assertEquals("宝宝发烧别慌：家庭护理要点", text(a, R.id.pay_title));
        assertEquals("9.90", text(a, R.id.pay_price));

        // WeChat: no WeChat app here; back on the pay screen nothing is paid and it waits again
        a.findViewById(R.id.tv_pays).performClick();
        // The WeChat attempt creates an order first; pause then resume stands for coming back, and
        // it must close the loading dialog without paying.
        ApiStandIn.waitFor(() -> orders(user).size() == 1);
        c.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Alipay: the stand-in's PayTask answers 6001 (cancelled)
        a.findViewById(R.id.radio_alipay).performClick();
        a.findViewById(R.id.tv_pays).performClick();
        ApiStandIn.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Each attempt left its own order for resource 9, with payment_status still "1".
        for (JsonObject order : orders(user)) {
            assertEquals("9", order.get("resource_id").getAsString());
            assertEquals("1", order.get("payment_status").getAsString());
        }
        assertEquals(2, orders(user).size());
        // After the cancel the pay screen stays open and starts nothing.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The orders of one user, matched on user_id as a string.
     */
    private static List<JsonObject> orders(String user) {
        return server("orders", "user_id", user);
    }

    @Test
    public void memberGroupBuyShowsTheWaysAndTheGroupsState() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        DetailsActivity d = details(9, 2);
        d.findViewById(R.id.tv_member_fight).performClick();
        PayActivity a = next(d, PayActivity.class);
        RecyclerView ways = a.findViewById(R.id.rlv_group);
        // Waits for the two group options to load into rlv_group.
        ApiStandIn.waitFor(() -> ways.getChildCount() == 2);
        assertEquals("[2人团, 3人团]", texts(ways, R.id.tv_group_num).toString());
        assertEquals("4.90", text(a, R.id.pay_price));
        assertEquals("发起拼团", text(a, R.id.tv_pays));

        a.findViewById(R.id.tv_pays).performClick();
        // Starting the group finishes PayActivity and starts FightGroupActivity.
        ApiStandIn.waitFor(a::isFinishing);
        FightGroupActivity g = next(a, FightGroupActivity.class);
        // One person is in so far, and the group needs one more.
        assertEquals("1", text(g, R.id.tv_people));
        assertEquals("拼团中，还差1人成团", text(g, R.id.tv_desc));
        // A countdown near 24 hours shows hours, minutes and seconds, separated by full-width
        // colons.
        ApiStandIn.waitFor(() -> text(g, R.id.count_down).startsWith("23：59："));
        // The newest order of user "1" is the one this group buy created, with payment_status "4".
        JsonObject order = orders("1").get(orders("1").size() - 1);
        assertEquals("9", order.get("resource_id").getAsString());
        assertEquals("4", order.get("payment_status").getAsString());
    }

    @Test
    public void groupBuyingAnItemWithoutGroupsSendsNoOrder() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        DetailsActivity d = details(11, 2);
        d.findViewById(R.id.tv_fight_group).performClick();
        PayActivity a = next(d, PayActivity.class);
        // Item 11 has no groups, and the warning shows as soon as the pay screen loads.
        ApiStandIn.waitFor(() -> "该内容不支持拼团".equals(ShadowToast.getTextOfLatestToast()));
        int before = orders("1").size();
        a.findViewById(R.id.tv_pays).performClick();
        // Pressing pay then neither shows a dialog nor adds an order.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, orders("1").size());
    }

    @Test
    public void groupCountdownShowsWholeMinutes() {
        // A payment whose count_down is 61 seconds, passed in the way the pay screen passes it.
        GroupOrderBean payment = new Gson().fromJson("{\"people\":\"1\",\"count_down\":\"61\"}", GroupOrderBean.class);
        FightGroupActivity g = start(new Intent().putExtra("type", 2).putExtra("payment", payment), FightGroupActivity.class);
        // Under an hour the hour field is left out; the wait ends once 61 seconds reads 01：00.
        ApiStandIn.waitFor(() -> text(g, R.id.count_down).equals("01：00"));
    }
}

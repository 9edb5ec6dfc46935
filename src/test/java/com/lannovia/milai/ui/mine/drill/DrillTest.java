/*
 * Walks the coin screens for the demo user, who starts with 260 coins. setUp waits for that
 * balance, then taps exchange in the balance header to reach the exchange list. confirm opens the
 * confirmation for one item and keeps its controller, so the area picker's return can be delivered
 * to that same instance as a new intent. The first test covers the rules, a full exchange with an
 * area, and the records; the second covers the stock, coin and form limits.
 */
package com.lannovia.milai.ui.mine.drill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.area.AreaActivity;
import com.lannovia.milai.ui.area.CityActivity;
import com.lannovia.milai.ui.area.ProvinceActivity;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static com.lannovia.milai.ui.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 米来钻: balance and records, the rules, an exchange with an address from the area picker, records. */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {

    /**
     * Both screens are kept from setUp; exchange is also used later to open the records through
     * its title action.
     */
    private DrillActivity drill;
    private DrillExchangeActivity exchange;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        drill = Screens.open(DrillActivity.class);
        waitFor(() -> "260".equals(text(drill, R.id.tv_drill_num)));
        // Row 0 is the refresh header and row 1 is the balance header, which holds the exchange
        // button.
        click(Screens.row(drill.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_exchange));
        exchange = Screens.next(drill, DrillExchangeActivity.class);
    }

    /** Waits for a list to fill, then taps its row. */
    private static void pick(Activity a, int list, int count, int position) {
        RecyclerView view = a.findViewById(list);
        waitFor(() -> Screens.count(view) == count);
        click(Screens.row(view, position));
    }

    /** The exchange list (header, 4 goods, footer): opens the confirmation of one. */
    private ActivityController<DrillConfirmActivity> confirm(int position) {
        pick(exchange, R.id.recyclerView, 6, position);
        // The screen is built from the started intent with buildActivity rather than Screens.next,
        // so the test keeps the controller and can later call newIntent on it.
        ActivityController<DrillConfirmActivity> c = Robolectric.buildActivity(DrillConfirmActivity.class,
                shadowOf(exchange).getNextStartedActivity()).setup();
        waitFor(() -> !text(c.get(), R.id.tv_title).isEmpty());
        return c;
    }

    @Test
    public void coinsShowTheirRulesAndAnExchangeWithAnAreaIsConfirmedAndRecorded() {
        // refresh header, balance header, 2 records, footer
        assertEquals(5, Screens.count(drill.findViewById(R.id.recyclerView)));
        Screens.titleRight(drill);
        CoinRuleActivity rules = Screens.next(drill, CoinRuleActivity.class);
        // The rules text loads asynchronously, so the wait checks for a phrase in it.
        waitFor(() -> text(rules, R.id.textView).contains("米来钻可兑换商品"));

        // Position 3 is the third item after the header; the confirm dialog later shows that it
        // costs 200.
        ActivityController<DrillConfirmActivity> c = confirm(3);
        DrillConfirmActivity confirm = c.get();
        assertEquals("婴儿防水围兜", text(confirm, R.id.tv_title));
        click(confirm, R.id.iv_plus);
        type(confirm, R.id.edit_name, "李晓梅");
        type(confirm, R.id.edit_phone, "13800138000");
        type(confirm, R.id.edit_address, "幸福路8号");
        // the area picker: province, city, area, then back to this screen (singleTop, CLEAR_TOP)
        click(confirm, R.id.tv_select);
        ProvinceActivity province = Screens.next(confirm, ProvinceActivity.class);
        // The picker lists three provinces. The test takes the first, then that province's only
        // city, then the first of three areas.
        pick(province, R.id.recycler_area, 3, 0);
        CityActivity city = Screens.next(province, CityActivity.class);
        pick(city, R.id.recycler_area, 1, 0);
        AreaActivity area = Screens.next(city, AreaActivity.class);
        pick(area, R.id.recycler_area, 3, 0);
        Screens.titleRight(area);
        // The area screen's title action starts the confirmation screen again, and its intent is
        // handed to the existing controller as a new intent. The shown text joins the province,
        // city and area names.
        c.newIntent(shadowOf(area).getNextStartedActivity());
        assertEquals("北京市北京市朝阳区", text(confirm, R.id.tv_select));

        click(confirm, R.id.tv_exchange);
        // Before anything is sent, the dialog states the current balance and the cost, and btn_two
        // confirms.
        assertEquals("剩余260米来钻，本次兑换需花费200米来钻", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        Screens.dialog(R.id.btn_two);
        // A second dialog reports success; its btn_two finishes the screen.
        waitFor(() -> "兑换成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        Screens.dialog(R.id.btn_two);
        assertTrue(confirm.isFinishing());
        // The stored address is the picked area followed by the street that was typed.
        assertEquals("北京市北京市朝阳区幸福路8号", Screens.newest("exchanges").get("address").getAsString());

        Screens.titleRight(exchange);
        DrillRecordingActivity records = Screens.next(exchange, DrillRecordingActivity.class);
        // The record at position 1, just after the header, carries the status and price 200 of the
        // exchange just made.
        pick(records, R.id.recyclerView, 4, 1);
        DrillRecordingDetailsActivity detail = Screens.next(records, DrillRecordingDetailsActivity.class);
        waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        assertEquals("处理中", text(detail, R.id.tv_status));
        assertEquals("200", text(detail, R.id.tv_price));
    }

    @Test
    public void theCountStaysWithinStockAndCoinsAndAnIncompleteAddressIsRefused() {
        // Position 4, the last item, is out of stock: its count starts at 0, and exchanging shows
        // no toast at all.
        DrillConfirmActivity soldOut = confirm(4).get();
        assertEquals("0", text(soldOut, R.id.edit_number));
        click(soldOut, R.id.tv_exchange);
        assertNull(ShadowToast.getTextOfLatestToast());

        DrillConfirmActivity c = confirm(2).get();
        // 180 each: 260 coins buy one
        click(c, R.id.iv_plus);
        assertEquals("米来钻不足", ShadowToast.getTextOfLatestToast());
        // Tapping plus beyond what the coins allow shows the shortage toast. Typing 9 is clamped
        // back to 1, the most that 260 coins buy at 180 each.
        type(c, R.id.edit_number, "9");
        assertEquals("1", text(c, R.id.edit_number));
        // The form checks run in order: the name first, then, once name and phone are filled, the
        // address.
        click(c, R.id.tv_exchange);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        type(c, R.id.edit_name, "李晓梅");
        type(c, R.id.edit_phone, "13800138000");
        click(c, R.id.tv_exchange);
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());
    }
}

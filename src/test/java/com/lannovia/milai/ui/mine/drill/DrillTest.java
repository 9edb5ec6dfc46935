package com.lannovia.milai.ui.mine.drill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.area.AreaActivity;
import com.lannovia.milai.ui.area.CityActivity;
import com.lannovia.milai.ui.area.ProvinceActivity;
import com.lannovia.milai.ui.mine.Screens;
import com.lannovia.milai.widget.dialog.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static com.lannovia.milai.ui.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 米来钻: balance and records, the rules, exchange with an address from the area picker, records. */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    /** Waits for a list to fill, then taps its row. */
    private static void pick(Activity a, int list, int count, int position) {
        RecyclerView view = a.findViewById(list);
        ApiStandIn.waitFor(() -> view.getAdapter().getItemCount() == count);
        click(Screens.row(view, position));
    }

    private static ActivityController<DrillConfirmActivity> confirm(DrillExchangeActivity from, int count, int position) {
        pick(from, R.id.recyclerView, count, position);
        ActivityController<DrillConfirmActivity> c = Robolectric.buildActivity(DrillConfirmActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        ApiStandIn.waitFor(() -> !text(c.get(), R.id.tv_title).isEmpty());
        return c;
    }

    private static DrillExchangeActivity exchange() {
        DrillActivity drill = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DrillActivity.class), DrillActivity.class);
        ApiStandIn.waitFor(() -> "260".equals(text(drill, R.id.tv_drill_num)));
        click(Screens.row(drill.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_exchange));
        return Screens.next(drill, DrillExchangeActivity.class);
    }

    @Test
    public void coinsShowTheirRulesAndAnExchangeWithAnAreaIsConfirmedAndRecorded() {
        DrillActivity drill = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DrillActivity.class), DrillActivity.class);
        ApiStandIn.waitFor(() -> "260".equals(text(drill, R.id.tv_drill_num)));
        // refresh header, balance header, 2 records, footer
        assertEquals(5, ((RecyclerView) drill.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Screens.titleRight(drill);
        CoinRuleActivity rules = Screens.next(drill, CoinRuleActivity.class);
        ApiStandIn.waitFor(() -> text(rules, R.id.textView).contains("米来钻可兑换商品"));

        DrillExchangeActivity exchange = exchange();
        ActivityController<DrillConfirmActivity> c = confirm(exchange, 6, 3);
        DrillConfirmActivity confirm = c.get();
        assertEquals("婴儿防水围兜", text(confirm, R.id.tv_title));
        assertEquals("100", text(confirm, R.id.tv_confirm_price));
        click(confirm, R.id.iv_plus);
        assertEquals("200", text(confirm, R.id.tv_confirm_price));
        click(confirm, R.id.iv_plus);
        assertEquals("米来钻不足", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.edit_name, "李晓梅");
        type(confirm, R.id.edit_phone, "13800138000");
        type(confirm, R.id.edit_address, "幸福路8号");

        // the area picker: province, city, area, then back to this screen (singleTop, CLEAR_TOP)
        click(confirm, R.id.tv_select);
        ProvinceActivity province = Screens.next(confirm, ProvinceActivity.class);
        pick(province, R.id.recycler_area, 3, 0);
        CityActivity city = Screens.next(province, CityActivity.class);
        pick(city, R.id.recycler_area, 1, 0);
        AreaActivity area = Screens.next(city, AreaActivity.class);
        pick(area, R.id.recycler_area, 3, 0);
        Screens.titleRight(area);
        c.newIntent(shadowOf(area).getNextStartedActivity());
        assertEquals("北京市北京市朝阳区", text(confirm, R.id.tv_select));

        click(confirm, R.id.tv_exchange);
        assertEquals("剩余260米来钻，本次兑换需花费200米来钻", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        Screens.dialog(R.id.btn_two);
        ApiStandIn.waitFor(() -> "兑换成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        Screens.dialog(R.id.btn_two);
        assertTrue(confirm.isFinishing());
        JsonObject made = Screens.newest("exchanges");
        assertEquals("北京市北京市朝阳区幸福路8号", made.get("address").getAsString());
        assertEquals("2", made.get("count").getAsString());

        Screens.titleRight(exchange);
        DrillRecordingActivity records = Screens.next(exchange, DrillRecordingActivity.class);
        pick(records, R.id.recyclerView, 4, 1);
        DrillRecordingDetailsActivity detail = Screens.next(records, DrillRecordingDetailsActivity.class);
        ApiStandIn.waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        assertEquals("处理中", text(detail, R.id.tv_status));
        assertEquals("200", text(detail, R.id.tv_price));
        assertEquals("60", ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject().get("coin").getAsString());
    }
}

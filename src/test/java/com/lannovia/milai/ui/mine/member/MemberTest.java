package com.lannovia.milai.ui.mine.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Membership: packages, privileges, coupon and coin deduction, and a purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    private MemberActivity member;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        member = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class), MemberActivity.class);
        ApiStandIn.waitFor(() -> !text(member, R.id.tv_price).isEmpty());
    }

    private int count(int list) {
        return ((RecyclerView) member.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void packagesAndPrivilegesShowAndABuyStaysUnpaidAndSaysSo() {
        assertEquals(3, count(R.id.recycler_pay));
        assertEquals(6, count(R.id.recycler_privilege));
        assertEquals("99", text(member, R.id.tv_price));
        assertEquals("续费", text(member, R.id.btn_pay));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_member_date).getVisibility());

        click(Screens.row(member.findViewById(R.id.recycler_pay), 1));
        assertEquals("199", text(member, R.id.tv_price));
        click(member, R.id.radio_alipay);
        click(member, R.id.btn_pay);
        ApiStandIn.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Screens.newest("orders");
        assertEquals("4", order.get("resource_type").getAsString());
        assertEquals("2", order.get("resource_id").getAsString());
        assertEquals("1", order.get("payment_status").getAsString());
        assertFalse(member.isFinishing());
    }

    @Test
    public void aCouponIsChosenForThePurchaseAndCoinsDeductToo() {
        click(member, R.id.relative_coupon);
        Intent toCoupons = shadowOf(member).getNextStartedActivityForResult().intent;
        SelectCouponActivity coupons = Screens.start(toCoupons, SelectCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        ApiStandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(Screens.row(list, 1).findViewById(R.id.rlv_coupon));
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        shadowOf(member).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("续费立减券", text(member, R.id.tv_coupon));
        assertEquals("79", text(member, R.id.tv_price));
        click(member, R.id.btn_discount);
        assertEquals("59", text(member, R.id.tv_price));

        click(member, R.id.radio_alipay);
        click(member, R.id.btn_pay);
        ApiStandIn.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Screens.newest("orders");
        assertEquals("1", order.get("coupon_id").getAsString());
        assertEquals("20", order.get("deduction").getAsString());
        assertEquals("59.00", order.get("price").getAsString());
    }

    @Test
    public void anotherPackageDropsTheDeductionAndAWeChatBuyStaysUnpaid() {
        click(member, R.id.btn_discount);
        assertEquals("79", text(member, R.id.tv_price));
        click(Screens.row(member.findViewById(R.id.recycler_pay), 2));
        assertEquals("399", text(member, R.id.tv_price));
        click(member, R.id.btn_pay);
        ApiStandIn.waitFor(() -> Screens.newest("orders").get("resource_type").getAsString().equals("4"));
        JsonObject order = Screens.newest("orders");
        assertEquals("3", order.get("resource_id").getAsString());
        assertEquals("0", order.get("deduction").getAsString());
        assertEquals("1", order.get("pay_type").getAsString());
        assertEquals("1", order.get("payment_status").getAsString());
        // nothing reports a WeChat payment here, so the screen stays; its statement opens
        assertFalse(member.isFinishing());
        Screens.titleRight(member);
        MemberStatementActivity statement = Screens.next(member, MemberStatementActivity.class);
        ApiStandIn.waitFor(() -> text(statement, R.id.textView).contains("会员"));
    }
}

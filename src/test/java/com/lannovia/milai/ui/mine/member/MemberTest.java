/*
 * Tests the membership purchase screen for the demo user; setUp opens it once its price shows.
 * ApiStandIn records an order for each payment attempt. payByAlipay picks Alipay, pays, waits for
 * the cancelled toast and returns the newest order. The tests follow the price as the coin
 * deduction, the package and a chosen coupon change, then check the fields of the stored orders.
 */
package com.lannovia.milai.ui.mine.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.count;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Membership: packages, privileges, coupon and coin deduction; a purchase stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    private MemberActivity member;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        member = Screens.open(MemberActivity.class);
        waitFor(() -> !text(member, R.id.tv_price).isEmpty());
    }

    /** Pays (Alipay: its stand-in answers "cancelled") and returns the order the stand-in made. */
    private JsonObject payByAlipay() {
        click(member, R.id.radio_alipay);
        click(member, R.id.btn_pay);
        // The toast shows that the order was made and the payment has come back, so the newest
        // order is this one.
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        return Screens.newest("orders");
    }

    @Test
    public void packagesAndPrivilegesShowAndABuyStaysUnpaidAndSaysSo() {
        assertEquals(3, count(member.findViewById(R.id.recycler_pay)));
        assertEquals(6, count(member.findViewById(R.id.recycler_privilege)));
        assertEquals("续费", text(member, R.id.btn_pay));
        click(member, R.id.btn_discount);
        // Turning on the coin deduction brings the price to 79.
        assertEquals("79", text(member, R.id.tv_price));
        // another package drops the deduction
        click(Screens.row(member.findViewById(R.id.recycler_pay), 1));
        assertEquals("199", text(member, R.id.tv_price));
        // WeChat (the default) and Alipay: both orders stay unpaid, and the screen with them
        click(member, R.id.btn_pay);
        // Paying with the default way stores an order whose resource_type is 4, which is what the
        // wait looks for.
        waitFor(() -> "4".equals(Screens.newest("orders").get("resource_type").getAsString()));
        JsonObject order = payByAlipay();
        // The Alipay order is for package 2, the one picked at row 1, with no deduction and
        // payment_status 1. Four orders in all means the state held two before this test added its
        // two.
        assertEquals("2", order.get("resource_id").getAsString());
        assertEquals("0", order.get("deduction").getAsString());
        assertEquals("1", order.get("payment_status").getAsString());
        assertEquals(4, ApiStandIn.state().getAsJsonArray("orders").size());
        // A payment that did not go through leaves the screen open.
        assertFalse(member.isFinishing());
        Screens.titleRight(member);
        MemberStatementActivity statement = Screens.next(member, MemberStatementActivity.class);
        waitFor(() -> text(statement, R.id.textView).contains("会员"));
    }

    @Test
    public void gradeShowsTheMemberLevels() {
        GradeActivity grade = Screens.open(GradeActivity.class);
        ApiStandIn.waitFor(() -> "太阳会员".equals(Screens.text(grade, R.id.tv_sun)));
        assertEquals("·开通星光会员即可获得，享受全部秘籍和锦囊免费看。", Screens.text(grade, R.id.tv_star_content));
    }

    @Test
    public void aCouponIsChosenForThePurchaseAndCoinsDeductToo() {
        click(member, R.id.relative_coupon);
        Intent toCoupons = shadowOf(member).getNextStartedActivityForResult().intent;
        // Screens.start builds the coupon list from the exact intent that was started for a
        // result, so its result can be handed back to member.
        SelectCouponActivity coupons = Screens.start(toCoupons, SelectCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);
        // Tapping a coupon sets the list screen's result, which member then receives with the same
        // request intent.
        click(Screens.row(list, 1).findViewById(R.id.rlv_coupon));
        shadowOf(member).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("续费立减券", text(member, R.id.tv_coupon));
        assertEquals("79", text(member, R.id.tv_price));
        click(member, R.id.btn_discount);
        // With the coupon applied the price is 79; adding the coin deduction takes off 20 more, to
        // 59.
        assertEquals("59", text(member, R.id.tv_price));
        JsonObject order = payByAlipay();
        // The order carries coupon 1, the 20 deducted and the final price of 59.00.
        assertEquals("1", order.get("coupon_id").getAsString());
        assertEquals("20", order.get("deduction").getAsString());
        assertEquals("59.00", order.get("price").getAsString());
    }
}

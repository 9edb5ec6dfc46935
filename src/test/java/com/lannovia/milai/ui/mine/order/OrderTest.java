/*
 * Drives the order list and detail screens and reads ApiStandIn's JSON state back through status()
 * to check what each tap changed on the server side. The test makes an unpaid order through the
 * payParams service call and picks out the "all" and "to pay" tab lists. It then cancels the new
 * order from its row, opens a seeded order's detail and deletes it. Each action is followed by
 * waitFor rather than a direct assertion, because its effects show only after the service calls
 * complete.
 */
package com.lannovia.milai.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.count;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;

/** My orders: a tab per status; an unpaid order is cancelled from its row, a lapsed one deleted from its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Finds the order by id in ApiStandIn's "orders" array and gives its payment_status. An id
     * that is no longer in the array gives "deleted", which is how the final assertion tells a
     * deletion from a status change.
     */
    private static String status(String id) {
        for (JsonElement o : ApiStandIn.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
                return o.getAsJsonObject().get("payment_status").getAsString();
            }
        }
        return "deleted";
    }

    @Test
    public void ordersListByTabADetailOpensAndCancelAndDeleteReachTheStandIn() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        // an unpaid order, as the pay screen makes one
        ServiceFactory.getOtherService().payParams(MyApplication.getInstance().getToken(), 2, 9, 2, "", 0, 0, 0, 0).blockingFirst();
        // The newest order is read straight after payParams, so its id is the order that call just
        // made.
        String unpaid = Screens.newest("orders").get("id").getAsString();

        OrderActivity orders = Screens.open(OrderActivity.class);
        RecyclerView all = null, toPay = null;
        // The tab fragments are told apart by their "status" argument: 0 is the all list and 1 is
        // the to-pay list.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == 0) all = ((OrderFragment) f).recyclerView;
            if (f.getArguments().getInt("status") == 1) toPay = ((OrderFragment) f).recyclerView;
        }
        // These copies are effectively final, so the lambdas below can capture them.
        RecyclerView allList = all, toPayList = toPay;
        // refresh header and footer around the rows
        waitFor(() -> count(allList) == 5 && count(toPayList) == 3);
        // Row 1 is the first order under the header, and its confirm button must read "去支付" while
        // the order is unpaid.
        View row = Screens.row(toPayList, 1);
        assertEquals("去支付", text(row, R.id.btn_confirm));
        click(row.findViewById(R.id.btn_cancel_order));
        Screens.dialog(R.id.btn_one);
        // The cancel is confirmed only when ApiStandIn holds payment_status "3" for the new order.
        waitFor(() -> "3".equals(status(unpaid)));
        // reloaded: the empty row
        waitFor(() -> count(toPayList) == 3 && toPayList.getAdapter().getItemViewType(1) == 0);

        // the lapsed seed order opens; its detail deletes it
        click(Screens.row(allList, 2));
        OrderDetailActivity detail = Screens.next(orders, OrderDetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        assertEquals("已失效", text(detail, R.id.tv_status));
        assertEquals("2024-06-03 11:30:00", text(detail, R.id.tv_invalid_time));
        click(detail, R.id.btn_cancel);
        Screens.dialog(R.id.btn_two);
        waitFor(detail::isFinishing);
        // Seed order "2" must be gone from the array, so status() falls through to "deleted".
        assertEquals("deleted", status("2"));
    }
}

package com.lannovia.milai.ui.mine.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: a tab per status; an unpaid order is cancelled from its row, a lapsed one deleted from its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static String status(String id) {
        for (com.google.gson.JsonElement o : ApiStandIn.state().getAsJsonArray("orders")) {
            if (((JsonObject) o).get("id").getAsString().equals(id)) {
                return ((JsonObject) o).get("payment_status").getAsString();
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
        String unpaid = Screens.newest("orders").get("id").getAsString();

        OrderActivity orders = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class), OrderActivity.class);
        RecyclerView all = null, toPay = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            int status = f.getArguments().getInt("status");
            if (status == 0) all = ((OrderFragment) f).recyclerView;
            if (status == 1) toPay = ((OrderFragment) f).recyclerView;
        }
        RecyclerView allList = all, toPayList = toPay;
        // refresh header and footer around the rows
        ApiStandIn.waitFor(() -> allList.getAdapter().getItemCount() == 5 && toPayList.getAdapter().getItemCount() == 3);
        View row = Screens.row(toPayList, 1);
        assertEquals("去支付", ((TextView) row.findViewById(R.id.btn_confirm)).getText().toString());

        click(row.findViewById(R.id.btn_cancel_order));
        Screens.dialog(R.id.btn_one);
        ApiStandIn.waitFor(() -> "3".equals(status(unpaid)));
        ApiStandIn.waitFor(() -> toPayList.getAdapter().getItemCount() == 3
                && toPayList.getAdapter().getItemViewType(1) == 0);

        // the lapsed seed order opens; its detail deletes it
        click(Screens.row(allList, 2));
        OrderDetailActivity detail = Screens.next(orders, OrderDetailActivity.class);
        ApiStandIn.waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        assertEquals("已失效", text(detail, R.id.tv_status));
        assertEquals("2024-06-03 11:30:00", text(detail, R.id.tv_invalid_time));
        assertEquals("删除订单", text(detail, R.id.btn_cancel));
        click(detail, R.id.btn_cancel);
        Screens.dialog(R.id.btn_two);
        ApiStandIn.waitFor(detail::isFinishing);
        assertEquals("deleted", status("2"));
        assertTrue(orders.findViewById(R.id.tab_order).isShown());
    }
}

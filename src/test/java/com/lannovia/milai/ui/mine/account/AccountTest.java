package com.lannovia.milai.ui.mine.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;
import com.lannovia.milai.widget.wheel.SelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static com.lannovia.milai.ui.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account: income, bank card, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    private static AccountActivity openAccount() {
        AccountActivity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class), AccountActivity.class);
        ApiStandIn.waitFor(() -> !text(a, R.id.tv_income).isEmpty());
        return a;
    }

    private static WithdrawActivity openWithdraw() {
        AccountActivity account = openAccount();
        click(account, R.id.tv_withdraw);
        WithdrawActivity w = Screens.next(account, WithdrawActivity.class);
        ApiStandIn.waitFor(() -> !text(w, R.id.tv_balance).isEmpty());
        return w;
    }

    private static JsonObject user(int index) {
        return ApiStandIn.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    @Test
    public void theAccountShowsIncomeAndItsRecords() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        AccountActivity a = openAccount();
        assertEquals("128.50", text(a, R.id.tv_income));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        ApiStandIn.waitFor(() -> list.getAdapter().getItemCount() == 5);
        View newest = Screens.row(list, 2);
        assertEquals("提现到微信", ((android.widget.TextView) newest.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("-50.00", ((android.widget.TextView) newest.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aBankCardBindsAndShows() {
        ApiStandIn.login("13900000002");
        AccountActivity account = openAccount();
        click(account, R.id.tv_bank_card);
        BindingBankActivity bind = Screens.next(account, BindingBankActivity.class);
        type(bind, R.id.binding_name, "王芳");
        type(bind, R.id.binding_id_card, "11010119900307123X");
        type(bind, R.id.binding_bank_card, "6222021234567890");
        click(bind, R.id.tv_code);
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        Screens.select("中国工商银行");
        type(bind, R.id.binding_bank_phone, "13900000002");
        click(bind, R.id.tv_send_code);
        ApiStandIn.waitFor(() -> !bind.findViewById(R.id.tv_send_code).isEnabled());
        type(bind, R.id.binding_bank_number, ApiStandIn.smsCode("13900000002"));
        Screens.titleRight(bind);
        ApiStandIn.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // back on the account, the card shows
        AccountActivity again = openAccount();
        click(again, R.id.tv_bank_card);
        ViewBankActivity view = Screens.next(again, ViewBankActivity.class);
        ApiStandIn.waitFor(() -> !text(view, R.id.tv_bank_name).isEmpty());
        assertEquals("中国工商银行", text(view, R.id.tv_bank_name));
        assertEquals("6222 **** **** 7890", text(view, R.id.tv_bankcard_num));
    }

    @Test
    public void aWithdrawalIsSent() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        WithdrawActivity w = openWithdraw();
        assertEquals("招商银行 （尾号5678）", text(w, R.id.tv_bank));
        type(w, R.id.edit_withdraw, "100");
        assertEquals("2.00", text(w, R.id.tv_handling_fee));
        click(w, R.id.tv_withdraw);
        ApiStandIn.waitFor(() -> "提交成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        Screens.dialog(R.id.btn_two);
        assertTrue(w.isFinishing());
        JsonObject sent = Screens.newest("withdrawals");
        assertEquals("100.00", sent.get("money").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("28.50", user(0).get("income").getAsString());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        WithdrawActivity w = openWithdraw();
        click(w, R.id.tv_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(ApiStandIn.state().has("withdrawals"));
    }

    /** Typed key by key, as the keyboard does: each goes through CashierInputFilter. */
    private static void keys(EditText edit, String keys) {
        for (char c : keys.toCharArray()) {
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void theAmountTakesMoneyOnlyUpToTheBalanceAndTheFeeFollowsTheWay() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        WithdrawActivity w = openWithdraw();
        EditText edit = w.findViewById(R.id.edit_withdraw);
        keys(edit, ".a0");
        assertEquals("0", edit.getText().toString());
        keys(edit, "5");
        assertEquals("0", edit.getText().toString());
        edit.setText("");
        keys(edit, "12.345");
        assertEquals("12.34", edit.getText().toString());
        keys(edit, "9");
        assertEquals("12.34", edit.getText().toString());
        edit.setText("");
        assertEquals(View.INVISIBLE, w.findViewById(R.id.linear_handling).getVisibility());
        keys(edit, "999");
        assertEquals("128.50", edit.getText().toString());
        // 0.6 % of 128.50, within 2 .. 25 (bank) and 1 .. 25 (WeChat)
        assertEquals("2.00", text(w, R.id.tv_handling_fee));
        click(w, R.id.rlv_change);
        assertEquals("1.00", text(w, R.id.tv_handling_fee));
        click(w, R.id.tv_withdraw);
        ApiStandIn.waitFor(() -> ApiStandIn.state().has("withdrawals"));
        assertEquals("1", Screens.newest("withdrawals").get("type").getAsString());
        assertEquals("0.00", user(0).get("income").getAsString());
    }
}

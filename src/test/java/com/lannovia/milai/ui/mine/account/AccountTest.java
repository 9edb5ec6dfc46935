/*
 * Drives the account screens against ApiStandIn, which setUp resets and then logs in as the demo
 * user, so each test starts from the same server state. The helpers account and withdraw open a
 * screen and wait until its first response is bound, and only then do the tests read views. Each
 * test then clicks through Screens and checks both the UI and the records ApiStandIn keeps in its
 * state. The tests cover the income list, binding a card and viewing it masked, sending a
 * withdrawal, refusing an empty amount, and the amount filter and fee.
 */
package com.lannovia.milai.ui.mine.account;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ApiStandIn.waitFor;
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
        // Reset runs first so the login and every later write act on fresh state, and nothing an
        // earlier test stored leaks into this one.
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    /**
     * Blocks until the income text is non-empty, that is, until the first response has reached the
     * screen; reading views before that would see blank text.
     */
    private static AccountActivity account() {
        AccountActivity a = Screens.open(AccountActivity.class);
        waitFor(() -> !text(a, R.id.tv_income).isEmpty());
        return a;
    }

    /**
     * Reaches the withdraw screen the way a user does, through the account screen's button, and
     * waits for the balance to load. Screens.next picks up the activity that the click started.
     */
    private static WithdrawActivity withdraw() {
        AccountActivity account = account();
        click(account, R.id.tv_withdraw);
        WithdrawActivity w = Screens.next(account, WithdrawActivity.class);
        waitFor(() -> !text(w, R.id.tv_balance).isEmpty());
        return w;
    }

    @Test
    public void theAccountShowsIncomeAndItsRecords() {
        AccountActivity a = account();
        assertEquals("128.50", text(a, R.id.tv_income));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Records load apart from the income, so the list gets its own wait. Row 2 holds a
        // withdrawal, shown as a negative amount.
        waitFor(() -> Screens.count(list) == 5);
        assertEquals("提现到微信", text(Screens.row(list, 2), R.id.tv_type));
        assertEquals("-50.00", text(Screens.row(list, 2), R.id.tv_price));
    }

    @Test
    public void aBankCardBindsAndShows() {
        // For this user, tapping the card opens the binding form rather than the card view, so the
        // user starts with no card. The demo user already has one, as aWithdrawalIsSent shows.
        ApiStandIn.login("13900000002");
        AccountActivity account = account();
        click(account, R.id.tv_bank_card);
        BindingBankActivity bind = Screens.next(account, BindingBankActivity.class);
        type(bind, R.id.binding_name, "王芳");
        type(bind, R.id.binding_id_card, "11010119900307123X");
        type(bind, R.id.binding_bank_card, "6222021234567890");
        click(bind, R.id.tv_code);
        // tv_code opens a bank chooser, and Screens.select picks the entry by its text.
        Screens.select("中国工商银行");
        type(bind, R.id.binding_bank_phone, "13900000002");
        click(bind, R.id.tv_send_code);
        // The send button disables itself once the request is made. That is the sign that
        // ApiStandIn has issued a code, which smsCode then reads back.
        waitFor(() -> !bind.findViewById(R.id.tv_send_code).isEnabled());
        type(bind, R.id.binding_bank_number, ApiStandIn.smsCode("13900000002"));
        // The title-bar right action submits the form, and on success the screen finishes.
        Screens.titleRight(bind);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        AccountActivity again = account();
        click(again, R.id.tv_bank_card);
        ViewBankActivity view = Screens.next(again, ViewBankActivity.class);
        waitFor(() -> !text(view, R.id.tv_bank_name).isEmpty());
        assertEquals("中国工商银行", text(view, R.id.tv_bank_name));
        // Only the first four and last four digits of the bound number stay visible.
        assertEquals("6222 **** **** 7890", text(view, R.id.tv_bankcard_num));
    }

    @Test
    public void aWithdrawalIsSent() {
        WithdrawActivity w = withdraw();
        assertEquals("招商银行 （尾号5678）", text(w, R.id.tv_bank));
        type(w, R.id.edit_withdraw, "100");
        click(w, R.id.tv_withdraw);
        // Success is shown in a dialog, not a toast; btn_two closes that dialog and finishes the
        // screen.
        waitFor(() -> "提交成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        Screens.dialog(R.id.btn_two);
        assertTrue(w.isFinishing());
        JsonObject sent = Screens.newest("withdrawals");
        assertEquals("100.00", sent.get("money").getAsString());
        // Type 3 is the default way, the one the fee comment calls bank. The income drops by the
        // amount: 128.50 - 100 = 28.50.
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("28.50", Screens.user(0).get("income").getAsString());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        WithdrawActivity w = withdraw();
        click(w, R.id.tv_withdraw);
        // The check is local: the toast is there without waiting, and no withdrawals array is ever
        // created in the state.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(ApiStandIn.state().has("withdrawals"));
    }

    /** Typed key by key, as the keyboard does: each goes through CashierInputFilter. */
    private static void keys(EditText edit, String keys) {
        // Inserting at the cursor one character at a time sends each key through the field's
        // filters separately, whereas setText would hand the whole string in as one chunk.
        for (char c : keys.toCharArray()) {
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void theAmountTakesMoneyOnlyUpToTheBalanceAndTheFeeFollowsTheWay() {
        WithdrawActivity w = withdraw();
        EditText edit = w.findViewById(R.id.edit_withdraw);
        // Three cases of the filter follow. Junk input ends as "0", digits past two decimals are
        // dropped, and 999, which is above the 128.50 balance, is replaced by the balance.
        keys(edit, ".a05");
        assertEquals("0", edit.getText().toString());
        edit.setText("");
        keys(edit, "12.3459");
        assertEquals("12.34", edit.getText().toString());
        edit.setText("");
        keys(edit, "999");
        assertEquals("128.50", edit.getText().toString());
        // 0.6 % of 128.50, within 2 .. 25 (bank) and 1 .. 25 (WeChat)
        assertEquals("2.00", text(w, R.id.tv_handling_fee));
        // rlv_change switches the way. 0.6 % of 128.50 is 0.771, so both ways clamp the fee up to
        // their minimum, and the switch moves it from 2.00 to 1.00.
        click(w, R.id.rlv_change);
        assertEquals("1.00", text(w, R.id.tv_handling_fee));
        click(w, R.id.tv_withdraw);
        waitFor(() -> ApiStandIn.state().has("withdrawals"));
        // After the switch the request carries type 1 instead of the default 3.
        assertEquals("1", Screens.newest("withdrawals").get("type").getAsString());
    }
}

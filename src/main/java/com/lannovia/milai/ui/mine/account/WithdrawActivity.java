/*
 * Withdraws the balance to a bank card or to WeChat and shows the handling fee as the amount is
 * typed. initPresenter shows a loading dialog and asks WithdrawDetailPresenter for the fee rules
 * and balance, which getDetailSuccess stores in fields. The text watcher and the method toggles
 * then work the fee out from those fields through bankFee or wxFee. The withdraw button sends the
 * type and the entered text through SimplePresenter. On success, reqSuccess builds a confirmation
 * dialog whose confirm leaves the screen.
 */
package com.lannovia.milai.ui.mine.account;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.WithdrawDetailBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.WithdrawDetailPresenter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.editText.CashierInputFilter;

public class WithdrawActivity extends BaseActivity implements IDetailView<WithdrawDetailBean>,ISimpleView {
    @BindView(R.id.cb_sank)
    CheckBox cbSank;
    @BindView(R.id.rlv_sank)
    RelativeLayout rlvSank;
    @BindView(R.id.cb_change)
    CheckBox cbChange;
    @BindView(R.id.rlv_change)
    RelativeLayout rlvChange;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_withdraw)
    EditText editWithdraw;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_wechat_tip)
    TextView tvWeChatTip;
    @BindView(R.id.tv_bankcard_tip)
    TextView tvBankcardTip;
    @BindView(R.id.tv_handling_fee)
    TextView  tvHandlingFee;  // 手续费
    @BindView(R.id.linear_handling) // 手续费
    LinearLayout linearHandling;

    /**
     * Withdrawal method sent with the request: 3 for bank card, the default, and 1 for WeChat. It
     * also picks which fee rule the watcher applies.
     */
    private int type = 3;
    /**
     * WeChat fee floor, cap and rate. The rate is kept as a fraction, because getDetailSuccess
     * divides the percent by 100.
     */
    private float wxMin;
    private float wxMax;
    private float wxFee;
    /**
     * Bank card fee floor, cap and rate, stored the same way as the WeChat ones.
     */
    private float bankMin;
    private float bankMax;
    private float bankFee;
    private SimplePresenter simplePresenter;
    /**
     * Available balance. It stays 0 until a detail arrives with a non-empty price, so before that
     * any nonzero amount typed is cut back to "0.00".
     */
    private Float price = 0f;

    @Override
    public int initLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        showTitleView("提现");
        hideTitleLine();
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        // setFilters replaces any filters set in the layout, leaving CashierInputFilter as the
        // field's only filter.
        editWithdraw.setFilters(filters);
        editWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fee row is hidden while the field is empty; an amount of zero hides it again
                // below.
                linearHandling.setVisibility(editWithdraw.length() == 0  ? View.INVISIBLE : View.VISIBLE);

                if(editWithdraw.length() == 0){
                    return;
                }

                // Float.parseFloat throws on text that is not a number, so this line depends on
                // what the input filter lets through.
                float num = Float.parseFloat(editWithdraw.getText().toString());
                if(num == 0){
                    linearHandling.setVisibility(View.INVISIBLE);
                }
                // An amount above the balance is replaced by the balance to two decimals: 120 with
                // a balance of 100 becomes "100.00". That setText runs this watcher again with the
                // new text, and that pass works out the fee, so this one returns.
                if(num > price){
                    editWithdraw.setText(String.format("%.2f",price));
                    editWithdraw.setSelection(editWithdraw.length());
                    return;
                }

                // Only types 3 and 1 have a fee rule, and the toggles set no other value.
                if(type == 3){
                    bankFee();
                }else if(type == 1){
                    wxFee();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initPresenter() {
        WithdrawDetailPresenter presenter = new WithdrawDetailPresenter(this);
        showLoadingDialog();
        presenter.getWithdrawDetail();
        simplePresenter = new SimplePresenter(this);
    }

    private void bankFee(){
        if(editWithdraw.length() == 0){
            return;
        }

        float money = Float.parseFloat(editWithdraw.getText().toString());
        // Fee is the amount times the rate, clamped to the floor and cap, with the floor checked
        // first. With rate 0.01, floor 2 and cap 50: 100 gives 1 and shows 2.00, 1000 shows 10.00,
        // and 10000 gives 100 and shows 50.00.
        float fee = money * bankFee;
        if (fee <= bankMin) {
            tvHandlingFee.setText(String.format("%.2f",bankMin));
        } else if (fee >= bankMax) {
            tvHandlingFee.setText(String.format("%.2f",bankMax));
        } else {
            tvHandlingFee.setText(String.format("%.2f",fee));
        }
    }

    private void wxFee(){
        if(editWithdraw.length() == 0){
            return;
        }

        float money = Float.parseFloat(editWithdraw.getText().toString());
        // Same clamping as bankFee, using the WeChat rate, floor and cap.
        float fee = money * wxFee;
        if (fee <= wxMin) {
            tvHandlingFee.setText(String.format("%.2f",wxMin));
        } else if (fee >= wxMax) {
            tvHandlingFee.setText(String.format("%.2f",wxMax));
        } else {
            tvHandlingFee.setText(String.format("%.2f",fee));
        }
    }

    @OnClick({R.id.cb_sank, R.id.rlv_sank, R.id.cb_change, R.id.rlv_change, R.id.tv_withdraw, R.id.tv_all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_sank:
            case R.id.rlv_sank:
                // The checkbox and its row both switch the method and refresh the fee for the
                // current amount; the fee methods return at once if the field is empty.
                type = 3;
                cbSank.setChecked(true);
                cbChange.setChecked(false);
                bankFee();
                break;
            case R.id.cb_change:
            case R.id.rlv_change:
                type = 1;
                cbSank.setChecked(false);
                cbChange.setChecked(true);
                wxFee();
                break;
            case R.id.tv_all_withdraw:
                // Copies the balance as displayed, which is "0" when the price was empty; the
                // setText fires the watcher, which computes the fee.
                String balance = tvBalance.getText().toString();
                editWithdraw.setText(balance);
                editWithdraw.setSelection(editWithdraw.getText().length());
                break;
            case R.id.tv_withdraw:
                String withdraw = editWithdraw.getText().toString();
                // Only emptiness is checked here; the text goes to the presenter as typed, with
                // type choosing bank or WeChat.
                if (withdraw.isEmpty()) {
                    ToastUtil.show("请输入提现金额");
                } else {
                    showLoadingDialog();
                    simplePresenter.getWithdraw(type,withdraw);
                }
                break;
        }
    }

    @Override
    public void getDetailSuccess(WithdrawDetailBean bean) {
        dismissDialog();
        // Fee settings arrive as strings, and percents become fractions: "0.6" becomes 0.006.
        // Float.parseFloat throws on a null or non-numeric string.
        bankMin = Float.parseFloat(bean.getMin_handling_fee());
        bankMax = Float.parseFloat(bean.getMax_handling_fee());
        bankFee = Float.parseFloat(bean.getPercent_handling_fee()) / 100;
        wxMin = Float.parseFloat(bean.getWx_min_handling_fee());
        wxMax = Float.parseFloat(bean.getWx_max_handling_fee());
        wxFee = Float.parseFloat(bean.getWx_percent_handling_fee()) / 100;
        // An empty price leaves the price field at 0 and shows "0".
        if(bean.getPrice().isEmpty()){
            tvBalance.setText("0");
        }else{
            price = Float.parseFloat(bean.getPrice());
            tvBalance.setText(bean.getPrice());
        }
        // The full-width brackets and label are fixed; only the bank name and tail number come
        // from the bean.
        tv_bank.setText(bean.getBank_name() + " （尾号" + bean.getTail_number() + "）");
        tvWeChatTip.setText(bean.getWx_message());
        tvBankcardTip.setText(bean.getBank_message());
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        // The message is chosen from type as it stands when the request succeeds.
        BaseDialog dialog = new BaseDialog(this,R.mipmap.dialog_yes_red,"提交成功",type== 3
        ? "将在24小时内提现到银行卡"
        : "将在24小时内提现到微信","","我知道了",R.drawable.circle28_fc8883);
        dialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming the dialog leaves this screen through onBackPressed.
                onBackPressed();
            }
        });
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

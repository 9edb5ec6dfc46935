/*
 * Exchange confirmation form for one item whose id comes from the launching intent.
 * getDetailSuccess loads stock, price and the user's coins, and derives the largest affordable
 * quantity. The typed text and the plus/minus buttons both set the quantity, within stock and
 * affordability. The text watcher clamps every edit and keeps the shown count, total price and
 * button state in step. Tapping exchange checks the recipient fields, then shows a confirm dialog
 * that sends the order through SimplePresenter. The success dialog closes the screen.
 */
package com.lannovia.milai.ui.mine.drill;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.ExchangeDetailPresenter;
import com.lannovia.milai.ui.area.ProvinceActivity;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Describe 兑换确认
 */
public class DrillConfirmActivity extends BaseActivity implements IDetailView<ExchangeBean>, ISimpleView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rlv_back)
    RelativeLayout rlvBack;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.image_confirm)
    ImageView imageConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.tv_exchange_number)
    TextView tvExchangeNumber;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_confirm_price)
    TextView tvConfirmPrice;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;

    private ExchangeDetailPresenter detailPresenter;
    private SimplePresenter simplePresenter;

    /**
     * Starts at 1. getDetailSuccess sets it to 0 when nothing is in stock or affordable.
     */
    private int number = 1; //兑换的数量
    private int allNumber; //总共有多少个商品
    /**
     * Derived as coin / price with integer division. Example: 250 coins at price 100 gives 2.
     */
    private int maxNumber;  //能兑换的最多数量
    private int price;
    private int coin;

    private String id;

    /**
     * 0 means no region chosen yet. The exchange check relies on this.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    /**
     * False while the quantity field shows "0", which makes the exchange tap do nothing.
     */
    private boolean isClick = true;

    @Override
    public int initLayout() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        back.setColorFilter(getResources().getColor(R.color.white));
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each setText below re-enters this callback with the corrected text, which is
                // checked again. Clearing the field writes "0", and that pass disables the
                // exchange button.
                String trim = editNumber.getText().toString();
                if (trim.isEmpty()) {
                    editNumber.setText("0");
                } else {
                    upDataBtnStatus(trim.equals("0"));
                    // Strips a leading zero. Example: the field holds "0", the user types 5, the
                    // text becomes "05", and it is rewritten as "5".
                    if (trim.length() == 2 && trim.charAt(0) == '0') {
                        editNumber.setText(String.valueOf(trim.charAt(1)));
                    } else {
                        int count = Integer.parseInt(trim);
                        // Stock is clamped before affordability. Example: with allNumber 10 and
                        // maxNumber 3, typing 12 writes "10", the re-entry writes "3", and only
                        // that pass is accepted.
                        if (count > allNumber) {
                            editNumber.setText(String.valueOf(allNumber));
                        } else if (count > maxNumber) {
                            editNumber.setText(String.valueOf(maxNumber));
                        } else {
                            editNumber.setSelection(editNumber.length());
                            // Only an accepted value updates number, the shown count and the
                            // total, which is number * price.
                            number = count;

                            tvExchangeNumber.setText(String.valueOf(number));
                            tvConfirmPrice.setText(String.valueOf(number * price));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    editNumber.setSelectAllOnFocus(true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        detailPresenter = new ExchangeDetailPresenter(this);
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        detailPresenter.exchangeDetail(id);
    }

    /**
     * Reads the region name and ids from a new intent delivered to this activity. Missing ids
     * default to 0, which counts as no region.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String areaName = intent.getStringExtra("address");
        provinceId = intent.getIntExtra("province_id", 0);
        cityId = intent.getIntExtra("city_id", 0);
        areaId = intent.getIntExtra("area_id", 0);
        tvSelect.setText(areaName);
    }

    /**
     * true greys out the exchange button and sets isClick false, so taps on it are ignored.
     */
    private void upDataBtnStatus(boolean isluo) {
        isClick = !isluo;
        tvExchange.setBackgroundResource(isluo ? R.drawable.circle21_e0e0e0 : R.drawable.circle21_fc8883);
        tvExchange.setTextColor(getResources().getColor(isluo ? R.color.color_adadad : R.color.white));
    }

    @OnClick({R.id.back, R.id.tv_select, R.id.iv_less, R.id.iv_plus, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_select:
                startActivity(new Intent(DrillConfirmActivity.this, ProvinceActivity.class).putExtra("isFromType", 3));
                break;
            case R.id.iv_less:   //减
                // 0 means nothing can be exchanged, so minus does nothing. At 1 a toast explains
                // the minimum of one.
                if (number == 0) {
                    return;
                }
                if (number == 1) {
                    ToastUtil.show("最少兑换一个");
                } else {
                    number--;
                    editNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.iv_plus:  //加
                // Stock is checked before coins. Example: stock 5 and 0 affordable leaves number
                // at 0; plus then hits the second branch and shows the low-coin toast. The new
                // value goes through the text watcher, which redraws the count and total.
                if (number == allNumber) {
                    ToastUtil.show("已到最大值");
                } else if (number == maxNumber) {
                    ToastUtil.show("米来钻不足");
                } else {
                    number++;
                    editNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.tv_exchange:   //兑换
                if (!isClick) {
                    return;
                }
                String userName = editName.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String address = editAddress.getText().toString().trim();
                String getNumber = editNumber.getText().toString();

                // Also catches an empty or zero field in case isClick has not caught it.
                if (getNumber.isEmpty() || getNumber.equals("0")) {
                    ToastUtil.show("请添加兑换数量");
                    return;
                }
                if (userName.isEmpty()) {
                    ToastUtil.show("请输入收件人姓名");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入联系电话");
                    return;
                }
                // A region counts as chosen when any of the three ids is non-zero.
                if (provinceId == 0 && cityId == 0 && areaId == 0) {
                    ToastUtil.show("请选择收件地址");
                    return;
                }
                if (address.isEmpty()) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }
                // The message shows the current coins and the cost of number * price.
                String content = "剩余" + coin + "米来钻，本次兑换需花费" + number * price + "米来钻";
                new BaseDialog(this, R.mipmap.icon_ask, "确认兑换?", content, "放弃", "确认兑换",
                        R.drawable.circle28_fc8883)
                        .setOnConfirmListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showLoadingDialog();
                                // Sends the form values read at tap time, with number read when
                                // the dialog is confirmed. reqSuccess or reqError dismisses the
                                // loading dialog.
                                simplePresenter.confirmExchange(id, userName, number, phone, address,
                                        provinceId, cityId, areaId);
                            }
                        });

                break;
        }
    }

    @Override
    public void getDetailSuccess(ExchangeBean exchangeBean) {
        dismissDialog();
        // The bean's fields are strings and are parsed to ints here, before the limits are worked
        // out.
        allNumber = Integer.parseInt(exchangeBean.getQuantity());
        price = Integer.parseInt(exchangeBean.getPrice());
        coin = Integer.parseInt(exchangeBean.getCoin());
        maxNumber = coin / price;
        // With no stock or too few coins the quantity is forced to 0. The setText below then greys
        // out the button through the watcher.
        if (allNumber == 0 || maxNumber == 0) {
            number = 0;
        }
        // This setText runs the text watcher, which shows the starting count, total and button
        // state.
        editNumber.setText(String.valueOf(number));
        ImageManager.loadUrlImage(imageConfirm, exchangeBean.getImage());
        tvTitle.setText(exchangeBean.getTitle());
        tvContent.setText(exchangeBean.getDesc());
        tvConfirmNum.setText(exchangeBean.getPrice());
        tvAllNumber.setText(exchangeBean.getQuantity());

    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        // A confirm-only dialog whose confirm button leaves the screen through onBackPressed.
        new BaseDialog(this, R.mipmap.dialog_yes_red, "兑换成功", "已收到订单,3个工作日内发货"
                , "", "我知道了", R.drawable.circle28_fc8883)
                .setOnConfirmListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

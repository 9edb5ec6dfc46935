package com.lannovia.milai.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.SelectBankBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.SelectBankPresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.TimeCount;
import com.lannovia.milai.widget.wheel.SelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定（更换）银行卡
 */
public class BindingBankActivity extends BaseActivity implements ISimpleView, ISimpleListView<SelectBankBean> {

    TextView tvSendCode;
    EditText bindingBankCard;
    EditText bindingName;
    EditText bindingBankPhone;
    TextView tvCode;
    EditText bindingBankNumber;
    EditText bindingIdCard;

    private SimplePresenter simplePresenter;
    private SelectBankPresenter selectBankPresenter;
    private SelectDialog bankDialog;
    private boolean isSubmit; //true 提交绑定 false 获取验证码

    @Override
    public int initLayout() {
        return R.layout.activity_binding_bank;
    }

    @Override
    public void initView() {
        showTitleView("1".equals(getIntent().getStringExtra("bind")) ? "更换银行卡" : "绑定银行卡");
        setTitleRightText("提交");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubmit = true;
                showLoadingDialog();
                simplePresenter.getBindBankCard(bindingName.getText().toString().trim(),
                        bindingIdCard.getText().toString().trim(), bindingBankCard.getText().toString().trim(),
                        tvCode.getText().toString(), "", bindingBankPhone.getText().toString().trim());
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubmit = false;
                showLoadingDialog();
                simplePresenter.getCode(bindingBankPhone.getText().toString().trim(), Constant.BIND_BANK_CARD);
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankDialog == null) {
                    showLoadingDialog();
                    selectBankPresenter.getSelectBank();
                } else {
                    bankDialog.show();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        selectBankPresenter = new SelectBankPresenter(this);
    }

    @Override
    public void reqSuccess(String data) {
        dismissDialog();
        if (isSubmit) {
            ToastUtil.show(JsonUtil.getFieldStringValue(data, "message"));
            finish();
        } else {
            new TimeCount(60000, 1000, tvSendCode).start();
        }
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void getDataSuccess(List<SelectBankBean> list) {
        dismissDialog();
        List<NameBean> banks = new ArrayList<>();
        for (SelectBankBean bank : list) {
            NameBean nameBean = new NameBean();
            nameBean.setId(bank.getId());
            nameBean.setName(bank.getBank_name());
            banks.add(nameBean);
        }
        bankDialog = new SelectDialog(this, banks, "开户银行");
        bankDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void onSelect(NameBean nameBean) {
                tvCode.setText(nameBean.getName());
            }
        });
        bankDialog.show();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }
}

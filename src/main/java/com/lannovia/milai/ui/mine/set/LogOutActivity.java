/*
 * Entry screen for cancelling the account. It shows the bound number from Constant.PHONE and
 * routes two buttons: one opens ReplacePhoneOneActivity with isLogOut set to true to verify the
 * number by code, the other opens ProtocolActivity with type 24.
 */
package com.lannovia.milai.ui.mine.set;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.ui.login.ProtocolActivity;

/**
 * Function:注销账号界面
 */
public class LogOutActivity extends BaseActivity {

    TextView tvPhone;

    @Override
    public int initLayout() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        showTitleView("注销账号");
        // Constant.PHONE is read only once here, so a change made while this screen is open is not
        // shown.
        tvPhone.setText("将" +Constant.PHONE+ "用户绑定账号注销");
    }

    @Override
    public void initPresenter() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // isLogOut=true makes ReplacePhoneOneActivity request the log-out code type and
                // call logOut instead of oldPhoneApi.
                startActivity(new Intent(LogOutActivity.this,
                        ReplacePhoneOneActivity.class).putExtra("isLogOut", true));
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(LogOutActivity.this,
                        ProtocolActivity.class).putExtra("type", 24));
                break;
        }
    }
}

/*
 * Gates startup on stored privacy consent. If the flag is already set it starts at once. Otherwise
 * it shows the privacy dialog and starts only from the dialog's confirm callback.
 */
package com.lannovia.milai.ui;

import android.content.Intent;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.dialog.PrivacyDialog;
import com.lannovia.milai.utils.SpUtil;

/**
 * 启动页：首次启动先征得隐私政策同意，同意后才初始化各 SDK 并进入主页
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Reads isAgree from the "protocol" preferences with false as the default, so when no
        // value is stored the dialog is shown.
        if (SpUtil.getBoolean("protocol", "isAgree", false)) {
            start();
            return;
        }
        new PrivacyDialog(this).setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                start();
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    private void start() {
        // App-wide initialisation is called only from here, after consent. finish() then removes
        // the splash so back does not return to it.
        MyApplication.getInstance().init();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Receives results delivered in this activity's intent: handleIntent parses the intent and calls
 * onReq or onResp on this object, and onResp records a successful payment in Constant.PAY_SUCCESS
 * and then finishes.
 */
package com.lannovia.milai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannovia.milai.app.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat starts this screen with the pay result; the pay screens read
 * Constant.PAY_SUCCESS when they resume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step when a new result reaches an
        // instance that is already running.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 = paid; -1 = error, -2 = cancelled
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            Constant.PAY_SUCCESS = true;
        }
        // Finishes on every response, so the activity closes right after the result is handled; an
        // error or a cancel leaves the flag as it was.
        finish();
    }
}

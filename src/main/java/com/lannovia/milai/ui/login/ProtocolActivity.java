package com.lannovia.milai.ui.login;

import android.webkit.WebView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.view.ISimpleView;

/**
 * Function:用户协议、隐私政策、注销须知（extra "type"：2、12、24）
 */
public class ProtocolActivity extends BaseActivity implements ISimpleView {

    WebView webView;

    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        showTitleView("");
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        simplePresenter.agreementApi(getIntent().getIntExtra("type", 2));
    }

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        // data是协议的html正文
        webView.loadDataWithBaseURL(null, JsonUtil.getFieldStringValue(json, "data"), "text/html", "utf-8", null);
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

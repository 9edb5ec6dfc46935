/*
 * Loads the "url" extra in a WebView with JavaScript enabled, under an empty title bar.
 */
package com.lannovia.milai.ui.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;

/**
 * 网页（横幅、广告链接）：extra "url"
 */
public class HtmlActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        showTitleView("");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initPresenter() {
    }
}

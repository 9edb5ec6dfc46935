package com.lannovia.milai.ui.mine.about;

import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.view.ISimpleView;
import com.zzhoujay.richtext.RichText;

/**
 * Function:关于我们
 */
public class AboutUsActivity extends BaseActivity implements ISimpleView {

    TextView textView;

    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.view_text;
    }

    @Override
    public void initView() {
        showTitleView("关于我们");
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        simplePresenter.aboutUsApi();
    }

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        RichText.from(JsonUtil.getFieldStringValue(json, "data")).bind(this).into(textView);
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        simplePresenter.detachView(this);
        RichText.clear(this);
    }
}

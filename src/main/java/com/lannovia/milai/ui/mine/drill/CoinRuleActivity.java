/*
 * Shows the coin rules as rich text. Creating the presenter shows a loading dialog and requests
 * the rules. On success the "data" field of the JSON reply is rendered into the single TextView.
 * Success and error both dismiss the dialog, and onDestroy detaches the presenter and clears
 * RichText state bound to this activity.
 */
package com.lannovia.milai.ui.mine.drill;

import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.view.ISimpleView;
import com.zzhoujay.richtext.RichText;

import butterknife.BindView;

/**
 * @Describe 米来钻规则
 */
public class CoinRuleActivity extends BaseActivity implements ISimpleView {
    @BindView(R.id.textView)
    TextView textView;

    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.view_text;
    }

    @Override
    public void initView() {
        showTitleView("米来钻规则");
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        simplePresenter.coinRule();
    }

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        String data = JsonUtil.getFieldStringValue(json, "data");

        // bind(this) ties the rendering to this activity, which is why onDestroy calls
        // RichText.clear(this).
        RichText.from(data).bind(this).into(textView);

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

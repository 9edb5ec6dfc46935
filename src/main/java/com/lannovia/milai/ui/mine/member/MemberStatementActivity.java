/*
 * Shows the membership statement passed in the "statement" intent extra, rendered by RichText into
 * the bound TextView under the 会员声明 title; it loads nothing itself.
 */
package com.lannovia.milai.ui.mine.member;

import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class MemberStatementActivity extends BaseActivity {

    TextView textView;

    @Override
    public int initLayout() {
        return R.layout.view_text;
    }

    @Override
    public void initView() {
        showTitleView("会员声明");
        RichText.from(getIntent().getStringExtra("statement")).bind(this).into(textView);
    }

    @Override
    public void initPresenter() {

    }
}

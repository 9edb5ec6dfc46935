/*
 * Shows the settings screen: a punch-reminder toggle, the current phone number, entries that open
 * the replace-phone, log-out and about screens, and an exit entry that clears the stored user. The
 * reminder state comes in as the "punchReminder" intent extra and is drawn by setRemind. It is
 * flipped only when SimplePresenter reports success through reqSuccess, so a failed request leaves
 * the icon unchanged. btnRemind must already be bound when initView calls setRemind.
 */
package com.lannovia.milai.ui.mine.set;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.ui.mine.about.AboutUsActivity;
import com.lannovia.milai.view.ISimpleView;

/**
 * Function:设置
 */
public class SetActivity extends BaseActivity implements ISimpleView {

    TextView tvPhone;
    ImageView btnRemind;

    private SimplePresenter simplePresenter;
    private int punchReminder;  //1打卡提醒开；0关

    @Override
    public int initLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        showTitleView("设置");
        // A missing extra defaults to 0, so the toggle starts off.
        punchReminder = getIntent().getIntExtra("punchReminder", 0);
        setRemind();
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换手机号后回到这里
        tvPhone.setText(Constant.PHONE);
    }

    private void setRemind() {
        // Any value other than 1 shows the unselected icon.
        btnRemind.setImageResource(punchReminder == 1 ? R.drawable.icon_set_select : R.drawable.icon_set_unselect);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_remind:
                showLoadingDialog();
                // Sends the opposite of the current state, so 1 becomes 0 and 0 becomes 1. The
                // local value stays as it is until reqSuccess, and either callback closes the
                // loading dialog.
                simplePresenter.notRemind(punchReminder == 1 ? 0 : 1);
                break;
            case R.id.btn_replace_phone:
                startActivity(new Intent(this, ReplacePhoneOneActivity.class));
                break;
            case R.id.btn_logout:
                startActivity(new Intent(this, LogOutActivity.class));
                break;
            case R.id.btn_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_exit:
                // 退出登录：清除本地用户，我的页面onResume时按未登录显示
                MyApplication.getInstance().setUserInfo(null);
                finish();
                break;
        }
    }

    @Override
    public void reqSuccess(String response) {
        dismissDialog();
        // Flips with the same rule as the request in onViewClicked, so the field matches what was
        // sent.
        punchReminder = punchReminder == 1 ? 0 : 1;
        setRemind();
    }

    @Override
    public void reqError() {
        // On failure only the dialog closes; the icon keeps the old state.
        dismissDialog();
    }
}

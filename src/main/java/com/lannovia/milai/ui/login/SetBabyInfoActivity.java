/*
 * Collects a baby's gender and birth month before the next sign-up step. Tapping the boy or girl
 * controls sets gender and keeps the two check boxes exclusive, and the month dialog fills
 * birthday. The title's right-hand text sends both to SimplePresenter with the access token of the
 * UserInfo passed in the intent. The presenter answers through reqSuccess, which opens
 * LabelActivity with the same UserInfo, or through reqError, which only closes the loading dialog.
 */
package com.lannovia.milai.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.DateUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.TimeSelectDialog;

import java.util.Date;

public class SetBabyInfoActivity extends BaseActivity implements ISimpleView {

    CheckBox checkBoy;
    CheckBox checkGirl;
    TextView btnChoice;

    /**
     * 0 means not chosen yet, 1 boy and 2 girl; the next-step check treats 0 as missing.
     */
    private int gender;
    private String birthday;
    private UserInfo userInfo;

    private SimplePresenter simplePresenter;
    private TimeSelectDialog timeSelectDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_set_baby_info;
    }

    @Override
    public void initView() {
        showTitleView("");
        hideTitleLine();
        hideBackView();
        setTitleRightText("下一步");
        setTitleRightTextColor(getResources().getColor(R.color.color_41495a));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values must be set before the request goes out; userInfo must also be
                // non-null, since it was read from the intent in initPresenter.
                if (gender == 0 || birthday == null) {
                    ToastUtil.show("请完善信息");
                    return;
                }
                showLoadingDialog();
                simplePresenter.setBabyInfo(userInfo.getAccess_token(),gender,birthday);
            }
        });
    }

    @Override
    public void initPresenter() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        simplePresenter = new SimplePresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choice:
                // The dialog is built once and reused, so its listener is attached only on the
                // first tap.
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(this, "宝宝月龄", false);
                    timeSelectDialog.setOnSelectListener(new TimeSelectDialog.OnSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Only the year and a two-digit month are kept, and the same text is
                            // shown on the button.
                            birthday = DateUtil.dateToString(date,"yyyy-MM");
                            btnChoice.setText(birthday);
                        }
                    });
                }
                timeSelectDialog.show();
                break;
            case R.id.btn_boy:
            case R.id.check_boy:
                gender = 1;
                checkBoy.setChecked(true);
                checkGirl.setChecked(false);
                break;
            case R.id.btn_girl:
            case R.id.check_girl:
                gender = 2;
                checkGirl.setChecked(true);
                checkBoy.setChecked(false);
                break;
        }
    }

    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        startActivity(new Intent(this,LabelActivity.class).putExtra("userInfo",userInfo));
        finish();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    //禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the first back press; repeated events from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

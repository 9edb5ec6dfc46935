/*
 * Verifies the current phone number by SMS code, either before changing it or, when started with
 * isLogOut set to true, to apply for account cancellation. The phone field is filled from
 * Constant.PHONE and disabled. The user requests a code, which returns a key, then types the
 * six-character code and confirms. Both requests go through SimplePresenter and return in
 * reqSuccess or reqError, and the type field records which request was sent last so reqSuccess
 * knows how to read the reply. A successful check either shows the cancellation dialog or moves on
 * to ReplacePhoneTwoActivity.
 */
package com.lannovia.milai.ui.mine.set;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.TimeCount;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;

/**
 * Function:更换手机号、注销账号时验证当前手机号界面
 */
public class ReplacePhoneOneActivity extends BaseActivity implements ISimpleView {

    TextView tvTitle;
    EditText editPhone;
    ImageView btnClose;
    EditText editCode;
    TextView btnCode;
    TextView btnBind;

    private SimplePresenter simplePresenter;
    private TimeCount mTimeCount;
    /**
     * isLogOut selects the code type, the API and the success path; isBindClick records whether
     * the confirm button is in its active style.
     */
    private boolean isLogOut, isBindClick;
    /**
     * Key taken from the code reply and sent back with the code; it is null until a code reply
     * arrives.
     */
    private String key;
    private int type = 1;  //1获取验证码；2更换手机号或注销账号

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        isLogOut = getIntent().getBooleanExtra("isLogOut", false);
        showTitleView("");
        hideTitleLine();
        tvTitle.setText(isLogOut ? "验证手机号" : "修改手机号");
        editPhone.setHint("请输入当前手机号");
        btnBind.setText("确认");
        // The number on record cannot be edited here, so only that number can be verified.
        editPhone.setEnabled(false);
        editPhone.setText(Constant.PHONE);
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is active only at exactly six characters; at 5 or 7 it turns grey and
                // btn_bind clicks are ignored.
                setBindBtnBg(editCode.getText().length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the flag and the button's look in step; the view stays clickable, and isBindClick is
     * what gates the handler.
     */
    private void setBindBtnBg(boolean isBind) {
        isBindClick = isBind;
        btnBind.setTextColor(getResources().getColor(isBind ? R.color.white : R.color.color_adadad));
        btnBind.setBackgroundResource(isBind ? R.drawable.circle30_74bdf6 : R.drawable.circle30_e0e0e0);
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Once cleared, the disabled field cannot be refilled, so both requests stop at
                // the empty-phone toast.
                editPhone.setText("");
                break;
            case R.id.btn_code:
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                // Set before the request so reqSuccess reads the reply as a code reply.
                type = 1;
                showLoadingDialog();
                // The code type is Constant.LOG_OUT for cancellation and
                // Constant.REPLACE_OLD_PHONE otherwise.
                simplePresenter.getCode(phone, isLogOut ? Constant.LOG_OUT : Constant.REPLACE_OLD_PHONE);
                break;
            case R.id.btn_bind:
                // Past this gate the code has six characters, so the empty check below trips only
                // if all six are spaces, which trim removes.
                if (!isBindClick) {
                    return;
                }
                phone = editPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                type = 2;
                showLoadingDialog();
                if (isLogOut) {
                    simplePresenter.logOut(phone, code, key);
                } else {
                    simplePresenter.oldPhoneApi(phone, code, key);
                }
                break;
        }
    }

    @Override
    public void reqSuccess(String response) {
        dismissDialog();
        if (type == 1) {  //发送验证码
            // The reply's "data" field holds the key needed by logOut or oldPhoneApi.
            key = JsonUtil.getFieldStringValue(response, "data");
            // The timer is created once with a 60000 ms total, a 1000 ms step and btnCode, and is
            // restarted for each new code.
            if (mTimeCount == null) {
                mTimeCount = new TimeCount(60000, 1000, btnCode);
            }
            mTimeCount.start();
        } else { //验证成功
            if (isLogOut) {
                new BaseDialog(this, R.mipmap.dialog_yes, "注销申请成功", "工作人员将在3个工作日内进行审核",
                        "", "我知道了", R.drawable.circle28_74bdf6).setOnConfirmListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing SetActivity in the task
                        // and closes the screens above it, including this one.
                        startActivity(new Intent(ReplacePhoneOneActivity.this,
                                SetActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });
            } else {
                // Old number verified; this screen stays on the back stack beneath the new-number
                // screen.
                startActivity(new Intent(ReplacePhoneOneActivity.this, ReplacePhoneTwoActivity.class));
            }
        }
    }

    @Override
    public void reqError() {
        // Only the loading dialog is closed; type and key keep their values.
        dismissDialog();
    }
}

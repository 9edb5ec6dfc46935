/*
 * Binds a new phone number. The user types the number, requests a code for it, types the
 * six-character code and confirms. getCode and replacePhoneApi go through SimplePresenter and
 * report back in reqSuccess or reqError, and the type field tells reqSuccess whether the reply
 * carries a code key or confirms the change. On success the new number is written to the shared
 * Constant.PHONE, and a dialog leads back to SetActivity. The screen reuses
 * ReplacePhoneOneActivity's layout and changes only the title, hint and button text.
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
 * Function:更换手机号
 */
public class ReplacePhoneTwoActivity extends BaseActivity implements ISimpleView {

    TextView tvTitle;
    EditText editPhone;
    ImageView btnClose;
    EditText editCode;
    TextView btnCode;
    TextView btnBind;

    private SimplePresenter simplePresenter;
    private TimeCount mTimeCount;
    private String key;
    private boolean isBindClick;
    /**
     * Stays 1 until a confirm is sent, so any successful reply before then is read as a code
     * reply.
     */
    private int type = 1;  //1获取验证码；2更换手机号

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        showTitleView("");
        hideTitleLine();
        tvTitle.setText("修改手机号");
        editPhone.setHint("请输入新手机号");
        btnBind.setText("绑定");
        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears with the first typed digit and hides again when the
                // last one is deleted.
                btnClose.setVisibility(editPhone.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters activate confirm; any other length greys it out and
                // blocks btn_bind.
                setBindBtnBg(editCode.getText().length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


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
                // Clearing also fires the watcher above, which hides this clear button again.
                editPhone.setText("");
                break;
            case R.id.btn_code:
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                showLoadingDialog();
                // The code is requested for whatever number is in the field, using the new-phone
                // type.
                simplePresenter.getCode(phone, Constant.REPLACE_NEW_PHONE);
                type = 1;
                break;
            case R.id.btn_bind:
                if (!isBindClick) {
                    return;
                }
                // The number is read again at confirm, so if it was edited after the code was
                // sent, replacePhoneApi receives the edited text together with the earlier key.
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
                showLoadingDialog();
                simplePresenter.replacePhoneApi(phone, code, key);
                type = 2;
                break;
        }
    }

    @Override
    public void reqSuccess(String response) {
        dismissDialog();
        if (type == 1) {
            // Saved for replacePhoneApi, which sends it back along with the code.
            key = JsonUtil.getFieldStringValue(response, "data");
            // A single timer is created with a 60000 ms total, a 1000 ms step and btnCode, and
            // each new code restarts it.
            if (mTimeCount == null) {
                mTimeCount = new TimeCount(60000, 1000, btnCode);
            }
            mTimeCount.start();
        } else {
            // Updating the shared value means screens that read it later, such as LogOutActivity,
            // show the new number.
            Constant.PHONE = editPhone.getText().toString().trim();
            new BaseDialog(this, R.mipmap.dialog_yes, "手机号码修改成功", "",
                    "", "我知道了", R.drawable.circle28_74bdf6).setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // CLEAR_TOP closes this screen and ReplacePhoneOneActivity when an existing
                    // SetActivity lies below them in the task.
                    startActivity(new Intent(ReplacePhoneTwoActivity.this, SetActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
    }

    @Override
    public void reqError() {
        dismissDialog();
        // Failures from getCode and from replacePhoneApi both end here and show the same dialog
        // after the loading one closes.
        new BaseDialog(this, R.mipmap.dialog_mark, "该手机号已被绑定", "",
                "", "我知道了", R.drawable.circle28_74bdf6).setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        });
    }

}

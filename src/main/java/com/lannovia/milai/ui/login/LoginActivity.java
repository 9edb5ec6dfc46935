package com.lannovia.milai.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.login.LoginPresenter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.TimeCount;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Function:手机号+验证码登录；微信登录后绑定手机号
 */
public class LoginActivity extends BaseActivity implements IDetailView<UserInfo>, ISimpleView {

    TextView tvTitle;
    EditText editPhone;
    EditText editCode;
    TextView btnCode;
    TextView btnLogin;

    private SimplePresenter simplePresenter;
    private LoginPresenter loginPresenter;
    private TimeCount mTimeCount;
    /**
     * 微信授权返回的信息，openId不为空时登录按钮走绑定手机号
     */
    private String openId, unionId, wxName, wxHeadImg, sex;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        showTitleView("");
        hideTitleLine();
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        loginPresenter = new LoginPresenter(this);
    }

    public void onViewClicked(View view) {
        String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                showLoadingDialog();
                simplePresenter.getCode(phone, Constant.BIND_PHONE);
                break;
            case R.id.btn_login:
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
                if (openId == null) {
                    loginPresenter.bindStatus(phone, code);
                } else {
                    loginPresenter.bindPhone(phone, code, openId, unionId, wxName, wxHeadImg, sex);
                }
                break;
            case R.id.btn_wechat:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("type", 12));
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openId = data.get("openid");
            unionId = data.get("unionid");
            wxName = data.get("name");
            wxHeadImg = data.get("iconurl");
            sex = data.get("gender");
            // 微信授权成功后绑定手机号
            tvTitle.setText("绑定手机号");
            btnLogin.setText("绑定");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("微信登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("已取消微信登录");
        }
    };

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60000, 1000, btnCode);
        }
        mTimeCount.start();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void getDetailSuccess(UserInfo userInfo) {
        dismissDialog();
        if ("0".equals(userInfo.getIs_baby())) {
            // 新用户先填写宝宝信息，再选标签，最后保存登录信息
            startActivity(new Intent(this, SetBabyInfoActivity.class).putExtra("userInfo", userInfo));
        } else {
            MyApplication.getInstance().setUserInfo(userInfo);
        }
        finish();
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }
}

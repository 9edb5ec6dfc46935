/*
 * Loads the user's profile through PersonalDataPresenter as soon as the presenters are created and
 * shows it. The user can then change the avatar, nickname and identity and save them with
 * SimplePresenter.savePersonalData. The avatar and identity id live in fields that the loaded
 * profile fills first, and AvatarActivity's result or the identity picker can replace them later.
 * The nickname is read from its field at save time. The identity list is fetched through
 * NamePresenter on the first tap. The profile's real-name record is passed to RealNameActivity.
 */
package com.lannovia.milai.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.PersonalDataBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.PersonalDataPresenter;
import com.lannovia.milai.presenter.other.NamePresenter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.wheel.SelectDialog;

import java.util.List;

public class PersonalInfoActivity extends BaseActivity implements IDetailView<PersonalDataBean>,
        ISimpleListView<NameBean>, ISimpleView {

    CircleImageView btnHeader;
    EditText editName;
    TextView btnIdentity;
    TextView tvPhone;
    TextView btnCertification;

    private PersonalDataPresenter personalDataPresenter;
    private NamePresenter namePresenter;
    private SimplePresenter simplePresenter;

    /**
     * This URL is sent on save. It stays null until getDetailSuccess or an avatar result sets it.
     */
    private String avatar;
    /**
     * 0 means no identity is chosen, and save refuses to run while it is 0.
     */
    private int identityId;
    private SelectDialog identityDialog;
    /**
     * Taken from the profile's user_bank_cards. It stays null until the profile loads, and
     * RealNameActivity treats null as having no record.
     */
    private PersonalDataBean.RealNameBean realNameBean;

    @Override
    public int initLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        showTitleView("个人资料");
        setTitleRightText("保存");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editName.getText().toString().trim();
                // The nickname is checked before the identity, so only the first failing check
                // shows a toast.
                if (name.isEmpty()) {
                    ToastUtil.show("请输入昵称");
                    return;
                } else if (identityId == 0) {
                    ToastUtil.show("请选择你的身份");
                    return;
                }

                showLoadingDialog();
                // Sends the stored avatar, the trimmed nickname and the identity id. The loading
                // dialog closes in reqSuccess or reqError.
                simplePresenter.savePersonalData(avatar, name, identityId);
            }
        });
    }

    @Override
    public void initPresenter() {
        personalDataPresenter = new PersonalDataPresenter(this);
        namePresenter = new NamePresenter(this);
        simplePresenter = new SimplePresenter(this);

        // The profile request starts as soon as the presenters exist, and getDetailSuccess or
        // getDetailError closes this dialog.
        showLoadingDialog();
        personalDataPresenter.personalData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_header:
                startActivityForResult(new Intent(this, AvatarActivity.class)
                        .putExtra("avatar", avatar), 1000);
                break;
            case R.id.btn_identity:
                if (identityDialog == null) {
                    showLoadingDialog();
                    // 3 asks for the identity list, and getDataSuccess builds and shows the
                    // dialog. A failed fetch leaves identityDialog null, so the next tap tries
                    // again.
                    namePresenter.getNameList(3);
                } else {
                    identityDialog.show();
                }
                break;
            case R.id.btn_certification:
                // Passes realNameBean as it was loaded, which may be null.
                startActivity(new Intent(this, RealNameActivity.class)
                        .putExtra("realNameInfo", realNameBean));
                break;
        }
    }

    @Override
    public void getDetailSuccess(PersonalDataBean personalDataBean) {
        dismissDialog();
        // These three fields are kept for save and for the certification screen.
        avatar = personalDataBean.getAvatar();
        identityId = personalDataBean.getRelationship_id();
        realNameBean = personalDataBean.getUser_bank_cards();

        ImageManager.loadUrlImage(btnHeader, avatar);
        editName.setText(personalDataBean.getNickname());
        editName.setSelection(personalDataBean.getNickname().length());
        // The hint shows only when the relationship name is empty, so "请选择" stands in for a
        // missing identity.
        btnIdentity.setHint(personalDataBean.getRelationship_name().isEmpty() ? "请选择" : "");
        btnIdentity.setText(personalDataBean.getRelationship_name());
        tvPhone.setText(personalDataBean.getPhone());

        // Status 1 shows "已认证" and any other value shows "去认证". In both cases the button still
        // opens RealNameActivity.
        btnCertification.setText(personalDataBean.getIs_user_authentication() == 1 ? "已认证" : "去认证");
    }


    @Override
    public void getDataSuccess(List<NameBean> nameBeans) {
        dismissDialog();
        // In this activity only the identity request reaches this callback.
        identityDialog = new SelectDialog(this, nameBeans, "我是宝宝的？");
        identityDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void onSelect(NameBean nameBean) {
                // The id is parsed as an int, so ids must be numeric. The name is only displayed.
                identityId = Integer.parseInt(nameBean.getId());
                btnIdentity.setHint("");
                btnIdentity.setText(nameBean.getName());
            }
        });
        identityDialog.show();
    }

    @Override
    public void reqSuccess(String data) {
        dismissDialog();
        // No field of the response is read. Any success toasts and leaves the screen.
        ToastUtil.show("保存成功");
        onBackPressed();
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        // Only RESULT_OK results are used. The new URL replaces the field and shows at once, but
        // is sent to the server only on the next save.
        avatar = data.getStringExtra("avatar");
        ImageManager.loadUrlImage(btnHeader, avatar);
    }
}

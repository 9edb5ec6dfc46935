/*
 * Lets the user edit a baby profile that arrives in the "babyInfo" intent extra. Every change goes
 * into that one BabyInfo object, and tapping the title-bar save text sends all of its fields to
 * SimplePresenter.saveBabyInfo. Each picker dialog is built on the first tap of its button. Sex
 * uses a fixed two-item list, the birthday uses a month picker, and height and weight use lists
 * fetched through NamePresenter. Height and weight share one list callback, so the type field
 * records which list was requested and getDataSuccess builds the matching dialog. The avatar comes
 * back from AvatarActivity through onActivityResult.
 */
package com.lannovia.milai.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.BabyInfo;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.other.NamePresenter;
import com.lannovia.milai.utils.DateUtil;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.dialog.TimeSelectDialog;
import com.lannovia.milai.widget.wheel.SelectDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditBabyInfoActivity extends BaseActivity implements ISimpleView, ISimpleListView<NameBean> {

    /**
     * EditBabyInfoActivity_ViewBinding assigns these views, and its click listeners call
     * onViewClicked; unbind sets them all back to null.
     */
    CircleImageView btnHeader;
    EditText editName;
    TextView btnSex;
    TextView btnAge;
    TextView btnHeight;
    TextView btnWeight;
    EditText editSchool;

    private SimplePresenter simplePresenter;
    private NamePresenter namePresenter;

    private TimeSelectDialog timeSelectDialog;
    private SelectDialog sexDialog, heightDialog, weightDialog;
    /**
     * Set just before each list request, because getDataSuccess receives the height list and the
     * weight list through the same callback; any value other than 1 or 2 makes getDataSuccess
     * build no dialog.
     */
    private int type; // 1 身高 2 体重

    /**
     * The single working copy that every dialog writes into and the save click reads in full;
     * picks not yet saved exist only here.
     */
    private BabyInfo babyInfo;

    @Override
    public int initLayout() {
        return R.layout.activity_edit_baby_info;
    }

    @Override
    public void initView() {
        showTitleView("宝宝信息");
        setTitleRightText("保存");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the nickname is checked. The other fields go out as babyInfo holds them,
                // for example a height of 0 when none was ever picked.
                String name = editName.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.show("请输入宝宝昵称");
                    return;
                }
                // The two text fields are copied into babyInfo only here at save time, while
                // dialog picks are written into it as soon as they are made.
                babyInfo.setNickname(name);
                babyInfo.setKindergarten(editSchool.getText().toString().trim());
                // The loading dialog stays up until reqSuccess or reqError dismisses it.
                showLoadingDialog();
                simplePresenter.saveBabyInfo(babyInfo.getId(),
                        babyInfo.getAvatar(), babyInfo.getNickname(),
                        babyInfo.getGender(), babyInfo.getBirthday(),
                        babyInfo.getHeight(), babyInfo.getWeight(),
                        babyInfo.getKindergarten());
            }
        });
        // Every handler below dereferences babyInfo, so the screen needs this extra to be present.
        babyInfo = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        setBabyInfo(babyInfo);
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
        namePresenter = new NamePresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_header:
                // AvatarActivity receives the current avatar URL, and the URL it picks comes back
                // through onActivityResult.
                startActivityForResult(new Intent(this, AvatarActivity.class)
                        .putExtra("avatar", babyInfo.getAvatar()), 1000);
                break;
            case R.id.btn_sex:
                // The dialog is created on the first tap and reused on every later tap.
                if (sexDialog == null) {
                    initSexDialog();
                }
                sexDialog.show();
                break;
            case R.id.btn_age:
                if (timeSelectDialog == null) {
                    timeSelectDialog = new TimeSelectDialog(this, "宝宝月龄", false);
                    timeSelectDialog.setOnSelectListener(new TimeSelectDialog.OnSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // The pattern yyyy-MM drops the day. The same string is stored as the
                            // birthday and shown on btnAge.
                            String birthday = DateUtil.dateToString(date, "yyyy-MM");
                            babyInfo.setBirthday(birthday);
                            btnAge.setText(birthday);
                        }
                    });
                }
                timeSelectDialog.show();
                break;
            case R.id.btn_height:
                // On the first tap the list is fetched and getDataSuccess builds and shows the
                // dialog. If the fetch fails, heightDialog stays null and the next tap requests
                // the list again.
                if (heightDialog == null) {
                    type = 1;
                    getNameList(type);
                } else {
                    heightDialog.show();
                }
                break;
            case R.id.btn_weight:
                // Works the same way as height: the first tap fetches the list, and later taps
                // reuse the dialog.
                if (weightDialog == null) {
                    type = 2;
                    getNameList(type);
                } else {
                    weightDialog.show();
                }
                break;
        }
    }

    /**
     * The parameter shadows the field, so callers assign the field first. getDataSuccess or
     * getDataError closes the loading dialog.
     */
    private void getNameList(int type) {
        showLoadingDialog();
        namePresenter.getNameList(type);
    }

    /**
     * A height or weight of 0 leaves the text empty, so the "请选择" hint shows. getNickname must
     * not be null, because its length positions the cursor at the end.
     */
    private void setBabyInfo(BabyInfo babyInfo) {
        ImageManager.loadUrlImage(btnHeader, babyInfo.getAvatar());
        editName.setText(babyInfo.getNickname());
        editName.setSelection(babyInfo.getNickname().length());
        // Any gender other than 1 shows "女", including 0.
        btnSex.setText(babyInfo.getGender() == 1 ? "男" : "女");
        btnAge.setText(babyInfo.getBirthday());
        // For example, a height of 105 shows as "105cm".
        btnHeight.setText(babyInfo.getHeight() == 0 ? "" : babyInfo.getHeight() + "cm");
        btnHeight.setHint(babyInfo.getHeight() == 0 ? "请选择" : "");
        btnWeight.setText(babyInfo.getWeight() == 0 ? "" : babyInfo.getWeight() + "kg");
        btnWeight.setHint(babyInfo.getWeight() == 0 ? "请选择" : "");
        editSchool.setText(babyInfo.getKindergarten());
    }

    /**
     * The ids "1" and "2" are parsed into the gender code in onSelect, and 1 is the value
     * setBabyInfo tests for "男".
     */
    private void initSexDialog() {
        List<NameBean> nameList = new ArrayList<>();
        NameBean nameBean = new NameBean();
        nameBean.setId("1");
        nameBean.setName("男");
        nameList.add(nameBean);
        NameBean nameBean1 = new NameBean();
        nameBean1.setId("2");
        nameBean1.setName("女");
        nameList.add(nameBean1);

        sexDialog = new SelectDialog(this, nameList, "宝宝性别");
        sexDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void onSelect(NameBean nameBean) {
                babyInfo.setGender(Integer.parseInt(nameBean.getId()));
                btnSex.setText(nameBean.getName());
            }
        });
    }

    @Override
    public void reqSuccess(String data) {
        dismissDialog();
        // The save response's "data" field is read as a string. When it is empty the screen toasts
        // and goes back; otherwise that text is passed to a BaseDialog whose confirm action goes
        // back.
        String pop = JsonUtil.getFieldStringValue(data, "data");
        if (pop.isEmpty()) {
            ToastUtil.show("保存成功");
            onBackPressed();
        } else {
            new BaseDialog(this, R.mipmap.dialog_yes, "宝宝信息完善成功", pop,
                    "", "我知道了", R.drawable.circle28_74bdf6)
                    .setOnConfirmListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void getDataSuccess(List<NameBean> data) {
        dismissDialog();
        // The type field chooses the dialog, so only the list requested last is used.
        if (type == 1) {
            heightDialog = new SelectDialog(this, data, "宝宝身高");
            heightDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                @Override
                public void onSelect(NameBean nameBean) {
                    // The height comes from the item's name, not its id, so names must be plain
                    // integers such as "105". The same name is shown with "cm" added.
                    babyInfo.setHeight(Integer.parseInt(nameBean.getName()));
                    btnHeight.setHint("");
                    btnHeight.setText(nameBean.getName() + "cm");
                }
            });
            heightDialog.show();
        } else if (type == 2) {
            weightDialog = new SelectDialog(this, data, "宝宝体重");
            weightDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                @Override
                public void onSelect(NameBean nameBean) {
                    // Like height, the weight is parsed from the name and shown with "kg" added.
                    babyInfo.setWeight(Integer.parseInt(nameBean.getName()));
                    btnWeight.setHint("");
                    btnWeight.setText(nameBean.getName() + "kg");
                }
            });
            weightDialog.show();
        }
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. The returned URL replaces babyInfo's avatar and shows
        // at once, but it reaches the server only when the user next saves.
        if (resultCode != Activity.RESULT_OK)
            return;
        String url = data.getStringExtra("avatar");
        babyInfo.setAvatar(url);
        ImageManager.loadUrlImage(btnHeader, url);
    }
}

/*
 * Shows a form for a real name and an ID number. Without a "realNameInfo" extra, the title bar
 * offers a submit action that sends both trimmed fields to SimplePresenter.realName. With the
 * extra, the fields are filled from it and disabled, and no submit action is set. On success the
 * server's "message" field is shown as a toast and the screen closes.
 */
package com.lannovia.milai.ui.mine.information;

import android.view.View;
import android.widget.EditText;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.PersonalDataBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleView;

public class RealNameActivity extends BaseActivity implements ISimpleView {

    EditText editRealName;
    EditText editNumber;

    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initView() {
        PersonalDataBean.RealNameBean realNameBean = (PersonalDataBean.RealNameBean) getIntent()
                .getSerializableExtra("realNameInfo");
        showTitleView("实名认证");
        // A null extra selects the submit mode.
        if (realNameBean == null) {
            setTitleRightText("提交");
            setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
            setTitleRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    // The values are trimmed but not checked here. reqSuccess or reqError closes
                    // the loading dialog.
                    simplePresenter.realName(editRealName.getText().toString().trim(),
                            editNumber.getText().toString().trim());
                }
            });
        } else {
            // The existing record is shown read-only, and no submit action is set in this mode.
            editRealName.setEnabled(false);
            editNumber.setEnabled(false);

            editRealName.setText(realNameBean.getReal_name());
            editNumber.setText(realNameBean.getId_card());
        }
    }

    @Override
    public void initPresenter() {
        simplePresenter = new SimplePresenter(this);
    }

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        // The toast text is the response's "message" field, shown as the server wrote it.
        ToastUtil.show(JsonUtil.getFieldStringValue(json, "message"));
        finish();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

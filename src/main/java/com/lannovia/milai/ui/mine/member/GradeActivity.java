/*
 * Shows the member grade rules. initPresenter opens a loading dialog and asks RulePresenter for
 * the rules. The ISimpleListView callbacks close the dialog and, on success, fill three name and
 * content TextView pairs.
 */
package com.lannovia.milai.ui.mine.member;

import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.RuleBean;
import com.lannovia.milai.presenter.mine.RulePresenter;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class GradeActivity extends BaseActivity implements ISimpleListView<RuleBean> {

    TextView tvStar;
    TextView tvMoon;
    TextView tvSun;
    TextView tvStarContent;
    TextView tvMoonContent;
    TextView tvSunContent;

    @Override
    public int initLayout() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView() {
        showTitleView("会员等级规则");
    }

    @Override
    public void initPresenter() {
        RulePresenter presenter = new RulePresenter(this);
        showLoadingDialog();
        presenter.getRuleApi();
    }

    @Override
    public void getDataSuccess(List<RuleBean> list) {
        dismissDialog();
        tvStar.setText(list.get(0).getName());
        tvStarContent.setText("·" + list.get(0).getContent());
        tvMoon.setText(list.get(1).getName());
        tvMoonContent.setText("·" + list.get(1).getContent());
        tvSun.setText(list.get(2).getName());
        tvSunContent.setText("·" + list.get(2).getContent());
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }
}

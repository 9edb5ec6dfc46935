/*
 * Shows the baby profile from BabyInfoPresenter and opens EditBabyInfoActivity with the last
 * profile loaded. The profile is fetched again each time the screen resumes, so returning from
 * editing shows fresh data. getDetailSuccess caches the profile and fills the views. It shows
 * either the edit button or the complete-profile button, based on is_fill_in.
 */
package com.lannovia.milai.ui.mine.information;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.BabyInfo;
import com.lannovia.milai.presenter.mine.BabyInfoPresenter;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.CircleImageView;

public class BabyInfoActivity extends BaseActivity implements IDetailView<BabyInfo> {
    CircleImageView ivHeader;
    TextView tvName;
    TextView tvAge;
    TextView btnEdit;
    TextView btnPerfect;

    private BabyInfoPresenter babyInfoPresenter;
    /**
     * Stays null until the first getDetailSuccess. A button click before that sends a null
     * "babyInfo" extra.
     */
    private BabyInfo babyInfo;

    @Override
    public void initView() {
        showTitleView("宝宝信息");
    }

    @Override
    public void initPresenter() {
        babyInfoPresenter = new BabyInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both getDetailSuccess and getDetailError close this dialog.
        showLoadingDialog();
        babyInfoPresenter.getBabyInfo();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_baby_info;
    }

    /**
     * Both buttons open the same edit screen and pass the same extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
            case R.id.btn_perfect:
                startActivity(new Intent(this, EditBabyInfoActivity.class).putExtra("babyInfo", babyInfo));
                break;
        }
    }

    @Override
    public void getDetailSuccess(BabyInfo babyInfo) {
        dismissDialog();
        this.babyInfo = babyInfo;
        ImageManager.loadUrlImage(ivHeader, babyInfo.getAvatar());
        tvName.setText(babyInfo.getNickname());
        // A gender of 1 shows the male icon; any other value shows the female icon.
        Drawable drawable = babyInfo.getGender() == 1 ? getResources().getDrawable(R.mipmap.icon_male) : getResources().getDrawable(R.mipmap.icon_female);
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvAge.setText(babyInfo.getBirthday_date());

        // When is_fill_in is 1, the edit button is shown; any other value shows the
        // complete-profile button instead.
        if (babyInfo.getIs_fill_in() == 1) {
            btnPerfect.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnPerfect.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }
}

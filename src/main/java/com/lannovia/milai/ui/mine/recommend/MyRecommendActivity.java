/*
 * Shows the current user's referrer. initPresenter opens a loading dialog and asks
 * ReferrerPresenter for the data, which arrives through the IDetailView callbacks getDetailSuccess
 * or getDetailError. A non-null bean fills the card views and shows linearLayout in place of
 * nolinearLayout; a null bean does the reverse. Tapping the contact button dials whatever number
 * tvPhone currently holds. The view fields are assigned by MyRecommendActivity_ViewBinding, so
 * they must be bound before the callbacks use them.
 */
package com.lannovia.milai.ui.mine.recommend;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.ReferrerBean;
import com.lannovia.milai.presenter.mine.ReferrerPresenter;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.CircleImageView;

/**
 * Function:我的推荐人
 */
public class MyRecommendActivity extends BaseActivity implements IDetailView<ReferrerBean> {

    TextView tvPhone;
    CircleImageView imageReferrerAvatar;
    TextView tvReferrerNickname;
    TextView tvReferrerMemberName;
    TextView tvReferrerDiff;
    TextView btnContact;
    LinearLayout linearLayout;
    LinearLayout nolinearLayout;

    public void onViewClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_recommender;
    }

    @Override
    public void initView() {
        showTitleView("联系推荐人");
    }

    @Override
    public void initPresenter() {
        ReferrerPresenter referrerPresenter = new ReferrerPresenter(this);
        // Both getDetailSuccess and getDetailError close this dialog, so each callback path must
        // call dismissDialog.
        showLoadingDialog();
        referrerPresenter.getReferrerApi();
    }

    @Override
    public void getDetailSuccess(ReferrerBean referrerBean) {
        dismissDialog();
        // A null bean means there is no referrer, so the empty-state layout is shown instead of
        // the card.
        if (referrerBean != null) {
            linearLayout.setVisibility(View.VISIBLE);
            nolinearLayout.setVisibility(View.GONE);
            tvReferrerNickname.setText(referrerBean.getNickname());
            tvReferrerDiff.setText(referrerBean.getDiff());
            tvReferrerMemberName.setText(referrerBean.getMember_name());
            tvPhone.setText(referrerBean.getPhone());
            ImageManager.loadUrlImage(imageReferrerAvatar, referrerBean.getAvatar());
        }else {
            linearLayout.setVisibility(View.GONE);
            nolinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDetailError() {
        // On error only the dialog is closed; both layouts keep the visibility set in the layout
        // file.
        dismissDialog();
    }
}

/*
 * Shows the avatar URL passed in the "avatar" extra and lets the user pick a new picture through
 * PicSingleSelectActivity. The chosen picture is previewed from its local path, then uploaded with
 * OSSUtil. When the upload finishes, the first uploaded value is set as the result under "avatar".
 */
package com.lannovia.milai.ui.mine.information;

import android.content.Intent;
import android.widget.ImageView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.PicSingleSelectActivity;
import com.lannovia.milai.utils.OSSUtil;
import com.lannovia.milai.utils.imageload.ImageManager;

import java.util.List;

public class AvatarActivity extends PicSingleSelectActivity {

    ImageView ivHeader;

    @Override
    public void initView() {
        showTitleView("头像");
        String avatar = getIntent().getStringExtra("avatar");
        ImageManager.loadUrlImage(ivHeader, avatar);
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Runs when btn_revise is clicked; it starts the parent's picture selection with config(true).
     */
    public void onViewClicked() {
        config(true);
    }

    @Override
    protected void onPictureSelected(String localImage, String image) {
        // The local path is shown right away, before the upload finishes.
        ImageManager.loadUrlImage(ivHeader, localImage);
        new OSSUtil(this, localImage).setUploadListener(new OSSUtil.UploadListener() {
            @Override
            public void onUploadComplete(List<String> images) {
                // Only the first element of images is returned. The result is set, but this method
                // does not close the activity.
                setResult(RESULT_OK, new Intent().putExtra("avatar", images.get(0)));
            }

            @Override
            public void onUploadError() {

            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_avatar;
    }
}

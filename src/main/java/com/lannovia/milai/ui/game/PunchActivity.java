/*
 * Shows today's check-in card. The card data comes from PunchDetailPresenter and fills the text
 * fields, the cover image and a generated QR code. The share button opens a bottom sheet that
 * holds a bitmap snapshot of the card layout. A successful share sets a flag and requests coins
 * through SimplePresenter. The next onResume reads that flag and shows a one-time success dialog
 * whose confirm button leaves the screen.
 */
package com.lannovia.milai.ui.game;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.game.PunchDetailBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.game.PunchDetailPresenter;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.ZXingUtils;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.dialog.ShareBottomDialog;

public class PunchActivity extends BaseActivity implements IDetailView<PunchDetailBean>, ISimpleView {

    /**
     * These view fields are package-private so the generated binding class can assign them.
     */
    RoundImageView ivCover;
    TextView tvMonth;
    TextView tvDay;
    TextView tvYear;
    TextView tvContent;
    TextView tvName;
    TextView tvSlogan;
    ImageView ivCode;
    RelativeLayout relativeContent;
    private ShareBottomDialog shareBottomDialog;

    private PunchDetailPresenter punchDetailPresenter;
    private SimplePresenter simplePresenter;
    /**
     * Set in the share callback and read and reset in onResume; it carries the share result across
     * the pause and resume of this activity.
     */
    private boolean isShareSuccess;

    @Override
    public void initView() {
        showTitleView("今日打卡");
    }

    @Override
    public void initPresenter() {
        punchDetailPresenter = new PunchDetailPresenter(this);
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        punchDetailPresenter.punchDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShareSuccess) {
            // The flag is reset before the dialog is built, so each successful share produces the
            // dialog only once.
            isShareSuccess = false;
            new BaseDialog(this, R.mipmap.dialog_yes_red, "分享成功",
                    "完成所有“每日分享”任务可获得米来钻哟", "", "我知道了", R.drawable.circle28_fc8883)
                    .setOnConfirmListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming the dialog leaves the screen.
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_punch;
    }

    public void onViewClicked() {
        // The dialog, and with it the card snapshot, is created only on the first tap; later taps
        // reuse that first bitmap even if the card has changed since.
        if (shareBottomDialog == null) {
            shareBottomDialog = new ShareBottomDialog(this, getViewBitmap(relativeContent));
            shareBottomDialog.setOnShareListener(new ShareBottomDialog.OnShareListener() {
                @Override
                public void onShareSuccessClick() {
                    // The flag is set before the coin request, so the success dialog in onResume
                    // does not depend on that request's outcome.
                    isShareSuccess = true;
                    showLoadingDialog();
                    // Requests coins with argument 1; reqSuccess or reqError dismisses the loading
                    // dialog.
                    simplePresenter.obtainCoin(1);
                }
            });
        }
        shareBottomDialog.show();
    }

    public Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        // The cached bitmap is copied before the drawing cache is disabled, because disabling it
        // releases the cache and the copy must outlive it.
        Bitmap dest = Bitmap.createBitmap(drawingCache);
        view.setDrawingCacheEnabled(false);
        return dest;
    }

    @Override
    public void getDetailSuccess(PunchDetailBean detail) {
        dismissDialog();
        ImageManager.loadUrlImage(ivCover,detail.getImage());
        tvMonth.setText(detail.getMonth());
        // The slash prefix makes the month and day fields read together as month/day.
        tvDay.setText("/"+detail.getDay());
        tvYear.setText(detail.getYear());
        tvContent.setText(detail.getMessage());
        tvName.setText(detail.getNickname());
        tvSlogan.setText("加入米来妈妈，助你成为育儿专家，共享育儿逆袭人生");
        // The QR bitmap is square, 175 dp on each side converted to pixels by ViewUtil.dip2px2.
        Bitmap bitmap = ZXingUtils.createQRImage(detail.getQrcode_url(), ViewUtil.dip2px2(175), ViewUtil.dip2px2(175));
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    public void getDetailError() {
        // On failure only the dialog closes; the views keep whatever the layout holds.
        dismissDialog();
    }

    @Override
    public void reqSuccess(String message) {
        dismissDialog();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

}

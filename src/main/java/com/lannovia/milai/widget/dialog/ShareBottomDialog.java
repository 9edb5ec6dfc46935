/*
 * Shows a bottom-anchored, full-width dialog that previews a caller-supplied bitmap and shares
 * that same bitmap as an image to the WEIXIN or WEIXIN_CIRCLE platform through the share SDK. The
 * constructor builds the view and binds the fields. A one-shot layout listener then blurs the host
 * activity's root view and uses the result as the window background. A share button wraps the
 * bitmap in a UMImage, passes it to shareImage and dismisses the dialog at once; the SDK later
 * reports back through umShareListener, which shows a toast and, on success, notifies the optional
 * OnShareListener. The context must be an Activity that is also a BaseActivity, because both casts
 * are made on it.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareBottomDialog extends Dialog {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.image_share)
    ImageView imageShare;
    private Context context;
    /**
     * Shown in imageShare and reused as both the shared image and its thumbnail.
     */
    private Bitmap bitmap;
    private UMShareAPI umShareAPI;
    private OnShareListener onShareListener;

    public ShareBottomDialog(Context context, Bitmap bitmap) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.bitmap = bitmap;
        // init runs before umShareAPI is assigned, which works because umShareAPI is only read in
        // share-board callbacks that fire after a click.
        init();
        umShareAPI = UMShareAPI.get(context);
    }

    private void init() {
        Window window = getWindow();
        // Anchors the window to the bottom edge with the bottom-enter animation; together with the
        // screen-width params below, this gives a full-width sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_share_bottom, null);
        // Fills btnClose and imageShare and wires the click handler; the two lines below need
        // this, since the fields are null before binding.
        ButterKnife.bind(this, view);
        btnClose.setColorFilter(context.getResources().getColor(R.color.color_e0e0e0));
        imageShare.setImageBitmap(bitmap);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the blur run once, on the first layout pass,
                // rather than on every later layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //视图加载完成后再对其背后的视图进行毛玻璃特效处理
                Bitmap blur = BlurBuilder.blur(((BaseActivity) context).getRootView());
                // The blur is taken only after the dialog has laid out, and the cast throws
                // ClassCastException for a context that is not a BaseActivity.
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur));
            }
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A fresh LayoutParams that sets only the width, to the screen width in pixels reported by
        // ViewUtil.
        layoutParams.width = ViewUtil.getScreenWidth(context);
        // Touches outside do not close the dialog; in this class, only the close button, a share
        // button or a successful share result dismisses it.
        setCanceledOnTouchOutside(false);
        setContentView(view, layoutParams);
    }

    @OnClick({R.id.btn_close, R.id.btn_wechat, R.id.btn_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_wechat:
                // Each share button wraps the same bitmap in a new UMImage and dismisses right
                // away, without waiting for the share result.
                shareImage(new UMImage(context, bitmap), SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.btn_circle:
                shareImage(new UMImage(context, bitmap), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
        }
    }

    /**
     * Receives the SDK's share outcome: success dismisses, shows a toast and calls OnShareListener
     * if one is set; error and cancel only show a toast, and error also logs the throwable's
     * message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            dismiss();
            ToastUtil.show("分享成功");
            if (onShareListener != null) {
                onShareListener.onShareSuccessClick();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败,请检查网络");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("您取消了分享");
        }
    };

    /**
     * Share-board callback that checks through umShareAPI whether the chosen platform's app is
     * installed; for WEIXIN, WEIXIN_CIRCLE, QQ and QZONE a missing app shows a toast, SINA returns
     * without one, and other platforms match no case.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            switch (share_media) {
                case WEIXIN:
                    if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        ToastUtil.show("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case SINA:
                    if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                        return;
                    }
                    break;
                case WEIXIN_CIRCLE:
                    if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtil.show("分享失败,您还未安装微信");
                        return;
                    }
                    break;
                case QQ:
                    if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                        ToastUtil.show("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
                case QZONE:
                    if (!umShareAPI.isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                        ToastUtil.show("分享失败,您还未安装QQ");
                        return;
                    }
                    break;
            }
        }
    };

    private void shareImage(UMImage umImage, SHARE_MEDIA platform) {
        // The thumbnail is a second UMImage built from the same bitmap, and the shared image uses
        // SCALE compression.
        umImage.setThumb(new UMImage(context, bitmap));
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        // ShareAction needs the Activity cast; the platform is fixed here, and both callbacks are
        // attached before share() starts the request.
        new ShareAction((Activity) context).setPlatform(platform)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .setShareboardclickCallback(shareBoardlistener)
                .share();
    }

    /**
     * 分享监听接口
     */
    public interface OnShareListener {
        void onShareSuccessClick();
    }

    /**
     * Optional; when it is null, a successful share only dismisses and shows the toast.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
}

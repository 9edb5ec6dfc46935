/*
 * Builds a share card from a caller-supplied content view, the user's name, a fixed slogan and a
 * QR code for a URL, then captures the card as a bitmap and shares it to WEIXIN or WEIXIN_CIRCLE.
 * init inflates and binds the layout and generates the QR code. It also registers a one-shot
 * layout listener that blurs the host activity's root view into the window background. On a share
 * click, onViewClicked snapshots relativeShare into the bitmap field before shareImage reads it
 * for the thumbnail, then dismisses. Share results come back through umShareListener and go on to
 * the optional OnBtnListener; the context must be a BaseActivity.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;
    @BindView(R.id.relative_share)
    RelativeLayout relativeShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private Context context;
    /**
     * Kept so removeView can later detach the same view that init adds to relativeContent.
     */
    private View contentView;
    private UMShareAPI umShareAPI;
    private OnBtnListener onBtnListener;
    /**
     * Assigned from the card snapshot on each share click and read by shareImage for the
     * thumbnail, so it stays null until the first share click.
     */
    private Bitmap bitmap;

    public ShareDialog(Context context, View contentView, String userName, String note, String url) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.contentView = contentView;
        init(contentView, userName, note, url);
        umShareAPI = UMShareAPI.get(context);
    }

    private void init(View contentView, String userName, String note, String url) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        btnClose.setColorFilter(context.getResources().getColor(R.color.color_e0e0e0));
        // addView throws IllegalStateException if contentView already has a parent; removeView
        // detaches it again.
        relativeContent.addView(contentView);
        tvName.setText(userName);
        tvSlogan.setText("加入米来妈妈，助你成为育儿专家，共享育儿逆袭人生");
        // The QR code encodes url as a 175 dp square, converted to pixels by ViewUtil.dip2px2 for
        // both width and height.
        Bitmap qrImage = ZXingUtils.createQRImage(url, ViewUtil.dip2px2(175), ViewUtil.dip2px2(175));
        ivCode.setImageBitmap(qrImage);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the blur run only on the first layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //视图加载完成后再对其背后的视图进行毛玻璃特效处理
                Bitmap blur = BlurBuilder.blur(((BaseActivity) context).getRootView());
                // Taken after layout so the blurred image matches the screen behind the dialog;
                // the BaseActivity cast throws for any other context.
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur));
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewUtil.getScreenWidth(context);
        // Touches outside do not close the dialog, so the close button and the share buttons are
        // the ways out that this class handles.
        setCanceledOnTouchOutside(false);
        setContentView(view, params);
    }


    @OnClick({R.id.btn_close, R.id.btn_wechat, R.id.btn_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                // Close dismisses first, then calls onCloseClick only when a listener is set.
                if (onBtnListener != null) {
                    onBtnListener.onCloseClick();
                }
                break;
            case R.id.btn_wechat:
                // bitmap must be assigned before shareImage, because shareImage reads this field
                // for the thumbnail.
                bitmap = getViewBitmap(relativeShare);
                shareImage(new UMImage(context, bitmap), SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.btn_circle:
                bitmap = getViewBitmap(relativeShare);
                shareImage(new UMImage(context, bitmap), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
        }
    }

    /**
     * Share outcome: success dismisses, calls onShareSuccessClick when a listener is set and then
     * shows a toast; error and cancel only show a toast, and error logs the throwable's message
     * when present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            dismiss();
            if (onBtnListener != null) {
                onBtnListener.onShareSuccessClick();
            }
            ToastUtil.show("分享成功");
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
     * Checks through umShareAPI that the chosen platform's app is installed; WEIXIN,
     * WEIXIN_CIRCLE, QQ and QZONE show a toast when it is missing, SINA returns without one, and
     * other platforms match no case.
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

    /**
     * 按钮监听器
     */
    public interface OnBtnListener {

        void onCloseClick();

        void onShareSuccessClick();
    }

    /**
     * Optional; both callbacks are skipped while it is null.
     */
    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    /**
     * 移除内容视图
     */
    public void removeView() {
        // Detaches the view passed to the constructor, so it can be added to another parent.
        relativeContent.removeView(contentView);
    }

    /**
     * 获取指定View的bitmap
     *
     * @param view 指定View
     * @return bitmap
     */
    public Bitmap getViewBitmap(View view) {
        //打开图像缓存
        view.setDrawingCacheEnabled(true);
        //调用此方法，获取到View的图像缓存
        view.buildDrawingCache();
        //从缓存中拿到bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        //关闭图像缓存
        view.setDrawingCacheEnabled(false);
        // The result shows the view at its size and content when called; relativeShare is already
        // laid out here, because buttons are clicked only while the dialog is showing.
        return bitmap;
    }

    /**
     * 微信分享
     */
    private void shareImage(UMImage umImage, SHARE_MEDIA platform) {
        // This reads the field, not umImage's source, and both come from the same snapshot because
        // onViewClicked sets the field first.
        umImage.setThumb(new UMImage(context, bitmap));
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        // ShareAction needs the Activity cast; the platform is fixed and both callbacks are
        // attached before share() starts.
        new ShareAction((Activity) context).setPlatform(platform)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .setShareboardclickCallback(shareBoardlistener)
                .share();
    }
}

/*
 * Builds a full-screen reminder card from an avatar URL, name, time and content text, over a
 * blurred snapshot of the current activity. Unlike the other dialogs here it does not show itself,
 * so the caller must call show(). Its two action buttons report through OnTwoBtnListener and then
 * dismiss. The close icon dismisses without any callback.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;

/**
 * 签到提醒弹窗
 */
public class PunchDialog extends Dialog {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    private Context context;
    /**
     * Optional; when it is null, the buttons just dismiss.
     */
    private OnTwoBtnListener onTwoBtnListener;

    /**
     * init runs before the constructor returns, so all four values are already in the views before
     * show() is called.
     */
    public PunchDialog(Context context, String imgUrl, String name, String time, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        init(imgUrl, name, time, content);
    }

    private void init(String imgUrl, String name, String time, String content) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_punch, null);
        ButterKnife.bind(this, view);

        btnClose.setColorFilter(context.getResources().getColor(R.color.color_c9d0e4));
        ImageManager.loadUrlImage(ivHeader,imgUrl);
        tvName.setText(name);
        tvTime.setText(time);
        tvContent.setText(content);

        // Runs once, after the first layout, which only happens after show(). The context must be
        // a BaseActivity, or the cast throws.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same blur-as-background step as in MoreLableDialog, taken from the activity root
                // view.
                Bitmap bmp = BlurBuilder.blur(((BaseActivity) context).getRootView());
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewUtil.getScreenWidth(context);
        params.height = ViewUtil.getScreenHeight(context);
        // Outside taps do not close the dialog, but Back still cancels it, since it stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        setContentView(view, params);
    }

    public void setOnTwoBtnListener(OnTwoBtnListener onTwoBtnListener) {
        this.onTwoBtnListener = onTwoBtnListener;
    }

    @OnClick({R.id.btn_close, R.id.btn_no_reminder, R.id.btn_punch})
    public void onViewClicked(View view) {
        // btn_punch maps to onOneBtnClick and btn_no_reminder to onTwoBtnClick. btn_close fires
        // neither.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_no_reminder:
                // The listener runs before dismiss, so it fires while the dialog is still showing.
                if (onTwoBtnListener != null) {
                    onTwoBtnListener.onTwoBtnClick();
                }
                dismiss();
                break;
            case R.id.btn_punch:
                if (onTwoBtnListener != null) {
                    onTwoBtnListener.onOneBtnClick();
                }
                dismiss();
                break;
        }
    }
}

/*
 * Single-action notice with icon, title, content, confirm text and a close button, built and shown
 * in its constructor. Both buttons dismiss the dialog and then notify the listener through
 * separate callbacks, so the caller can tell confirm from close. Outside taps do not close it, but
 * with no key listener the back key still cancels it, and that path calls neither callback.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;

/**
 * 带关闭按钮的单按钮提示弹窗，构造时即显示
 */
public class BaseCloseDialog extends Dialog {

    private Context context;
    private OnBtnListener onBtnListener;

    public BaseCloseDialog(Context context, int iconRes, String title, String content, String btnText) {
        super(context, R.style.MyDialog);
        this.context = context;
        init(iconRes, title, content, btnText);
    }

    private void init(int iconRes, String title, String content, String btnText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_close, null);
        View btnClose = view.findViewById(R.id.btn_close);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        // iconRes must be a valid drawable resource id.
        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnConfirm.setText(btnText);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnListener != null) {
                    onBtnListener.onCloseClick();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnListener != null) {
                    onBtnListener.onConfirmClick();
                }
            }
        });

        setCanceledOnTouchOutside(false);
        setContentView(view);
        show();
    }

    /**
     * Sets the OnBtnListener that both buttons notify.
     */
    public void setOnConfirmListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    /**
     * 按钮监听器
     */
    public interface OnBtnListener {

        void onConfirmClick();

        void onCloseClick();
    }
}

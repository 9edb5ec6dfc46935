/*
 * Generic prompt with an icon, a title, optional content and one or two buttons, built and shown
 * in its constructor. The second button is never hidden and takes the background resource the
 * caller passes. Both listeners may be set at once, and a tap on button two notifies both of them.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;

/**
 * 通用提示弹窗：图标、标题、内容、一个或两个按钮，构造时即显示。
 * 内容为空时隐藏内容；btnOne 为空时只有一个按钮。
 * 按钮二触发 OnConfirmListener.onConfirm 和 OnTwoBtnListener.onTwoBtnClick，按钮一触发 onOneBtnClick。
 */
public class BaseDialog extends Dialog {

    private Context context;
    private OnConfirmListener onConfirmListener;
    private OnTwoBtnListener onTwoBtnListener;

    /**
     * @param btnBgRes 按钮二的背景
     */
    public BaseDialog(Context context, int iconRes, String title, String content, String btnOne,
                      String btnTwo, int btnBgRes) {
        super(context, R.style.MyDialog);
        this.context = context;
        init(iconRes, title, content, btnOne, btnTwo, btnBgRes);
    }

    private void init(int iconRes, String title, String content, String btnOneText, String btnTwoText,
                      int btnBgRes) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnOne = view.findViewById(R.id.btn_one);
        TextView btnTwo = view.findViewById(R.id.btn_two);

        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        tvContent.setText(content);
        // TextUtils.isEmpty treats null and "" the same, so either one hides the view.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        btnOne.setText(btnOneText);
        btnOne.setVisibility(TextUtils.isEmpty(btnOneText) ? View.GONE : View.VISIBLE);
        btnTwo.setText(btnTwoText);
        // A btnBgRes of 0 removes the background instead of setting one.
        btnTwo.setBackgroundResource(btnBgRes);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onTwoBtnListener != null) {
                    onTwoBtnListener.onOneBtnClick();
                }
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before either callback, and onConfirm runs before
                // onTwoBtnClick when both listeners are set.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                if (onTwoBtnListener != null) {
                    onTwoBtnListener.onTwoBtnClick();
                }
            }
        });

        // Outside taps do not close the dialog, but the back key still cancels it without calling
        // any listener.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        show();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnTwoBtnListener(OnTwoBtnListener onTwoBtnListener) {
        this.onTwoBtnListener = onTwoBtnListener;
    }
}

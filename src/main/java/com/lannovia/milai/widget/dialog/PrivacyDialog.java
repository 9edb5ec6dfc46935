/*
 * Shows the privacy notice full screen, with two tappable spans that open ProtocolActivity. Back
 * is blocked, so only the buttons can close it. Agreeing stores a flag through SpUtil and fires
 * the OnConfirmListener. Declining opens AgreeDialog and passes its confirmation on to that same
 * listener. The dialog shows itself from the constructor. The listener is read at click time, so
 * setting it right after construction still works.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.ui.login.ProtocolActivity;
import com.lannovia.milai.utils.SpUtil;
import com.lannovia.milai.utils.ViewUtil;

public class PrivacyDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;
    /**
     * May be null; both click paths check it before calling.
     */
    private OnConfirmListener onConfirmListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_privacy, null);
        ButterKnife.bind(this, view);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The span offsets below are fixed character positions in this text, so any edit to the
        // text means recounting them.
        spannableStringBuilder.append("感谢您选择米来妈妈APP！\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请务必认真阅读《米来妈妈服务协议》与《米来妈妈隐私政策》内的所有条款，尤其是：\n" +
                "1.我们对您个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n" +
                "2.为了让您更好地了解我们对您的信息的使用和保护，我们依法更新隐私政策，请您在使用家成员软件前，认真阅读完整的家成员隐私政策。");

        // Overriding updateDrawState without calling super drops both the underline and the
        // default link colour. That is why a ForegroundColorSpan covers the same range.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens ProtocolActivity with extra "type" set to 2; the second span passes 12.
                context.startActivity(new Intent(context, ProtocolActivity.class)
                        .putExtra("type", 2));
            }
        }, 64, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5BBEFB")), 64, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, ProtocolActivity.class)
                        .putExtra("type", 12));
            }
        }, 75, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5BBEFB")), 75, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Width and height are both pinned to the screen size.
        params.width = ViewUtil.getScreenWidth(context);
        params.height = ViewUtil.getScreenHeight(context);
        setCanceledOnTouchOutside(false);
        setContentView(view, params);
        // Consumes Back. With outside taps also off, the dialog can only be left through its
        // buttons.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        show();
    }

    @OnClick({R.id.btn_not_agree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Declining does not write the agreement flag. If the user confirms in AgreeDialog,
            // this dialog's listener still fires.
            case R.id.btn_not_agree:
                dismiss();
                new AgreeDialog(context).setOnConfirmListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm();
                        }
                    }
                });
                break;
            case R.id.btn_agree:
                dismiss();
                // The flag is saved before the callback, so the listener can already read isAgree
                // as true.
                SpUtil.putBoolean("protocol", "isAgree", true);
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}

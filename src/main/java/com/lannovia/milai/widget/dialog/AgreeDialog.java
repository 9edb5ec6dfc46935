/*
 * Modal follow-up to the privacy agreement, shown from its constructor. Agreeing writes isAgree as
 * true under "protocol" through SpUtil and then calls the listener; declining finishes every
 * activity tracked by AppManager. The back key is consumed and outside taps are ignored, so one of
 * the two buttons has to be chosen.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.lannovia.milai.R;
import com.lannovia.milai.app.AppManager;
import com.lannovia.milai.utils.SpUtil;

/**
 * 不同意隐私政策后的再次确认，构造时即显示：同意则保存并回调，不同意则退出应用
 */
public class AgreeDialog extends Dialog {

    private Context context;
    private OnConfirmListener onConfirmListener;

    public AgreeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agree, null);
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The flag is saved before the listener runs, so the listener already sees it set.
                SpUtil.putBoolean("protocol", "isAgree", true);
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.btn_not_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AppManager.getAppManager().finishAllActivity();
            }
        });

        setCanceledOnTouchOutside(false);
        setContentView(view);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes both press and release, so back neither
                // dismisses the dialog nor reaches the activity; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        show();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}

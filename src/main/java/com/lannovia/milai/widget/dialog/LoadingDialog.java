/*
 * Dialog holding the loading layout; it is not shown here, outside taps do not close it, and the
 * back key can still cancel it.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lannovia.milai.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.view_loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}

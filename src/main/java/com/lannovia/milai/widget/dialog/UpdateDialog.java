/*
 * Version update prompt with a title and description; unlike the other dialogs it is not shown by
 * its constructor. When isForce is set, the close button is hidden, back does not cancel, and the
 * dialog stays open after update is pressed. Otherwise both close and update dismiss it. The
 * listener is called on every update press.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannovia.milai.R;

/**
 * 版本更新弹窗，由调用方 show()。强制更新时没有关闭按钮，也不能取消。
 */
public class UpdateDialog extends Dialog {

    private Context context;
    private OnUpdateListener onUpdateListener;

    public UpdateDialog(Context context, String title, String desc, boolean isForce) {
        super(context, R.style.MyDialog);
        this.context = context;
        init(title, desc, isForce);
    }

    private void init(String title, String desc, final boolean isForce) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        View btnClose = view.findViewById(R.id.btn_close);
        tvTitle.setText(title);
        tvDesc.setText(desc);

        btnClose.setVisibility(isForce ? View.GONE : View.VISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps the dialog up, so the app cannot be used on the old
                // version.
                if (!isForce) {
                    dismiss();
                }
                if (onUpdateListener != null) {
                    // In forced mode the dialog stays open, so the listener may run again on each
                    // further press.
                    onUpdateListener.onUpdate();
                }
            }
        });

        // setCancelable(false) also blocks the back key; outside taps are ignored in both modes.
        setCancelable(!isForce);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}

/*
 * Bottom sheet offering album, camera or cancel, built and shown inside its constructor. Each
 * choice dismisses the dialog first and then calls the listener if one is set. Because show() runs
 * in the constructor, setOnChooseListener is called while the dialog is already visible, which
 * works because the listener is read only when a button is clicked.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.ViewUtil;

/**
 * 底部弹出的添加图片选择：相册 / 拍照 / 取消，构造时即显示
 */
public class AddPhotoDialog extends Dialog {

    /**
     * Kept for inflating the layout and looking up the screen width in init.
     */
    private Context context;
    private OnChooseListener onChooseListener;

    public AddPhotoDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        Window window = getWindow();
        // Anchors the window to the bottom edge and applies the bottom entry animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_photo, null);
        view.findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onChooseListener != null) {
                    onChooseListener.onAlbumClick();
                }
            }
        });
        view.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onChooseListener != null) {
                    onChooseListener.onTakePhotoClick();
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fresh WindowManager.LayoutParams with the width set to the full screen width so the
        // sheet spans edge to edge; the other fields keep their defaults.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewUtil.getScreenWidth(context);
        setContentView(view, params);
        show();
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {

        void onAlbumClick();

        void onTakePhotoClick();
    }
}

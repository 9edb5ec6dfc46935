/*
 * Full-screen viewer for one image URL, built and shown in its constructor. A click on the root
 * layout dismisses it, and the window params take the screen width and height from ViewUtil.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;

/**
 * 查看一张素材图片，构造时即显示，点击任意处关闭
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, String url) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        // The image loads through ImageManager, so the dialog can appear before the picture
        // arrives.
        ImageManager.loadUrlImage(ivImage, url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewUtil.getScreenWidth(context);
        params.height = ViewUtil.getScreenHeight(context);
        setContentView(view, params);
        show();
    }
}

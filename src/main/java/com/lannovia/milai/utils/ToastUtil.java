/*
 * Shows long toasts centred on screen with a rounded dark background, posting to the main handler
 * so callers can use any thread. One Toast kept in sToast is reused, so a new message replaces the
 * text of the current one instead of queueing another. show wraps the text in a white font tag and
 * parses it as HTML, while showAtCenter shows the text as given.
 */
package com.lannovia.milai.utils;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;

/*
*Describe: 显示提示信息的工具类，字体颜色为白色
*/

public class ToastUtil {
    /**
     * Created lazily on the main thread and shared by both methods. Gravity, background and
     * padding are set only when it is created.
     */
    private static Toast sToast;

    public static void show(final String content) {
        // content is inserted into the HTML unescaped, so any tags or entities inside it are
        // interpreted.
        final String colorContent = "<font color='#ffffff'>" + content + "</font>";
        // If there is no main handler, nothing is shown.
        if (MyApplication.getMainHandler() != null) {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (sToast == null) {
                        sToast = Toast.makeText(MyApplication.getContext(), Html.fromHtml(colorContent), Toast.LENGTH_LONG);
                        //自定义显示位置
                        sToast.setGravity(Gravity.CENTER, 0, 0);
                        //获取Toast展示的view
                        View view = sToast.getView();
                        //通过view设置背景
                        view.setBackgroundResource(R.drawable.shape_corner_black_4);
                        // Padding values are raw pixels, not dp.
                        view.setPadding(30, 10, 30, 10);
                    }
                    // The text is set on every call because the same Toast object is reused.
                    sToast.setText(Html.fromHtml(colorContent));
                    sToast.show();
                }
            });
        }
    }

    public static void showAtCenter(final String content) {
        MyApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (sToast == null) {
                    sToast = Toast.makeText(MyApplication.getContext(), content, Toast.LENGTH_LONG);
                    //自定义显示位置
                    sToast.setGravity(Gravity.CENTER, 0, 0);
                    //获取Toast展示的view
                    View view = sToast.getView();
                    //通过view设置背景
                    view.setBackgroundResource(R.drawable.shape_corner_black_4);
                    view.setPadding(30, 10, 30, 10);
                }
                sToast.setText(content);
                sToast.show();
            }
        });
    }
}

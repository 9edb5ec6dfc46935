/*
 * Static view helpers. They pre-measure a view outside layout, detach a view from its parent,
 * convert between dp, sp and px using DisplayMetrics, read the screen size, post work to the main
 * thread, and keep an input field above the soft keyboard by translating its root RelativeLayout.
 */
package com.lannovia.milai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lannovia.milai.app.MyApplication;

/**
 * Describe：View相关操作工具类
 */
public class ViewUtil {
    /**
     * 将View先测试一遍
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params is measured as match_parent wide and wrap_content high.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The parent spec 0 means UNSPECIFIED with size 0, so a positive width becomes EXACTLY
        // that width, while match_parent and wrap_content become unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec;
        // A positive height is used exactly; otherwise the height is unbounded, so
        // getMeasuredHeight then gives the natural height.
        if (layoutParams.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

    /**
     * 将View从父控件移除
     */
    public static void removeSelfFromParent(View view) {
        ViewParent parent = view.getParent();
        // The instanceof test alone already rejects null.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static float dip2px(Context context, float dpVal) {
        return applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getDisplayMetrics(context));
    }

    /**
     * dp转px
     *
     * @param dpValue
     * @return
     */
    public static int dip2px2(float dpValue) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxVal
     * @return
     */
    public static float px2dip(Context context, float pxVal) {
        final float scale = getDisplayMetrics(context).density;
        // The result is not rounded and may be fractional.
        return (pxVal / scale);
    }

    /**
     * sp转px
     *
     * @param context
     * @param spVal
     * @return
     */
    public static float sp2px(Context context, float spVal) {
        return applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getDisplayMetrics(context));
    }

    /**
     * px转sp
     *
     * @param context
     * @param pxVal
     * @return
     */
    public static float px2sp(Context context, float pxVal) {
        // scaledDensity includes the user's font-size setting, so the result depends on that
        // setting.
        final float fontScale = getDisplayMetrics(context).scaledDensity;
        return (pxVal / fontScale);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources;
        // With no context, the system resources' metrics are used instead of an app context's
        // metrics.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics();
    }

    public static float applyDimension(int unit, float value, DisplayMetrics displayMetrics) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * displayMetrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * displayMetrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                // A point is 1/72 inch and a millimetre is 1/25.4 inch, both based on xdpi. For
                // example, 36pt at xdpi 320 gives 160px.
                return value * displayMetrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * displayMetrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * displayMetrics.xdpi * (1.0f / 25.4f);
        }
        // Units not listed above convert to 0.
        return 0;
    }

    /**
     * @param layout           最外层的 RelativeLayout 根布局
     * @param innerLayout      要获取焦点的输入框
     * @param inputAimLocation 用于计算最外层布局偏移量的位置
     * @param context
     */
    public static void showInputManager(RelativeLayout layout, EditText innerLayout, Rect inputAimLocation, Activity context) {
        //获取焦点
        innerLayout.setFocusable(true);
        // Focus must be enabled before requestFocus can succeed.
        innerLayout.setFocusableInTouchMode(true);
        //请求获得焦点
        innerLayout.requestFocus();
        //设置监听软键盘的弹出
        layout.
                getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Filled with the window area the user can see, whose bottom rises when
                        // the keyboard opens.
                        Rect rect = new Rect();
                        //获取根布局
                        context.
                                getWindow().
                                getDecorView().
                                //获得的是当前视图对用户可见的屏幕区域(这里利用了不考虑虚拟键盘的特性)
                                //获得到的高度和实际高度的差就是虚拟键盘的高度
                                getWindowVisibleDisplayFrame(rect);
                        //获取屏幕的高度(包含虚拟键盘)
                        int screenHeight = getScreenHeight(context);
                        //判断键盘是否弹出的高度阈值
                        int hideHeight = screenHeight / 3;
                        //判断是否显示输入框在虚拟键盘上面
                        boolean show = (getScreenHeight(context) - rect.bottom > hideHeight) ? true : false;
                        // For example, with a screen height of 2400 and a visible bottom of 1500,
                        // the gap is 900, which exceeds 800, so the keyboard counts as shown.
                        if (show) {
                            // inputAimLocation is read on every layout pass and must use the same
                            // coordinates as rect. For example, with a visible bottom of 1500 and
                            // an aim bottom of 1800, the layout moves up 300px.
                            int bottom = inputAimLocation.bottom;
                            //计算输入框距离可见区域底边的距离
                            int offset = rect.bottom - bottom;
                            //利用属性动画来设置关于 y 坐标轴的平移移动
                            layout.
                                    animate().
                                    translationY(offset).
                                    start();
                        } else {
                            //不需要平移，将 layout 移到原始位置
                            layout
                                    .animate()
                                    .translationY(0)
                                    .start();
                        }
                    }
                });

        //设置立即显示键盘
        InputMethodManager imputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard with SHOW_IMPLICIT once focus has been requested.
        imputManager.showSoftInput(innerLayout, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 在主线程做一些事
     *
     * @param runnable
     */
    public static void runOnUIThread(Runnable runnable) {
        // The runnable is always posted, even on the main thread, so it runs later rather than
        // immediately.
        MyApplication.getMainHandler().post(runnable);
    }

    /**
     * 获取手机屏幕分辨率高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取手机屏幕分辨率宽度
     */
    public static int getScreenWidth(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        // The width comes from Display.getSize, while getScreenHeight uses DisplayMetrics.
        return size.x;
    }
}

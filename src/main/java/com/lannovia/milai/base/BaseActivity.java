/*
 * Base activity that builds every screen's view tree: a RelativeLayout root holding a shared title
 * bar, with the subclass layout placed below it. The title is hidden by default, and views are
 * bound before initView and then initPresenter run. It offers title-bar setters, one tracked
 * loading dialog, keyboard hiding on a touch outside the focused EditText, and AppManager
 * registration from create to destroy. getResources is overridden so every lookup uses a default
 * configuration.
 */
package com.lannovia.milai.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.AppManager;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.permission.XPermissionUtils;
import com.lannovia.milai.widget.dialog.LoadingDialog;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    private RelativeLayout rootView;    // 根View
    private RelativeLayout contentView; // 中间具体内容的View
    private LinearLayout titleLayout;   // 标题外层View
    private View titleView;             // 标题View
    private View titleLine;             // 标题下面的View
    private TextView mTitleText;          //中间标题文字
    private ImageView mRightImg;          //标题右边照片
    private ImageView mRightImg2;          //标题右边照片
    private TextView mRightText;          //标题右边文字
    private ImageView mBackView;          //标题左边返回键
    /**
     * Given to the title view so the content can be laid out below it by id.
     */
    private int TITLE_ID = 1;

    private LayoutInflater inflater;
    public Context mContext;


    private LoadingDialog loadingDialog;

    private int count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android allows requesting window features only
        // before content is added.
        doBeforeSetcontentView();
        inflater = LayoutInflater.from(this);
        titleView = inflater.inflate(R.layout.title, null);
        titleLayout = titleView.findViewById(R.id.rl_title);
        mTitleText = titleView.findViewById(R.id.tv_title_text);
        // Needed by the BELOW rule further down; without an id the content would overlap the
        // title.
        titleView.setId(TITLE_ID);
        mBackView = titleView.findViewById(R.id.iv_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRightImg = titleView.findViewById(R.id.title_right_img);
        mRightImg2 = titleView.findViewById(R.id.title_right_img2);
        mRightText = titleView.findViewById(R.id.title_right_text);
        titleLine = titleView.findViewById(R.id.title_line);

        rootView = new RelativeLayout(this);
        contentView = new RelativeLayout(this);
        contentView.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(titleView, llp);
        titleView.setVisibility(View.VISIBLE);

        // Subclass layout is inflated here, before ButterKnife binding, so initLayout must not
        // touch bound fields.
        View view = inflater.inflate(initLayout(), null);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(view, viewParams);

        //设置标题View与内容View的上下位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, titleView.getId());
        rootView.addView(contentView, params);

        setContentView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //默认隐藏标题View
        hideTitleView();

        mContext = this;
        // Binding needs the content already set; initView then runs before initPresenter.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 在初始化显示内容之前做的事，主要是设置窗口相关属性
     */
    private void doBeforeSetcontentView() {

        //把每个Activity都放入堆栈中
        AppManager.getAppManager().addActivity(this);


        // 把 actionbar 相关的内容给去了
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    // 判断当前Activity主题是否是透明或悬浮
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads internal framework attributes and a hidden method through reflection; any
            // failure is logged and the result stays false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 获取布局layout
     *
     * @return
     */
    public abstract int initLayout();

    /**
     * 获取中间内容的View
     */
    public RelativeLayout getContentView() {
        return contentView;
    }

    /**
     * 获取跟View
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * 隐藏标题
     */
    public void hideTitleView() {
        titleView.setVisibility(View.GONE);
    }

    /**
     * 显示标题
     */
    public void showTitleView(String title) {
        // Making it visible is needed because onCreate hides it.
        titleView.setVisibility(View.VISIBLE);
        mTitleText.setText(title);
    }


    /**
     * 隐藏返回键
     */
    public void hideBackView() {
        mBackView.setVisibility(View.GONE);
    }

    /**
     * 获取返回View
     */
    public View getBackView() {
        return mBackView;
    }

    /**
     * 设置标题背景色
     *
     * @param color int
     */
    public void setTitleViewBgColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * 隐藏标题下面那条线
     */
    public void hideTitleLine() {
        titleLine.setVisibility(View.GONE);
    }

    /**
     * 设置标题字体颜色
     */
    public void setTitleTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * 设置标题背景颜色
     */
    public void setTitleLayoutColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * 设置标题右边图片
     */
    public void setTitleRightResource(int resId) {
        mRightImg.setImageResource(resId);
    }

    /**
     * 设置右边图片的点击事件
     *
     * @param onClickListener OnClickListener
     */
    public void setTitleRightClick(View.OnClickListener onClickListener) {
        mRightImg.setOnClickListener(onClickListener);
    }


    /**
     * 设置标题右边图片
     */
    public void setTitleRightResource2(int resId) {
        mRightImg2.setImageResource(resId);
    }

    /**
     * 设置右边图片的点击事件
     *
     * @param onClickListener OnClickListener
     */
    public void setTitleRightClick2(View.OnClickListener onClickListener) {
        mRightImg2.setOnClickListener(onClickListener);
    }


    /**
     * 获取标题右边文字View
     */
    public TextView getTitleRightTextView() {
        return mRightText;
    }

    /**
     * 设置标题右边文字
     */
    public void setTitleRightText(String text) {
        // Also makes the text visible, so calling this is enough to show it.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(text);
    }

    /**
     * 设置标题右边字体大小
     */
    public void setTitleRightTextSize(int dimenId) {
        // The dimension comes back in pixels while setTextSize(float) takes sp, so it is converted
        // first; the int cast drops any fraction.
        int textSize = (int) ViewUtil.px2sp(this, getResources().getDimension(dimenId));
        mRightText.setTextSize(textSize);
    }

    /**
     * 设置标题右边字体的颜色
     */
    public void setTitleRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    /**
     * 设置标题右边文字颜色
     */
    public void setTitleRightColor(int color) {
        mRightText.setTextColor(color);
    }

    /**
     * 设置标题右边文字的点击事件
     */
    public void setTitleRightTextClick(View.OnClickListener onClickListener) {
        mRightText.setOnClickListener(onClickListener);
    }


    /**
     * 显示加载中dialog
     */
    public void showLoadingDialog() {
        // Dismissing first keeps at most one tracked dialog.
        dismissDialog();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * dismiss加载中dialog
     */
    public void dismissDialog() {
        if (null != loadingDialog) {
            try {
                // If dismiss throws, the field is not cleared and the error is swallowed.
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * 点击非输入框隐藏键盘
     *
     * @param ev your event
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN; the event is always passed on, so children still get the
        // touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v          View
     * @param ev MotionEvent
     * @return staus
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        // Example: an EditText at window (100,200) sized 300x50 spans x 100 to 400 and y 200 to
        // 250. A touch at (50,220) is outside, so it returns true; (150,220) is inside. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // 获取输入框当前的 location 位置
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 取一个矩形，判断用户点击是否超出当前输入框的长度
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软件键盘
     *
     * @param token IBinder
     */
    private void hideSoftInput(IBinder token) {
        // A null token means the view is not attached to a window, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化Presenter层
     */
    public abstract void initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 权限管理回调
     * @param requestCode Request code
     * @param permissions {@link String}
     * @param grantResults {@link int}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        //权限管理
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // XPermissionUtils gets the result before the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束Activity&&从堆栈中移除
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Removes, in this transaction, the fragments that a recreated screen got back in the
     * container, so that its own fragments are not added beside them.
     */
    protected void removeRestoredFragments(FragmentTransaction transaction, int containerId) {
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments whose id equals the container id are removed; the caller must still
            // commit the transaction.
            if (restored.getId() == containerId) {
                transaction.remove(restored);
            }
        }
    }
}

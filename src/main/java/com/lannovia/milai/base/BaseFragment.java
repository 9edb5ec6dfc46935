/*
 * Base fragment that builds its root once, a RelativeLayout wrapping the subclass content, and
 * returns that same root on later onCreateView calls. The root's children are swapped among
 * content, a loading view and an empty view. setUserVisibleHint and onViewCreated together report
 * visibility changes through onFragmentVisibleChange, so subclasses can load data lazily. One
 * loading dialog is tracked at a time.
 */
package com.lannovia.milai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * Becomes true once setUserVisibleHint runs after the root exists, so onViewCreated does not
     * report visible a second time.
     */
    private boolean hasCreateView;
    /**
     * Last state reported; a false is reported only after a true.
     */
    private boolean isFragmentVisible;

    protected LayoutInflater inflater;
    protected ViewGroup viewGroup;
    private RelativeLayout rootView;  //最外层包裹的View
    private View mContentView;   //中间内容的View
    protected LinearLayout mLoadView = null;//加载中View

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.viewGroup = container;
        // Built once per instance, so initView and initPresenter run only on the first pass.
        if (rootView == null) {
            rootView = new RelativeLayout(getActivity());
            mContentView = initLayout();
            rootView.addView(mContentView);
            // Returns at once here, since the content is already the only child.
            showContentView();
            ButterKnife.bind(this, rootView);
            initView();
            initPresenter();
        }
        // Runs on every pass so a reused root still inside an earlier container can be returned
        // again; a View can have only one parent.
        ViewUtil.removeSelfFromParent(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //如果hasCreateView为false：表示setUserVisibleHint还没在视图创建后执行过，
        // 然后再判断是否用户可见，如果是，就来调用onFragmentVisibleChange方法，并且把isFragmentVisible标为true
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }

    }

    /**
     * 对相关变量赋初始值
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the root exists only the hint is recorded; onViewCreated makes the first report.
        if (rootView == null) {
            return;
        }
        // 无论isVisibleToUser为true或false，都设hasCreateView = true，
        // 避免onViewCreated中再次调用onFragmentVisibleChange(true)

        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }


    /**
     * Fragment数据懒加载
     *
     * @param isVisible 是否显示
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * 获取fragment布局
     *
     * @return Laoyout
     */
    public abstract View initLayout();


    /**
     * 初始化Presenter层
     */
    public abstract void initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 显示正文布局
     */
    public void showContentView() {
        // Nothing to do when the content is already the only child.
        if (rootView.getChildCount() == 1 && mContentView == rootView.getChildAt(0)) {
            return;
        }
        rootView.removeAllViews();
        ViewUtil.removeSelfFromParent(mContentView);
        rootView.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化加载中布局
     */
    public void initLoadView() {
        // Uses the inflater saved in onCreateView, so this works only after that has run.
        mLoadView = (LinearLayout) inflater.inflate(R.layout.view_loading_dialog, null);
        mLoadView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示加载中View
     */
    public void showLoadView() {
        // Unlike the other two, this keeps the content and adds the loading view after it, drawn
        // on top. showContentView then sees two children and rebuilds with content alone.
        if (rootView.getChildCount() > 0 && mLoadView == rootView.getChildAt(0)) {
            return;
        }
        if (null == mLoadView) {
            initLoadView();
        }
        ViewUtil.removeSelfFromParent(mLoadView);
        rootView.addView(mLoadView);
    }


    /**
     * 显示空布局
     */
    public void showEmptyView(View view) {
        // Replaces all children; the view passed in must not be null.
        if (rootView.getChildCount() > 0 && view == rootView.getChildAt(0)) {
            return;
        }
        rootView.removeAllViews();
        ViewUtil.removeSelfFromParent(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(view);
    }


    /**
     * 显示加载中dialog
     *
     * @param context FragmentActivity
     */
    public void showLoadingDialog(FragmentActivity context) {
        dismissDialog();
        // Built from the given activity.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * dismiss加载中dialog
     */
    public void dismissDialog() {
        if (null != loadingDialog) {
            try {
                // If dismiss throws, the field keeps the old dialog and the error is swallowed.
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
            }
        }
    }
}

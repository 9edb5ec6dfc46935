/*
 * Lets the user pick interest tags and saves them. LabelPresenter loads all tags into the list on
 * start. SimplePresenter saves the chosen ids when the title's right text is tapped, with results
 * coming back through getDataSuccess/getDataError and reqSuccess/reqError. The chosen ids live in
 * a list toggled by the adapter's check callback. With a UserInfo extra, the screen is in sign-up
 * mode: back is disabled, the extra's token is used, and the user info is stored only after the
 * save succeeds.
 */
package com.lannovia.milai.ui.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.other.LabelPresenter;
import com.lannovia.milai.ui.login.adapter.LabelAdapter;
import com.lannovia.milai.utils.StringUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:选择兴趣标签（新用户注册的最后一步，extra "userInfo"；闯关后的问卷，extra "isGame"）
 */
public class LabelActivity extends BaseActivity implements ISimpleListView<LabelBean>, ISimpleView {

    RecyclerView recyclerView;

    private List<LabelBean> labelBeans = new ArrayList<>();
    /**
     * Ids of checked tags in tap order. Each check toggles an id in or out, so no id is held
     * twice.
     */
    private List<String> ids = new ArrayList<>();
    private LabelAdapter labelAdapter;
    /**
     * Non-null only in sign-up mode. It decides the back button, the token and whether login data
     * is stored.
     */
    private UserInfo userInfo;

    private LabelPresenter labelPresenter;
    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_label;
    }

    @Override
    public void initView() {
        // A missing extra leaves this null, and the screen then uses the app's current token.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        showTitleView("选择感兴趣的标签");
        hideTitleLine();
        if (userInfo != null) {
            hideBackView();
        }
        setTitleRightText("完成");
        setTitleRightTextColor(getResources().getColor(R.color.color_41495a));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a save with an empty selection, so addTag is never called without tags.
                if (ids.size() == 0) {
                    ToastUtil.show("至少选择一个标签");
                    return;
                }
                showLoadingDialog();
                // In sign-up mode the user is not stored until reqSuccess, so the token has to
                // come from the extra.
                String token = userInfo != null ? userInfo.getAccess_token() : MyApplication.getInstance().getToken();
                // Joins the ids into the single tag_ids value that addTag posts.
                simplePresenter.addTag(token, StringUtil.listToString(ids));
            }
        });

        // false selects the plain picking mode. MoreLabelAdapter passes its own flag to this same
        // constructor.
        labelAdapter = new LabelAdapter(labelBeans, false);
        labelAdapter.setOnCheckedListener(new LabelAdapter.OnCheckedListener() {
            @Override
            public void onChecked(String type, NameBean nameBean) {
                // Tapping a checked tag removes its id again, so ids tracks the current checks.
                if (ids.contains(nameBean.getId())) {
                    ids.remove(nameBean.getId());
                } else {
                    ids.add(nameBean.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(labelAdapter);
    }

    @Override
    public void initPresenter() {
        labelPresenter = new LabelPresenter(this);
        simplePresenter = new SimplePresenter(this);
        // The dialog opened here is closed by either getDataSuccess or getDataError.
        showLoadingDialog();
        labelPresenter.tagList("");
    }

    @Override
    public void getDataSuccess(List<LabelBean> list) {
        dismissDialog();
        // Refills the list the adapter already holds, so notifyDataSetChanged shows the new tags
        // without a new adapter.
        labelBeans.clear();
        labelBeans.addAll(list);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String json) {
        dismissDialog();
        if (userInfo != null) {
            // 标签保存后才算完成注册，保存登录信息
            MyApplication.getInstance().setUserInfo(userInfo);
        }
        // 通知发现页刷新标签
        EventBus.getDefault().post("1");
        finish();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    //注册流程中禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In sign-up mode this swallows the first back press. Key repeats and other keys go to the
        // default handling.
        if (userInfo != null && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

package com.lannovia.milai.ui.mine.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.TaskBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.TaskPresenter;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:每日任务，完成后领取米来钻
 */
public class DailyTaskActivity extends BaseActivity implements ISimpleListView<TaskBean>, ISimpleView {

    RecyclerView recyclerTask;

    private List<TaskBean> taskList;
    private TaskAdapter taskAdapter;
    private TaskPresenter taskPresenter;
    private SimplePresenter simplePresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_daily_task;
    }

    @Override
    public void initView() {
        showTitleView("每日任务");
        recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        taskList = new ArrayList<>();
        taskAdapter = new TaskAdapter(taskList);
        recyclerTask.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TaskBean>() {
            @Override
            public void onItemClick(View view, int position, TaskBean task) {
                // 已领取的任务不能再领
                if ("1".equals(task.getIs_complete())) {
                    return;
                }
                showLoadingDialog();
                simplePresenter.obtainCoin(Integer.parseInt(task.getId()));
            }
        });
    }

    @Override
    public void initPresenter() {
        taskPresenter = new TaskPresenter(this);
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        taskPresenter.getTaskApi();
    }

    @Override
    public void getDataSuccess(List<TaskBean> list) {
        dismissDialog();
        taskList.clear();
        taskList.addAll(list);
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String json) {
        ToastUtil.show(JsonUtil.getFieldStringValue(json, "message"));
        taskPresenter.getTaskApi();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }
}

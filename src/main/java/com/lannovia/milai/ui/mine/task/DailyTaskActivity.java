/*
 * Lists the daily tasks in a vertical RecyclerView. initView creates the task list and hands it to
 * the adapter. initPresenter shows a loading dialog and asks TaskPresenter for the tasks.
 * getDataSuccess refills that same list and notifies the adapter, and each of the two callbacks
 * closes the dialog.
 */
package com.lannovia.milai.ui.mine.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.TaskBean;
import com.lannovia.milai.presenter.mine.TaskPresenter;
import com.lannovia.milai.view.ISimpleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:每日任务，完成后获得米来钻
 */
public class DailyTaskActivity extends BaseActivity implements ISimpleListView<TaskBean> {

    RecyclerView recyclerTask;

    private List<TaskBean> taskList;
    private TaskAdapter taskAdapter;
    private TaskPresenter taskPresenter;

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
    }

    @Override
    public void initPresenter() {
        taskPresenter = new TaskPresenter(this);
        showLoadingDialog();
        taskPresenter.getTaskApi();
    }

    @Override
    public void getDataSuccess(List<TaskBean> list) {
        dismissDialog();
        // Clearing before adding makes each response replace the shown tasks rather than append to
        // them; an empty response leaves the list empty.
        taskList.clear();
        taskList.addAll(list);
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }
}

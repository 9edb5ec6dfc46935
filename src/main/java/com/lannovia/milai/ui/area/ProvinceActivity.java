/*
 * Lists provinces for choosing a city. initPresenter shows a loading dialog and asks AreaPresenter
 * for the provinces. getDataSuccess or getDataError closes the dialog, and getDataSuccess also
 * refills the adapter's list. Tapping a province marks it selected, shows its name and opens
 * CityActivity with its id, its name and the isFromType value this screen was started with.
 */
package com.lannovia.milai.ui.area;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.other.AreaPresenter;
import com.lannovia.milai.view.ISimpleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class ProvinceActivity extends BaseActivity implements ISimpleListView<NameBean> {

    RelativeLayout relative;
    TextView tvAddress;
    RecyclerView recyclerArea;

    private AreaPresenter areaPresenter;
    private List<NameBean> nameBeans;
    private AreaAdapter areaAdapter;
    /**
     * Read from the launching intent, 0 when absent. A value of 3 hides the current-address panel.
     */
    private int isFromType;

    @Override
    public int initLayout() {
        return R.layout.activity_area;
    }

    @Override
    public void initPresenter() {
        areaPresenter = new AreaPresenter(this);
        showLoadingDialog();
        areaPresenter.getProvince();
    }

    @Override
    public void initView() {
        isFromType = getIntent().getIntExtra("isFromType", 0);
        if (isFromType == 3) {
            relative.setVisibility(View.GONE);
        }
        showTitleView("选择城市");
        tvAddress.setText(Constant.ADDRESS_PROVINCE + " " + Constant.ADDRESS_CITY);
        recyclerArea.setLayoutManager(new LinearLayoutManager(this));
        nameBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(nameBeans, true);
        recyclerArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NameBean>() {
            @Override
            public void onItemClick(View view, int pos, NameBean nameBean) {
                areaAdapter.setSelectPosition(pos);
                tvAddress.setText(nameBean.getName());
                // The province id is parsed from its string form, so a non-numeric id throws
                // NumberFormatException.
                startActivity(new Intent(ProvinceActivity.this, CityActivity.class)
                        .putExtra("province_id",Integer.parseInt(nameBean.getId()))
                        .putExtra("province",nameBean.getName())
                        .putExtra("isFromType",isFromType));
            }
        });
    }

    @Override
    public void getDataSuccess(List<NameBean> data) {
        dismissDialog();
        // Refilled in place because the adapter holds this same list object.
        nameBeans.clear();
        nameBeans.addAll(data);
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        // On failure the list keeps its previous contents.
        dismissDialog();
    }
}

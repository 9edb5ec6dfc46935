/*
 * Lets the user pick a district within a city chosen on an earlier screen, then hands the full
 * selection on to the drill confirmation screen. The province and city ids and names arrive as
 * intent extras, and the city id drives the area list request. Tapping a row records that area's
 * name and id and highlights it. Save only proceeds once an area has been picked.
 */
package com.lannovia.milai.ui.area;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.other.AreaPresenter;
import com.lannovia.milai.ui.mine.drill.DrillConfirmActivity;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择
 */
public class AreaActivity extends BaseActivity implements ISimpleListView<NameBean> {

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_area)
    RecyclerView recyclerArea;

    private AreaPresenter areaPresenter;

    private AreaAdapter areaAdapter;
    private List<NameBean> nameBeans;

    /**
     * Missing extras leave the ids at 0 and the names null.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String province;
    private String city;
    private String area;

    @Override
    public int initLayout() {
        return R.layout.activity_area;
    }

    @Override
    public void initView() {
        province_id = getIntent().getIntExtra("province_id", 0);
        province = getIntent().getStringExtra("province");

        city_id = getIntent().getIntExtra("city_id", 0);
        city = getIntent().getStringExtra("city");

        // This screen reuses the shared activity_area layout but hides its relative layout block.
        relative.setVisibility(View.GONE);
        showTitleView("选择区域");
        setTitleRightText("保存");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // area stays null until a row is tapped, so Save is refused until then.
                if (area == null) {
                    ToastUtil.show("请选择区域");
                    return;
                }
                // The address is plain concatenation: province "P", city "C" and area "A" give
                // "PCA". CLEAR_TOP returns to a DrillConfirmActivity already in the back stack,
                // finishing the screens above it, rather than stacking a new one.
                startActivity(new Intent(AreaActivity.this, DrillConfirmActivity.class)
                        .putExtra("address", province + city + area)
                        .putExtra("province_id", province_id)
                        .putExtra("city_id", city_id)
                        .putExtra("area_id", area_id)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        recyclerArea.setLayoutManager(new LinearLayoutManager(this));
        nameBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(nameBeans, false);
        recyclerArea.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NameBean>() {
            @Override
            public void onItemClick(View view, int position, NameBean model) {
                area = model.getName();
                // The row id must be a decimal integer string or parseInt throws.
                area_id = Integer.parseInt(model.getId());
                areaAdapter.setSelectPosition(position);
            }
        });
    }

    @Override
    public void initPresenter() {
        areaPresenter = new AreaPresenter(this);

        // The dialog opened here is closed by both getDataSuccess and getDataError.
        showLoadingDialog();
        areaPresenter.getArea(city_id);
    }

    @Override
    public void getDataSuccess(List<NameBean> list) {
        dismissDialog();
        // Refills the list in place because the adapter was built on this same list instance.
        nameBeans.clear();
        nameBeans.addAll(list);
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }
}

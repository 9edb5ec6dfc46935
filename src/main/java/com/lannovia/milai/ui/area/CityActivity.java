/*
 * Lets the user pick a city in a given province, and isFromType decides what happens next. In mode
 * 3 there is no Save text, and tapping a city goes straight on to AreaActivity with the province
 * and city. In modes 1 and 2 a tap only records the city. Save then writes province and city into
 * the shared Constant fields and returns to MainActivity or PositioningActivity. The header text
 * follows the choice: first the province, then the province plus the city.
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
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.other.AreaPresenter;
import com.lannovia.milai.ui.MainActivity;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.ISimpleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CityActivity extends BaseActivity implements ISimpleListView<NameBean> {

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_area)
    RecyclerView recyclerArea;

    private AreaPresenter areaPresenter;

    private AreaAdapter areaAdapter;
    private List<NameBean> nameBeans;

    private int province_id;
    private String province;
    private String city;

    /**
     * 0 when the extra is absent; for any value other than 1, 2 or 3, Save stores the address but
     * opens nothing.
     */
    private int isFromType;

    @Override
    public int initLayout() {
        return R.layout.activity_area;
    }

    @Override
    public void initView() {
        province_id = getIntent().getIntExtra("province_id", 0);
        province = getIntent().getStringExtra("province");
        isFromType = getIntent().getIntExtra("isFromType", 0);

        // Mode 3 hides the relative block and sets no Save text, though the click handler below is
        // still installed.
        if (isFromType == 3) {
            relative.setVisibility(View.GONE);
        } else {
            setTitleRightText("保存");
        }
        showTitleView("选择城市");
        setTitleRightTextColor(getResources().getColor(R.color.color_74bdf6));
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (city == null) {
                    ToastUtil.show("请选择城市");
                    return;
                }
                // Kept in shared static fields, so code that reads Constant later sees this choice
                // after the activity is gone.
                Constant.ADDRESS_PROVINCE = province;
                Constant.ADDRESS_CITY = city;
                switch (isFromType) {
                    case 1:
                        // CLEAR_TOP brings an existing instance back to the top, finishing the
                        // screens above it, rather than stacking a new one.
                        startActivity(new Intent(CityActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;
                    case 2:
                        startActivity(new Intent(CityActivity.this, PositioningActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;
                }
            }
        });

        recyclerArea.setLayoutManager(new LinearLayoutManager(this));
        nameBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(nameBeans, false);
        recyclerArea.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NameBean>() {
            @Override
            public void onItemClick(View view, int position, NameBean model) {
                city = model.getName();
                areaAdapter.setSelectPosition(position);
                // Example: province "P" and city "C" show as "P C"; before any tap the header
                // shows just the province.
                tvAddress.setText(province + " " + city);
                if (isFromType == 3) {
                    // The city id must be a decimal integer string or parseInt throws. Both names
                    // travel along because the area screen's Save builds the address from them.
                    startActivity(new Intent(CityActivity.this, AreaActivity.class)
                            .putExtra("province_id", province_id)
                            .putExtra("province", province)
                            .putExtra("city_id", Integer.parseInt(model.getId()))
                            .putExtra("city", city));
                }
            }
        });
        tvAddress.setText(province);
    }

    @Override
    public void initPresenter() {
        areaPresenter = new AreaPresenter(this);

        // Closed again by getDataSuccess or getDataError.
        showLoadingDialog();
        areaPresenter.getCity(province_id);
    }

    @Override
    public void getDataSuccess(List<NameBean> list) {
        dismissDialog();
        nameBeans.clear();
        nameBeans.addAll(list);
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }
}

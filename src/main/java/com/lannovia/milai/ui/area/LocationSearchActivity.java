/*
 * Lets the user search points of interest by keyword inside the city held in Constant.ADDRESS_CITY
 * and pick one to hand back to the caller. initView must run before any search, because it builds
 * the list, its adapter and the PoiSearch with its listener, and cityPoiSearch and the result
 * callback all use them. A click on the search image reads the trimmed keyword and starts a city
 * search. The listener then replaces the shown list with the results. Tapping a result puts its
 * city, latitude, longitude and address into an Intent, sets it as the result and closes the
 * screen.
 */
package com.lannovia.milai.ui.area;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位搜索
 */
public class LocationSearchActivity extends BaseActivity {

    EditText editSearch;
    XRecyclerView recyclerAddress;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps working on the same list object.
     */
    private List<PoiInfo> poiInfoList;
    private LocationAdapter locationAdapter;

    private PoiSearch poiSearch;
    private OnGetPoiSearchResultListener poiListener;
    /**
     * One option object serves every search. cityPoiSearch overwrites its city and keyword before
     * each request.
     */
    private PoiCitySearchOption poiCitySearchOption;

    @Override
    public int initLayout() {
        return R.layout.activity_location_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        poiInfoList = new ArrayList<>();
        locationAdapter = new LocationAdapter(poiInfoList);
        recyclerAddress.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PoiInfo>() {
            @Override
            public void onItemClick(View view, int pos, PoiInfo info) {
                Intent intent = new Intent();
                intent.putExtra("cityName", info.getCity());
                intent.putExtra("latitude",info.getLocation().latitude);
                intent.putExtra("longitude",info.getLocation().longitude);
                intent.putExtra("address",info.getAddress());
                // -1 is the value of Activity.RESULT_OK, which PositioningActivity checks before
                // it reads these extras.
                setResult(-1, intent);
                onBackPressed();
            }
        });

        poiSearch = PoiSearch.newInstance();
        poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null POI list empties the shown list rather than leaving the results of the
                // previous search visible.
                if (poiResult.getAllPoi() != null) {
                    poiInfoList.clear();
                    poiInfoList.addAll(poiResult.getAllPoi());
                    locationAdapter.notifyDataSetChanged();
                } else {
                    poiInfoList.clear();
                    locationAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        poiCitySearchOption = new PoiCitySearchOption();
    }

    //搜索城市内兴趣点
    private void cityPoiSearch(String searchKey) {
        // The city is read again on every search, so the current value of Constant.ADDRESS_CITY
        // applies to each query.
        poiCitySearchOption.city(Constant.ADDRESS_CITY);
        poiCitySearchOption.keyword(searchKey);
        poiSearch.searchInCity(poiCitySearchOption);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.image_search://搜索
                String key = editSearch.getText().toString().trim();
                // An empty or whitespace-only keyword starts no search.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                cityPoiSearch(key);
                break;
        }
    }
}

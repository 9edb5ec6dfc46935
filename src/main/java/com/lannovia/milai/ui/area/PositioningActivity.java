/*
 * Shows the device's position on a Baidu map and checks whether it lies in the city held in
 * Constant.ADDRESS_CITY. initView sets up the map, starts a LocationClient whose
 * MyLocationListener stores cityCode and cityName, and prepares a GeoCoder. Each fix or picked
 * search result switches between the empty view and the address panel. When the panel shows,
 * setLocationData centers the map. onResume and onActivityResult repeat the city check against the
 * stored cityName, and the lifecycle methods drive the map view and release the geocoder and
 * client.
 */
package com.lannovia.milai.ui.area;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.ToastUtil;

/**
 * 百度定位
 */
public class PositioningActivity extends BaseActivity {

    TextView btnAddress;
    EditText editSearch;
    TextView tvAddress;
    RelativeLayout relativeAddress;
    View empty;
    ImageView iconEmpty;
    TextView tvTitle;
    MapView mapView;

    //定位相关声明
    private LocationClient mLocClient;
    private MyLocationListener myListener;
    private BaiduMap baiduMap;

    // 地址转换相关声明
    private GeoCoder mSearch;
    private LatLng latLng;

    /**
     * Both come from the latest location fix. cityName starts non-null so onResume can compare
     * before the first fix, and it becomes null only if a fix reports no city.
     */
    private String cityCode;
    private String cityName = "";

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                // isFromType 2 goes to ProvinceActivity, which forwards it to CityActivity.
                startActivity(new Intent(PositioningActivity.this, ProvinceActivity.class).putExtra("isFromType", 2));
                break;
            case R.id.btn_search:
            case R.id.btn_intent:
                // The picked place comes back through onActivityResult.
                startActivityForResult(new Intent(PositioningActivity.this,LocationSearchActivity.class),2000);
                break;
            case R.id.btn_refresh:
                // The loading dialog is closed in onReceiveLocation when the restarted client
                // delivers a fix.
                showLoadingDialog();
                mLocClient.restart();
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_positioning;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        showTitleView("定位");
        hideTitleLine();

        iconEmpty.setImageResource(R.mipmap.empty_location);
        tvTitle.setText("当前所在位置未在所选城市");

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_red);
        // NORMAL mode with direction enabled draws the red icon at the point passed to
        // setMyLocationData.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon);
        baiduMap.setMyLocationConfiguration(configuration);

        mLocClient = new LocationClient(this);
        myListener = new MyLocationListener();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // The fix's latitude and longitude are passed to the map unchanged in the requested bd09ll
        // coordinates.
        option.setCoorType("bd09ll");            // 设置坐标类型
        option.setNeedDeviceDirect(true);        // 需要设备方向
        option.setIsNeedAddress(true);          // 设置详细地址
        // The address and the location description are requested because onReceiveLocation builds
        // the shown text from the district, the street and the description.
        option.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        initPoi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // Refreshed on each resume, so the button reflects the constant's value when another
        // screen returns.
        btnAddress.setText(Constant.ADDRESS_CITY);
        // With a null cityName, the visibility stays as onReceiveLocation last set it.
        if (cityName == null) {
            return;
        }
        // This is a substring test, so a located city name with extra text around the configured
        // city still counts as a match.
        if (!cityName.contains(Constant.ADDRESS_CITY)) {
            empty.setVisibility(View.VISIBLE);
            relativeAddress.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            relativeAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 初始化地址转化模块
     */
    private void initPoi() {
        mSearch = GeoCoder.newInstance();        // 新建
        // 设置地理编码检索监听者
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A forward geocode result becomes a reverse geocode request at the found
                // location. Null or failed results are ignored.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .newVersion(0)
                        .location(result.getLocation()));
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                Log.d("cityCode",result.getCityCode()+"");
                // The reverse result's numeric city code is compared as a string with the code
                // from the last fix. A different city shows a toast and leaves the map unchanged.
                if (!cityCode.equals(String.valueOf(result.getCityCode()))) {
                    ToastUtil.show("您搜索的地址不在当前城市");
                    return;
                }
                setLocationData(result.getLocation().latitude, result.getLocation().longitude, result.getAddress());
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);    // 设置地址的监听
    }

    private void setLocationData(double latitude, double longitude, String address) {
        // 设置定位参数
        MyLocationData locationData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        tvAddress.setText(address);
        baiduMap.setMyLocationData(locationData);
        latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(19f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Every fix closes the loading dialog, whether it came from start or from restart.
            dismissDialog();
            cityCode = bdLocation.getCityCode();
            cityName = bdLocation.getCity();
            Log.d("cityCode",cityCode+"");
            Log.d("cityCode",cityName+"");
            if (cityName == null || !cityName.contains(Constant.ADDRESS_CITY)) {
                empty.setVisibility(View.VISIBLE);
                relativeAddress.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                relativeAddress.setVisibility(View.VISIBLE);
            }

            // The shown address joins district, street and location description with no
            // separators.
            setLocationData(bdLocation.getLatitude(),bdLocation.getLongitude(),bdLocation.getDistrict()+bdLocation.getStreet()+bdLocation.getLocationDescribe());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns without touching the views.
        if (resultCode != RESULT_OK){
            return;
        }

        String city = data.getStringExtra("cityName");
        double latitude = data.getDoubleExtra("latitude",0.00);
        double longitude = data.getDoubleExtra("longitude",0.00);
        String address = data.getStringExtra("address");

        // Unlike onResume, this is an exact match against the located cityName. The coordinates
        // default to 0.0 when absent but are used only when the cities match.
        if(!city.equals(cityName)){
            empty.setVisibility(View.VISIBLE);
            relativeAddress.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.GONE);
            relativeAddress.setVisibility(View.VISIBLE);
            setLocationData(latitude,longitude,address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map, the geocoder and the location client are released together with the activity.
        mapView.onDestroy();
        mSearch.destroy();
        mLocClient.stop();
    }
}

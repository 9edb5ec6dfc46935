// Stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi, not served): searchInCity finds the
// places of stubs/resources/baidu/places.json in that city ("杭州" or "杭州市") whose name or address
// holds the keyword, and reports them on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.city.isEmpty()
                || option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (place.city.startsWith(option.city) || option.city.startsWith(place.city)) {
                if (place.name.contains(option.keyword) || place.address.contains(option.keyword)) {
                    found.add(new PoiInfo(place.name, place.address, place.city, new LatLng(place.lat, place.lng)));
                }
            }
        }
        final PoiResult result = new PoiResult(found.isEmpty() ? null : found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}

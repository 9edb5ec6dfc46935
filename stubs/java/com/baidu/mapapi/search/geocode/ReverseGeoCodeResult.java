// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (com.baidu.mapapi, not served).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    /**
     * This holds only the location, address and city code, while the real result also lists nearby
     * places and address details.
     */
    final LatLng location;
    final String address;
    final int cityCode;

    ReverseGeoCodeResult(LatLng location, String address, int cityCode) {
        this.location = location;
        this.address = address;
        this.cityCode = cityCode;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public int getCityCode() {
        return cityCode;
    }
}

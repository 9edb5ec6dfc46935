// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi, not served): reverse geocoding
// answers with the nearest place of stubs/resources/baidu/places.json, on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        Places.Place place = Places.nearest(option.location.latitude, option.location.longitude);
        // The result always carries NO_ERROR because this lookup cannot fail, while the real
        // service can report errors such as finding no result.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, place.address, place.cityCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}

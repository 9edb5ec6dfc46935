// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served). The device's
// position is the setting "location" of stubs/resources/baidu/places.json (coordinates in bd09ll); each
// start() or restart() reports it once to the listeners on the main thread. Address and description
// are filled only when the option asks for them.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void restart() {
        stop();
        start();
    }

    private BDLocation locate() {
        Places.Place place = Places.location();
        BDLocation location = new BDLocation();
        location.latitude = place.lat;
        location.longitude = place.lng;
        if (option.needAddress) {
            location.province = place.province;
            location.city = place.city;
            location.district = place.district;
            location.cityCode = String.valueOf(place.cityCode);
            location.street = place.street;
        }
        if (option.needLocationDescribe) {
            location.locationDescribe = "在" + place.name + "附近";
        }
        return location;
    }
}

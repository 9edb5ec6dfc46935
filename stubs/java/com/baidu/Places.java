// Part of the stand-ins for the Baidu location and search SDKs (not served): the small places data
// file stubs/resources/baidu/places.json that location, reverse geocoding and POI search read. Its
// "location" names the place where this device is.
package com.baidu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Okio;

public final class Places {
    public static final class Place {
        public final String name, province, city, district, street, address;
        public final int cityCode;
        public final double lat, lng;

        Place(JSONObject o) throws JSONException {
            name = o.getString("name");
            province = o.getString("province");
            city = o.getString("city");
            district = o.getString("district");
            street = o.getString("street");
            address = o.getString("address");
            cityCode = o.getInt("city_code");
            lat = o.getDouble("lat");
            lng = o.getDouble("lng");
        }
    }

    private static List<Place> places;
    private static Place location;

    private Places() {
    }

    private static synchronized void load() {
        if (places != null) {
            return;
        }
        try (InputStream in = Places.class.getClassLoader().getResourceAsStream("baidu/places.json")) {
            JSONObject json = new JSONObject(Okio.buffer(Okio.source(in)).readUtf8());
            JSONArray array = json.getJSONArray("places");
            List<Place> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Place place = new Place(array.getJSONObject(i));
                list.add(place);
                if (place.name.equals(json.getString("location"))) {
                    location = place;
                }
            }
            places = Collections.unmodifiableList(list);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("baidu/places.json", e);
        }
    }

    public static List<Place> all() {
        load();
        return places;
    }

    /**
     * The place where this device is.
     */
    public static Place location() {
        load();
        return location;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        double cos = Math.cos(Math.toRadians(lat));
        for (Place place : all()) {
            double dLat = place.lat - lat;
            double dLng = (place.lng - lng) * cos;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}

// Stand-in for the Baidu map SDK's MyLocationData (com.baidu.mapapi, not served): where the map
// marks "me".
package com.baidu.mapapi.map;

public class MyLocationData {
    public static class Builder {
        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}

// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi, not served): no map renderer is here,
// so it shows a plain coloured area with the word "地图"; its BaiduMap keeps what the screen sets.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MapView extends TextView {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#D6E9D8"));
        setTextColor(Color.parseColor("#4A6B4F"));
        setGravity(Gravity.CENTER);
        setText("地图");
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

package com.lannovia.milai.ui.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void placeSearchListsPlacesOfTheCity() {
        Constant.ADDRESS_CITY = "杭州";
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_search)).setText("公园");
        activity.findViewById(R.id.image_search).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_address);
        assertTrue(texts(list).contains("杭州儿童公园|浙江省杭州市西湖区虎跑路|"));
    }
}

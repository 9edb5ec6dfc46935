package com.lannovia.milai.scratch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lannovia.milai.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTest {
    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    static java.util.Map<String, Bitmap> SHOTS = new java.util.HashMap<>();

    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 40; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        SHOTS.put(name, b);
        try (FileOutputStream out = new FileOutputStream("target/shot-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    <T extends Activity> void go(Class<T> c, Intent i, String name) throws Exception {
        if (i == null) i = new Intent(RuntimeEnvironment.getApplication(), c);
        T a = Robolectric.buildActivity(c, i).setup().get();
        shot(a, name);
    }

    @Test
    public void shots() throws Exception {
        String which = System.getProperty("shots", "");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String n : which.split(",")) {
            if (n.isEmpty()) continue;
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.lannovia.milai.ui.mine." + n);
            go(c, null, n.substring(n.lastIndexOf('.') + 1));
            names.add(n.substring(n.lastIndexOf('.') + 1));
        }
        tile(names);
    }

    static void tile(java.util.List<String> names) throws Exception {
        for (int k = 0; k < names.size(); k += 4) {
            Bitmap out = Bitmap.createBitmap(1440, 640, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(out);
            for (int j = 0; j < 4 && k + j < names.size(); j++) {
                Bitmap b = SHOTS.get(names.get(k + j));
                c.drawBitmap(b, null, new android.graphics.Rect(j * 360, 0, j * 360 + 360, 640), null);
            }
            try (FileOutputStream o = new FileOutputStream("target/tile" + (k / 4) + ".png")) {
                out.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
    }
}

package com.lannovia.milai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, for the README (runs only when asked: mvn -q test -Dtest=StartApp):
 * the API server's stand-in, then the launcher activity that the manifest declares; the user agrees
 * to the privacy policy and allows location. Writes a screenshot of each screen shown to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before launch, so the splash screen's first requests already get answers.
        ApiStandIn.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so no permission request interrupts the run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = launch();
        // The consent dialog that the splash shows at launch.
        Dialog consent = ShadowDialog.getLatestDialog();
        shot(splash, "1-consent.png");
        consent.findViewById(R.id.btn_agree).performClick();
        // Robolectric only records the started activity, so it is built here by hand from the same
        // intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Gives the main screen three seconds of replies and delayed work before the shot.
        settle(3);
        shot(main, "2-find.png");
        // Runs main-looper work due within the next second, then takes a further shot.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        shot(main, "3-update.png");
    }

    /** The activity that the manifest declares as MAIN / LAUNCHER, started as the launcher starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this app's package, so only its own launcher activity resolves.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The flag a launcher adds when it starts an app.
        intent.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets replies arrive and delayed work run for this many seconds of app time. */
    private static void settle(int seconds) throws InterruptedException {
        // seconds times 10 rounds of 100 ms, so 3 gives 30 rounds. The real sleep lets io threads
        // post their replies.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /** The activity's window, and the dialog shown last (if showing) over it, as a PNG. */
    public static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Relies on the decor view already being laid out, which setup() has done.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 128 of 255, about half.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // Centers the dialog: a 720 px root and a 600 px dialog shift it by 60 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File dir = new File("target/start");
        // A directory that already exists is fine; the result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

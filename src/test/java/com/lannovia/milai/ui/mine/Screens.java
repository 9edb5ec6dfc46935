package com.lannovia.milai.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the mine screens' tests share: start a screen as the app does, read it, tap it. */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that this one started, built from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(intent, type);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** "" while another dialog (e.g. the loading one) is still the newest. */
    public static String text(android.app.Dialog d, int id) {
        View v = d == null ? null : d.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void titleRight(BaseActivity a) {
        click(a.getTitleRightTextView());
    }

    /** The row view at this adapter position of a list (XRecyclerView: its own header row is 0). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes a sliding row to the left and holds still before lifting, so that its delete button shows. */
    public static void slideOpen(View sliding) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = sliding.getHeight() / 2f;
        int x = sliding.getWidth() - 10;
        int[] actions = {0, 2, 2, 2, 2, 2, 2, 2, 1};
        for (int i = 0; i < actions.length; i++) {
            // the last move and the lift come after a pause: no fling
            long time = i < 7 ? t + i * 10 : t + 400 + i;
            sliding.dispatchTouchEvent(android.view.MotionEvent.obtain(t, time, actions[i], x - Math.min(i, 6) * 40, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest record of a collection the API stand-in holds (orders, exchanges …). */
    public static com.google.gson.JsonObject newest(String collection) {
        com.google.gson.JsonArray all = com.lannovia.milai.ApiStandIn.state().getAsJsonArray(collection);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Taps a button (R.id.btn_one / btn_two …) of the dialog shown last. */
    public static void dialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Picks the row of this name in the open SelectDialog and confirms. */
    public static void select(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.wheel);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        click(dialog.findViewById(R.id.btn_confirm));
    }
}

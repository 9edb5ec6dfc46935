package com.lannovia.milai.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** What the mine screens' tests share: start a screen as the app does, read it, tap it. */
public final class Screens {

    private Screens() {
    }

    /**
     * setup() takes the screen through create, start and resume and makes it visible.
     */
    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An intent from the application context, as the app starts these screens.
     */
    public static <T extends Activity> T open(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    /** The screen that this one started, built from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The start may follow an async call, so wait for it. peek leaves the intent for
        // getNextStartedActivity.
        ApiStandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If a different screen was started, the test fails and names the class that was started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(intent, type);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A text of the dialog; "" when it has no such view (the loading dialog). */
    public static String text(Dialog d, int id) {
        View v = d.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void click(View view) {
        view.performClick();
        // Without idling, the next click is swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void titleRight(BaseActivity a) {
        click(a.getTitleRightTextView());
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The row at this adapter position (XRecyclerView: its refresh header is 0). */
    public static View row(RecyclerView list, int position) {
        // Posted adapter updates are applied first. Nothing lays the list out by itself, so it is
        // measured at screen width and up to 4000 px tall. A position below that height has no
        // view holder, and itemView then throws.
        shadowOf(Looper.getMainLooper()).idle();
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes a sliding row open. */
    public static void slideOpen(View sliding) {
        // Starts 10 px from the right edge and moves 6 × 40 = 240 px to the left.
        drag(sliding, sliding.getWidth() - 10, sliding.getHeight() / 2f, -40, 0);
    }

    /** Drags a list up by about its height, as a user scrolls it. */
    public static void dragUp(View list) {
        // Six steps of height / 7 move the list up by 6/7 of its height.
        drag(list, list.getWidth() / 2f, list.getHeight() - 10, 0, -list.getHeight() / 7f);
    }

    /** Six moves by (dx, dy) from (x, y), holding still before lifting (no fling). */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // 0 is ACTION_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP: one down, seven moves and one up.
        int[] actions = {0, 2, 2, 2, 2, 2, 2, 2, 1};
        for (int i = 0; i < actions.length; i++) {
            // Events 0 to 6 are 10 ms apart. Events 7 and 8 come at t+407 and t+408 at the same
            // point as event 6, and that still 400 ms gives no fling velocity.
            view.dispatchTouchEvent(MotionEvent.obtain(t, i < 7 ? t + i * 10 : t + 400 + i, actions[i],
                    x + Math.min(i, 6) * dx, y + Math.min(i, 6) * dy, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static JsonObject newest(String collection) {
        JsonArray all = ApiStandIn.state().getAsJsonArray(collection);
        // The last entry added. It fails when the collection is empty or absent.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    public static JsonObject user(int index) {
        return ApiStandIn.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    public static void dialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Waits for the SelectDialog, picks the row of this name and confirms. */
    public static void select(String name) {
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lannovia.milai.widget.wheel.SelectDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.wheel);
        // The name must be one of the wheel's displayed values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        click(dialog.findViewById(R.id.btn_confirm));
    }
}

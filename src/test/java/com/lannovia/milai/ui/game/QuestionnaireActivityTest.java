/*
 * Drives QuestionnaireActivity for a level id given as the "id" extra. start logs in, builds the
 * screen and waits for the three tag rows. grade taps a star checkbox in one row, and confirm taps
 * the confirm button and runs the main looper. The server state's "questionnaires" key shows
 * whether a submission was stored. A full submission must produce the result dialog and then
 * LabelActivity. For a level the user has not finished, the submission is refused with a toast and
 * nothing is stored.
 */
package com.lannovia.milai.ui.game;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.login.LabelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The questionnaire after a finished level (seeded user 4 has finished level 3): every tag graded
 * with the stars, the grades are saved, the result card shows, and closing it goes on to the
 * labels.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    /**
     * Both fields are assigned by start, so every test must call it first.
     */
    private QuestionnaireActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    private void start(String phone, int level) {
        ApiStandIn.login(phone);
        activity = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent().putExtra("id", level)).setup().get();
        list = activity.findViewById(R.id.recycler_score);
        // The screen is ready once one row per tag, three in total, is attached.
        ApiStandIn.waitFor(() -> list.getChildCount() == 3);
    }

    private void grade(int row, int star) {
        // Star n maps to ids[n - 1], e.g. grade(0, 4) taps check_four in the first row. A star
        // outside 1..5 throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.check_one, R.id.check_two, R.id.check_three, R.id.check_four, R.id.check_five};
        list.getChildAt(row).findViewById(ids[star - 1]).performClick();
    }

    private void confirm() {
        activity.findViewById(R.id.btn_confirm).performClick();
        // Runs the posted work from the tap, such as a toast or a request dispatch.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savesTheGradesAndGoesOnToTheLabels() {
        start("13800138003", 3);
        assertEquals("情绪表达", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        grade(0, 4);
        grade(1, 2);
        // After tapping four, check_four is checked and check_five is not.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.check_four)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check_five)).isChecked());
        confirm(); // a tag is still ungraded: nothing is sent
        // The key exists only after a stored submission, so it stays absent while a row is
        // ungraded.
        assertFalse(ApiStandIn.state().has("questionnaires"));

        grade(2, 5);
        confirm();
        ApiStandIn.waitFor(() -> ApiStandIn.state().has("questionnaires"));
        // Options are stored in row order, so index i matches grade(i, ...).
        JsonArray options = ApiStandIn.state().getAsJsonArray("questionnaires").get(0).getAsJsonObject().getAsJsonArray("options");
        int[] expected = {4, 2, 5};
        for (int i = 0; i < 3; i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            // Rows 0, 1 and 2 carry classification ids 7, 8 and 9. Each option also holds level 3
            // and the star given to its row.
            assertEquals(7 + i, o.get("classification_id").getAsInt());
            assertEquals(3, o.get("shaoguan_id").getAsInt());
            assertEquals(expected[i], o.get("score_grade").getAsInt());
        }

        // The result dialog is recognised by its btn_share, unlike any earlier dialog.
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_share) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.tv_title)).getText().toString().contains("解锁了2个育儿锦囊和2个早教秘籍"));
        result.findViewById(R.id.btn_close).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), next.getComponent().getClassName());
        // Closing the result card starts LabelActivity with isGame set to true.
        assertTrue(next.getBooleanExtra("isGame", false));
    }

    @Test
    public void aLevelNotYetDoneIsRefused() {
        start(ApiStandIn.DEMO_PHONE, 1);
        for (int i = 0; i < 3; i++) {
            // Every tag is graded, so the refusal below comes from the server, not from the
            // screen's own check.
            grade(i, 5);
        }
        confirm();
        ApiStandIn.waitFor(() -> "请先完成本关的锦囊和秘籍".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ApiStandIn.state().has("questionnaires"));
        // The latest dialog has no btn_share, so no result card was shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share) == null);
    }
}

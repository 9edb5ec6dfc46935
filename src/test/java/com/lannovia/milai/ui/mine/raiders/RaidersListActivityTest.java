package com.lannovia.milai.ui.mine.raiders;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.ViewTexts;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1500dp qualifier gives a tall screen, so more rows and tiles are laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class RaidersListActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Taps the add tile and picks one picture from the album. */
    private static void pickImage(ReleaseRaidersActivity release) {
        ((RecyclerView) release.findViewById(R.id.recycler_image)).getChildAt(0).performClick();
        // The album choice starts an activity for result, which is taken here and answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        Uri image = Uri.parse("content://media/external/images/media/9");
        // The content resolver will hand out these three bytes when the app reads the picked URI.
        shadowOf(release.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The result goes back to the release screen as if the user had chosen the picture.
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void releasingOneWithTextAnImageAndLabelsAddsItToTheList() {
        // the raiders of a kit, as its detail screen opens them
        ActivityController<RaidersListActivity> controller = Robolectric.buildActivity(RaidersListActivity.class,
                new Intent().putExtra("resourceId", 8).putExtra("isCenter", 0)).setup();
        // The list is opened with resource 8 and isCenter 0, the extras the detail screen sends.
        RaidersListActivity list = controller.get();
        View rows = list.findViewById(R.id.recycler_raiders);
        ApiStandIn.waitFor(() -> ViewTexts.of(rows, R.id.tv_content).size() == 1);
        assertTrue(ViewTexts.of(rows, R.id.tv_content).get(0).startsWith("第一次喂米粉"));

        list.findViewById(R.id.btn_release).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Built from the started intent, so the release screen receives resource 8.
        ReleaseRaidersActivity release = Robolectric.buildActivity(ReleaseRaidersActivity.class, intent).setup().get();
        FlowLayout labels = release.findViewById(R.id.flow_label);
        ApiStandIn.waitFor(() -> labels.getChildCount() == 2);
        assertEquals(Arrays.asList("#喂养", "#辅食"), ViewTexts.of(labels, View.NO_ID));
        ((CheckBox) labels.getChildAt(1)).setChecked(true);
        ((EditText) release.findViewById(R.id.edit_content)).setText("米粉先从一勺开始");
        // The counter counts the typed characters: the 8 characters entered against a limit of
        // 300.
        assertEquals("8/300", ((TextView) release.findViewById(R.id.tv_number)).getText().toString());

        RecyclerView images = release.findViewById(R.id.recycler_image);
        pickImage(release);
        // The adapter now holds the picked picture and the add tile.
        assertEquals(2, images.getAdapter().getItemCount());

        release.findViewById(R.id.btn_release).performClick();
        // The seeded list has 5 raiders, so a sixth entry at index 5 is the new post.
        ApiStandIn.waitFor(() -> ApiStandIn.state().getAsJsonArray("raiders").size() == 6);
        JsonObject added = ApiStandIn.state().getAsJsonArray("raiders").get(5).getAsJsonObject();
        assertEquals("米粉先从一勺开始", added.get("content").getAsString());
        assertEquals(1, added.getAsJsonArray("images").size());
        // The second label, the one checked, is stored as id "11".
        assertEquals(Arrays.asList("11"), Arrays.asList(added.getAsJsonArray("label_ids").get(0).getAsString()));
        // The resource id reaches the post from the intent extra.
        assertEquals("8", added.get("resource_id").getAsString());

        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) instanceof TextView
                && "发布成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_close).performClick();
        // Closing the success dialog finishes the release screen.
        assertTrue(release.isFinishing());
        // Pausing and resuming the list screen makes it reload, and the new raider then comes
        // first.
        controller.pause().resume();
        ApiStandIn.waitFor(() -> ViewTexts.of(rows, R.id.tv_content).size() == 2);
        assertEquals("米粉先从一勺开始", ViewTexts.of(rows, R.id.tv_content).get(0));
    }

    @Test
    public void aRaiderNeedsTextAndALabelAlsoWhenTheLabelsCouldNotLoad() {
        // a log-in elsewhere: the app's token is refused, so no label comes
        ApiStandIn.loginElsewhere();
        ReleaseRaidersActivity release = Robolectric.buildActivity(ReleaseRaidersActivity.class,
                new Intent().putExtra("resourceId", 8)).setup().get();
        // Waits until the refused label request has made the app start another screen.
        ApiStandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // With empty text, posting is blocked by a toast asking for text.
        release.findViewById(R.id.btn_release).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写攻略", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.edit_content)).setText("米粉先从一勺开始");
        release.findViewById(R.id.btn_release).performClick();
        ShadowLooper.idleMainLooper();
        // With text but no label, posting is blocked again; no label could be chosen since none
        // loaded.
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FlowLayout) release.findViewById(R.id.flow_label)).getChildCount());
    }

    @Test
    public void aFailedPostCanBeSentAgainWithItsPicture() {
        ReleaseRaidersActivity release = Robolectric.buildActivity(ReleaseRaidersActivity.class,
                new Intent().putExtra("resourceId", 8)).setup().get();
        FlowLayout labels = release.findViewById(R.id.flow_label);
        ApiStandIn.waitFor(() -> labels.getChildCount() == 2);
        ((CheckBox) labels.getChildAt(1)).setChecked(true);
        ((EditText) release.findViewById(R.id.edit_content)).setText("米粉先从一勺开始");
        pickImage(release);

        // the picture uploads but the post is refused (a log-in elsewhere); the user logs in again
        // and taps post once more
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ApiStandIn.loginElsewhere();
        release.findViewById(R.id.btn_release).performClick();
        // The refused post starts another screen, which marks the failure.
        ApiStandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        release.findViewById(R.id.btn_release).performClick();
        // The second post succeeds and keeps the picture, so the new raider has one image.
        ApiStandIn.waitFor(() -> ApiStandIn.state().getAsJsonArray("raiders").size() == 6);
        assertEquals(1, ApiStandIn.state().getAsJsonArray("raiders").get(5).getAsJsonObject().getAsJsonArray("images").size());
    }
}

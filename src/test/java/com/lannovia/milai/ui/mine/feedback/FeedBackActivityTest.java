/*
 * Tests FeedBackActivity under native graphics with the demo user logged in and storage and camera
 * permissions granted before the screen is created. The first test answers the image picker with
 * two real PNG resources served through content URIs. It then submits and checks the feedback that
 * ApiStandIn stored, including uploaded image URLs. The second test submits nothing and checks the
 * refusal. feedbacks reads the stored list and treats an absent key as empty.
 */
package com.lannovia.milai.ui.mine.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback under NATIVE graphics, the mode the app starts in (StartApp): picked images are decoded for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest {

    private FeedBackActivity activity;

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        // Permissions are granted before setupActivity, so they are already in place when the
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(FeedBackActivity.class);
    }

    private static JsonArray feedbacks() {
        JsonObject state = ApiStandIn.state();
        // The state has no feedbacks key until one is sent, so a missing key reads as an empty
        // array and size() works either way.
        return state.has("feedbacks") ? state.getAsJsonArray("feedbacks") : new JsonArray();
    }

    @Test
    public void feedbackWithTextAndTwoPickedImagesIsSent() throws IOException {
        ((EditText) activity.findViewById(R.id.edit_content)).setText("希望增加更多睡前故事");
        activity.findViewById(R.id.btn_add).performClick();
        // The add button started an activity for a result. Its intent is needed so that the faked
        // answer is routed back to that same request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ClipData images = null;
        for (String name : new String[]{"icon_male", "icon_female"}) {
            Uri image = Uri.parse("content://media/external/images/media/" + name);
            // Each content URI is backed by the bytes of a real PNG, so decoding under NATIVE
            // graphics has a real image to read.
            shadowOf(activity.getContentResolver()).registerInputStream(image,
                    new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/" + name + ".png"))));
            // A multi-pick answer carries its URIs in ClipData: the first URI creates it and the
            // rest are added as items.
            if (images == null) {
                images = ClipData.newRawUri("", image);
            } else {
                images.addItem(new ClipData.Item(image));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(images);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // With two images picked, the add button hides and the image adapter reports 3 items.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add).getVisibility());
        assertEquals(3, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recycler_image)).getAdapter().getItemCount());

        activity.findViewById(R.id.title_right_text).performClick();
        ApiStandIn.waitFor(() -> feedbacks().size() == 1);
        JsonObject sent = feedbacks().get(0).getAsJsonObject();
        assertEquals("希望增加更多睡前故事", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
        // The images are uploaded before the feedback is stored. The stored entries are URLs on
        // the local address, not the content URIs.
        assertTrue(sent.getAsJsonArray("images").get(1).getAsString().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        activity.findViewById(R.id.title_right_text).performClick();
        // Idling the main looper runs whatever the click posted, so the toast exists before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("请描述您的宝贵意见", ShadowToast.getTextOfLatestToast());
        assertEquals(0, feedbacks().size());
    }
}

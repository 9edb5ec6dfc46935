/*
 * Tests the personal info, real-name, avatar and baby info screens against ApiStandIn, which is
 * reset before each test. The demo user has a full profile, while the user logged in by two of the
 * tests has neither a real name nor baby info. personalInfo opens the info screen once the phone
 * text is filled. editBaby waits for the given button, whose presence shows which state the
 * profile is in, and follows it to the edit screen. Results are checked on reopened screens and in
 * the user records that Screens.user reads by index.
 */
package com.lannovia.milai.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static com.lannovia.milai.ui.mine.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, avatar upload and baby info, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private static PersonalInfoActivity personalInfo() {
        PersonalInfoActivity a = Screens.open(PersonalInfoActivity.class);
        waitFor(() -> !text(a, R.id.tv_phone).isEmpty());
        return a;
    }

    /**
     * button is btn_edit for a filled profile and btn_perfect for an empty one. Waiting for it to
     * become visible also waits for the profile to load.
     */
    private static EditBabyInfoActivity editBaby(int button) {
        BabyInfoActivity baby = Screens.open(BabyInfoActivity.class);
        waitFor(() -> baby.findViewById(button).getVisibility() == View.VISIBLE);
        click(baby, button);
        return Screens.next(baby, EditBabyInfoActivity.class);
    }

    @Test
    public void personalInfoSavesAndShowsAgain() {
        PersonalInfoActivity a = personalInfo();
        Screens.type(a, R.id.edit_name, "乐乐爸爸");
        // The identity button opens a chooser, and Screens.select picks the entry by its text.
        click(a, R.id.btn_identity);
        Screens.select("爸爸");
        Screens.titleRight(a);
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The values are read back from a freshly opened screen, so they come from ApiStandIn and
        // not from the closed one.
        PersonalInfoActivity again = personalInfo();
        assertEquals("乐乐爸爸", text(again, R.id.edit_name));
        assertEquals("爸爸", text(again, R.id.btn_identity));
    }

    @Test
    public void realNameIsRefusedWhenMalformedThenSubmittedAndShownReadOnly() {
        ApiStandIn.login("13900000001");
        PersonalInfoActivity a = personalInfo();
        assertEquals("去认证", text(a, R.id.btn_certification));
        click(a, R.id.btn_certification);
        RealNameActivity form = Screens.next(a, RealNameActivity.class);
        Screens.type(form, R.id.edit_real_name, "王小丫");
        // A ten-digit number is refused. The toast is awaited because it follows the request. The
        // loading dialog must then be closed and the form must stay open.
        Screens.type(form, R.id.edit_number, "1101011990");
        Screens.titleRight(form);
        waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());

        // A full 18-character number, ending in X, passes.
        Screens.type(form, R.id.edit_number, "11010119900307123X");
        Screens.titleRight(form);
        waitFor(form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        PersonalInfoActivity again = personalInfo();
        assertEquals("已认证", text(again, R.id.btn_certification));
        click(again, R.id.btn_certification);
        RealNameActivity real = Screens.next(again, RealNameActivity.class);
        assertEquals("王小丫", text(real, R.id.edit_real_name));
        assertEquals("11010119900307123X", text(real, R.id.edit_number));
        // Once certified, the button opens the same form filled in, with the number field
        // disabled.
        assertFalse(real.findViewById(R.id.edit_number).isEnabled());
    }

    @Test
    public void aNewAvatarUploadsToTheStandInAndIsSaved() throws Exception {
        PersonalInfoActivity info = personalInfo();
        click(info, R.id.btn_header);
        Intent toAvatar = shadowOf(info).getNextStartedActivityForResult().intent;
        // Screens.start builds AvatarActivity from the exact intent that was started for a result,
        // so that its result can be delivered back to info.
        AvatarActivity avatar = Screens.start(toAvatar, AvatarActivity.class);
        click(avatar, R.id.btn_revise);
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(avatar.getContentResolver()).registerInputStream(image,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/icon_male.png"))));
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The avatar screen uploads the picked image and then sets RESULT_OK with the URL in its
        // avatar extra. Fetching that URL with a 200 response shows the upload is served.
        waitFor(() -> shadowOf(avatar).getResultCode() == Activity.RESULT_OK);
        String url = shadowOf(avatar).getResultIntent().getStringExtra("avatar");
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        // The result is handed back to the info screen with the same request intent; saving then
        // stores the URL on user record 0.
        shadowOf(info).receiveResult(toAvatar, Activity.RESULT_OK, shadowOf(avatar).getResultIntent());
        Screens.titleRight(info);
        waitFor(info::isFinishing);
        assertEquals(url, user(0).get("avatar").getAsString());
    }

    @Test
    public void babyInfoShowsAndAnEditWithTheDatePickerAndKindergartenSaves() {
        EditBabyInfoActivity edit = editBaby(R.id.btn_edit);
        assertEquals("乐乐", text(edit, R.id.edit_name));
        assertEquals("95cm", text(edit, R.id.btn_height));
        click(edit, R.id.btn_age);
        // The date dialog is confirmed without turning it, so it keeps its starting value.
        Screens.dialog(R.id.btn_confirm);
        // the picker starts on the current month
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(edit, R.id.btn_age));
        Screens.type(edit, R.id.edit_school, "阳光幼儿园");
        Screens.titleRight(edit);
        waitFor(edit::isFinishing);
        // The birthday is stored in the same year-month form that is shown.
        assertEquals(month, user(0).getAsJsonObject("baby").get("birthday").getAsString());
        assertEquals("阳光幼儿园", user(0).getAsJsonObject("baby").get("kindergarten").getAsString());
    }

    @Test
    public void anEmptyBabyProfileShowsHintsIsRefusedUntilNamedAndTheFirstFillEarnsCoins() {
        ApiStandIn.login("13900000001");
        EditBabyInfoActivity edit = editBaby(R.id.btn_perfect);
        // height 0: the hint shows, not "0cm"
        assertEquals("", text(edit, R.id.btn_height));
        assertEquals("请选择", ((TextView) edit.findViewById(R.id.btn_height)).getHint().toString());
        // A missing name is refused locally, so the toast can be read without waiting.
        Screens.titleRight(edit);
        assertEquals("请输入宝宝昵称", ShadowToast.getTextOfLatestToast());
        Screens.type(edit, R.id.edit_name, "小米");
        click(edit, R.id.btn_height);
        // Height is picked by its text and stored as the integer 80.
        Screens.select("80");
        click(edit, R.id.btn_age);
        Screens.dialog(R.id.btn_confirm);
        Screens.titleRight(edit);
        // The first fill of the profile earns 10 coins, announced in a dialog whose btn_two closes
        // both the dialog and the screen. The coins land on user record 6, the user logged in
        // here.
        waitFor(() -> "首次完善宝宝信息，获得10米来钻".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_content)));
        Screens.dialog(R.id.btn_two);
        waitFor(edit::isFinishing);
        assertEquals("10", user(6).get("coin").getAsString());
        assertEquals(80, user(6).getAsJsonObject("baby").get("height").getAsInt());
    }
}

package com.lannovia.milai.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.Screens;
import com.lannovia.milai.widget.dialog.TimeSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.lannovia.milai.ui.mine.Screens.click;
import static com.lannovia.milai.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, avatar upload and baby info, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private static JsonObject demoUser() {
        return ApiStandIn.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static PersonalInfoActivity openPersonalInfo() {
        PersonalInfoActivity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class), PersonalInfoActivity.class);
        ApiStandIn.waitFor(() -> !text(a, R.id.tv_phone).isEmpty());
        return a;
    }

    @Test
    public void personalInfoSavesAndShowsAgain() {
        PersonalInfoActivity a = openPersonalInfo();
        assertEquals("乐乐妈妈", text(a, R.id.edit_name));
        assertEquals("妈妈", text(a, R.id.btn_identity));
        Screens.type(a, R.id.edit_name, "乐乐爸爸");
        click(a, R.id.btn_identity);
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lannovia.milai.widget.wheel.SelectDialog);
        Screens.select("爸爸");
        Screens.titleRight(a);
        ApiStandIn.waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("乐乐爸爸", demoUser().get("nickname").getAsString());

        PersonalInfoActivity again = openPersonalInfo();
        assertEquals("乐乐爸爸", text(again, R.id.edit_name));
        assertEquals("爸爸", text(again, R.id.btn_identity));
    }

    @Test
    public void newAvatarUploadsToStandInAndIsSaved() throws Exception {
        PersonalInfoActivity info = openPersonalInfo();
        click(info, R.id.btn_header);
        Intent toAvatar = shadowOf(info).getNextStartedActivityForResult().intent;
        AvatarActivity avatar = Screens.start(toAvatar, AvatarActivity.class);
        click(avatar, R.id.btn_revise);
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(avatar.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/icon_male.png"))));
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ApiStandIn.waitFor(() -> shadowOf(avatar).getResultCode() == Activity.RESULT_OK);
        String url = shadowOf(avatar).getResultIntent().getStringExtra("avatar");
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentLength() > 0);

        // back on the profile with the new address, which the save sends
        shadowOf(info).receiveResult(toAvatar, Activity.RESULT_OK, shadowOf(avatar).getResultIntent());
        Screens.titleRight(info);
        ApiStandIn.waitFor(info::isFinishing);
        assertEquals(url, demoUser().get("avatar").getAsString());
    }

    @Test
    public void babyInfoShowsAndAnEditWithTheDatePickerSaves() {
        BabyInfoActivity baby = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class), BabyInfoActivity.class);
        ApiStandIn.waitFor(() -> !text(baby, R.id.tv_name).isEmpty());
        assertEquals("乐乐", text(baby, R.id.tv_name));
        assertEquals(View.VISIBLE, baby.findViewById(R.id.btn_edit).getVisibility());
        assertEquals(View.GONE, baby.findViewById(R.id.btn_perfect).getVisibility());

        click(baby, R.id.btn_edit);
        EditBabyInfoActivity edit = Screens.next(baby, EditBabyInfoActivity.class);
        assertEquals("95cm", text(edit, R.id.btn_height));
        click(edit, R.id.btn_age);
        TimeSelectDialog picker = (TimeSelectDialog) ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.btn_confirm));
        // the picker starts on the current month
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertEquals(month, text(edit, R.id.btn_age));
        Screens.titleRight(edit);
        ApiStandIn.waitFor(edit::isFinishing);
        assertEquals(month, demoUser().getAsJsonObject("baby").get("birthday").getAsString());
    }

    @Test
    public void aNewUsersEmptyProfileShowsHintsIsRefusedUntilFilledAndTheFirstFillEarnsCoins() {
        ApiStandIn.login("13900000001");
        PersonalInfoActivity info = openPersonalInfo();
        Screens.titleRight(info);
        assertEquals("请选择你的身份", ShadowToast.getTextOfLatestToast());
        Screens.type(info, R.id.edit_name, "  ");
        Screens.titleRight(info);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        BabyInfoActivity baby = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class), BabyInfoActivity.class);
        ApiStandIn.waitFor(() -> baby.findViewById(R.id.btn_perfect).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, baby.findViewById(R.id.btn_edit).getVisibility());
        click(baby, R.id.btn_perfect);
        EditBabyInfoActivity edit = Screens.next(baby, EditBabyInfoActivity.class);
        // height and weight 0: the hint shows, not "0cm"
        assertEquals("", text(edit, R.id.btn_height));
        assertEquals("请选择", ((android.widget.TextView) edit.findViewById(R.id.btn_height)).getHint().toString());
        Screens.titleRight(edit);
        assertEquals("请输入宝宝昵称", ShadowToast.getTextOfLatestToast());

        Screens.type(edit, R.id.edit_name, "小米");
        click(edit, R.id.btn_height);
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lannovia.milai.widget.wheel.SelectDialog);
        Screens.select("80");
        assertEquals("80cm", text(edit, R.id.btn_height));
        click(edit, R.id.btn_age);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Screens.titleRight(edit);
        ApiStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.lannovia.milai.widget.dialog.BaseDialog);
        assertEquals("首次完善宝宝信息，获得10米来钻", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        Screens.dialog(R.id.btn_two);
        assertTrue(edit.isFinishing());
        JsonObject user = ApiStandIn.state().getAsJsonArray("users").get(6).getAsJsonObject();
        assertEquals("10", user.get("coin").getAsString());
        assertEquals(80, user.getAsJsonObject("baby").get("height").getAsInt());
    }
}

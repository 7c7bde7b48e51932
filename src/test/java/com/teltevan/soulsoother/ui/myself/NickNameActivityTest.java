/*
 * Exercises the personal info screen and the editors it opens against a fresh stub server, with
 * store user 3 signed in by setUp. Each test builds PersonalInfoActivity and taps a row through
 * open, which checks the row's wording and builds the started screen from the very intent it was
 * given. It then submits through submit and checks both the server store and UserSession. Editor
 * results are handed back to the info screen by hand with receiveResult, because the two
 * activities are built separately and nothing links them.
 */
package com.teltevan.soulsoother.ui.myself;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.NickNameActivityBinding;
import com.teltevan.soulsoother.databinding.PersonalInfoBinding;
import com.teltevan.soulsoother.databinding.PersonalityBinding;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PersonalInfoActivity's rows and the screens they open: a new nickname or signature, submitted
 * with the action bar's item, is saved on the server and in the session (the signature field opens with the
 * user's signature); a head image uploaded afterwards keeps the new nickname; an empty nickname is
 * refused; 退出登录 signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A new server per test, so store edits made by one test never reach the next; store user
        // 3 is the one whose nickname the tests expect to be 读者.
        server = TestServer.start();
        MyselfTestSupport.signIn(server, 3);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static PersonalInfoBinding info(PersonalInfoActivity info) {
        return MyselfTestSupport.field(info, "binding");
    }

    /** Taps the row, worded as given, and opens the screen it starts with that intent. */
    private static <T extends Activity> T open(Activity from, View row, String word, Class<T> type) {
        assertTrue(row.isShown());
        assertEquals(word, ((TextView) row).getText().toString());
        MyselfTestSupport.click(row);
        // getNextStartedActivity consumes the intent, so each tap is followed by exactly one read;
        // building the screen from this intent keeps any extras the row put in it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the submit item shown in the screen's action bar and waits for the screen to close. */
    private static void submit(AppCompatActivity screen) {
        assertTrue(screen.getSupportActionBar().isShowing());
        // The submit item is looked up in the decor view because it sits in the action bar,
        // outside the content layout; clicking it, rather than calling onOptionsItemSelected, also
        // checks that it is really shown.
        TextView item = screen.getWindow().getDecorView().findViewById(R.id.itemSubmit);
        assertTrue(item.isShown());
        assertEquals("提交", item.getText().toString());
        item.performClick();
        // The editors close only after the server answers, so finishing is the sign that the save
        // completed.
        TestServer.waitFor("saved", screen::isFinishing);
    }

    @Test
    public void savesTheNewNickname() {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
        NickNameActivity activity = open(info, info(info).nicknameRow, "昵称", NickNameActivity.class);
        NickNameActivityBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals("读者", binding.etNickname.getText().toString());

        // The spaces around the name check trimming: both the store and the session must end up
        // with 新名字 without them.
        binding.etNickname.setText("  新名字 ");
        submit(activity);

        assertEquals("新名字", server.store().find("users", "id", 3).get("nickname").getAsString());
        assertEquals("新名字", UserSession.getInstance(activity).getUser().getNickname());
        // Delivers the editor's result code and intent to the info screen's onActivityResult,
        // which is what refreshes its nickname row.
        shadowOf(info).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("昵称：新名字", info(info).nicknameText.getText().toString());
    }

    @Test
    public void aHeadImageUploadedAfterANewNicknameKeepsIt() throws Exception {
        // The head image before the upload, so the wait below can tell when the session's user has
        // been replaced by the upload's result.
        String head = UserSession.getInstance(RuntimeEnvironment.getApplication()).getUser().getHeadImg();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
        NickNameActivity activity = open(info, info(info).nicknameRow, "昵称", NickNameActivity.class);
        ((NickNameActivityBinding) MyselfTestSupport.field(activity, "binding")).etNickname.setText("新名字");
        submit(activity);
        shadowOf(info).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

        // Granted up front so the head image row starts the picker for a result instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MyselfTestSupport.click(info(info).headImageRow);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands back a selection list under the picker's result key, as the picker library would,
        // with the temporary file as its only item.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        TestServer.waitFor("the head image saved", () -> !head.equals(UserSession.getInstance(info).getUser().getHeadImg()));
        // The upload's answer replaces the stored user, so this checks that the nickname set
        // earlier survived that replacement.
        assertEquals("新名字", UserSession.getInstance(info).getUser().getNickname());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        NickNameActivityBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etNickname.setText("   ");
        // Calls the menu handler directly with a fake item, bypassing the action bar; a
        // whitespace-only name counts as empty.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSubmit));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.view_register_nickname_tips),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("读者", server.store().find("users", "id", 3).get("nickname").getAsString());
    }

    @Test
    public void savesTheNewSignature() {
        // Replaces setUp's user 3 in the session with the server's answer for morning, store user
        // 1 as the later assertion shows, whose signature is 每天一句早安.
        MyselfTestSupport.logIn("morning");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
        PersonalityActivity activity = open(info, info(info).personalityRow, "个性签名", PersonalityActivity.class);
        PersonalityBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals("每天一句早安", binding.descInput.getText().toString());

        binding.descInput.setText("晚安也要说");
        submit(activity);

        assertEquals("晚安也要说", server.store().find("users", "id", 1).get("descStr").getAsString());
        UserInfo saved = UserSession.getInstance(activity).getUser();
        assertEquals("晚安也要说", saved.getDesc());
        // Both desc and descStr of the session's user must carry the new text.
        assertEquals("晚安也要说", saved.getDescStr());
    }

    @Test
    public void logoutSignsOut() {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
        TextView logout = info(info).logoutButton;
        assertTrue(logout.isShown());
        assertEquals("退出登录", logout.getText().toString());
        MyselfTestSupport.click(logout);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出", confirm.getText().toString());
        // Only confirming the dialog signs out; the idle runs what the click posted before the
        // session is checked.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserSession.getInstance(info).getUser());
        assertTrue(info.isFinishing());
    }
}

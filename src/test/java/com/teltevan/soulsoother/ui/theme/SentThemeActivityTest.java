/*
 * Exercises SentThemeActivity as a signed-in user sending a theme: signIn puts user 3 from the
 * server's own users table into UserSession, the picture comes back through a faked picker result,
 * and send() clicks the toolbar's right view. The stored row, the creator-filtered endpoint and
 * the user's ThemeListFragment are then checked for the same theme. The second test sends an
 * untouched form and checks that the themes table keeps its seeded size.
 */
package com.teltevan.soulsoother.ui.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivitySentThemeBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SentThemeActivity as HomePageActivity opens it (no extras): pick a picture, write, choose a
 * kind, send; the theme is uploaded, waits for review and is among the user's own themes.
 */
@RunWith(RobolectricTestRunner.class)
public class SentThemeActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void signIn(long id) {
        // deepCopy keeps the server's stored row untouched while the password is dropped and
        // userId added before Gson turns it into a UserInfo.
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    private static ActivitySentThemeBinding binding(SentThemeActivity activity) {
        try {
            Field f = SentThemeActivity.class.getDeclaredField("binding");
            f.setAccessible(true);
            return (ActivitySentThemeBinding) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void send(ActivitySentThemeBinding binding) {
        // Tasks the activity posted within 700 ms of virtual time run before the click, and the
        // idle() after it runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        binding.mToolbar.mRightView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sendAThemeAndFindItInTheUsersThemes() throws Exception {
        signIn(3);
        SentThemeActivity activity = Robolectric.buildActivity(SentThemeActivity.class, new Intent()).setup().get();
        ActivitySentThemeBinding binding = binding(activity);

        binding.mImageView.performClick();
        // Tapping the image must start an activity for result with PictureConfig.CHOOSE_REQUEST;
        // that same Intent is reused below to deliver the answer to that request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("picture picker opened", picker);
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File picture = File.createTempFile("theme", ".png");
        // A temp file starting with the first four bytes of the PNG signature; both the path and
        // the compressed path of the LocalMedia point at it, as a picker result would.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // The text holds a line break, yet the stored content checked below has none, so the
        // newline is removed somewhere between this field and the themes table.
        binding.mEditText.setText("雨后的街道\n很安静");
        binding.mRadioButton1.setChecked(true);
        send(binding);

        // The activity finishing is the sign that the upload was answered; the toast and store
        // checks only make sense after it.
        TestServer.waitFor("theme sent", activity::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("themes", "content", "雨后的街道很安静");
        assertNotNull("theme stored", row);
        assertEquals(3, row.get("uid").getAsLong());
        // Checking mRadioButton1 gives themeType 8, and a newly sent theme is stored with
        // stateType 2.
        assertEquals(8, row.get("themeType").getAsInt());
        assertEquals(2, row.get("stateType").getAsInt());

        Map<String, Object> params = new HashMap<>();
        params.put("userId", 3);
        params.put("creatorId", 3);
        BaseModel<List<AppTheme>> mine = ApiService.getInstance().getThemeListByCreatorId(params).blockingFirst();
        assertEquals(1, mine.getData().size());
        AppTheme theme = mine.getData().get(0);
        assertEquals("雨后的街道很安静", theme.getContent());
        assertEquals(2, theme.getStateType());
        assertTrue(theme.getPicSrc().length() > 0);

        // The same creator queried by user 1 returns nothing, so a stateType 2 theme is listed
        // only to its creator.
        params.put("userId", 1);
        assertTrue("others do not see a theme in review",
                ApiService.getInstance().getThemeListByCreatorId(params).blockingFirst().getData().isEmpty());

        // the user's own theme list (myself.fragment.ThemeListFragment, list type 1: released)
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment page =
                com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment.newInstance(3, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The visible hint is set as a pager would set it; themes is the fragment's own list,
        // polled until it holds the one sent theme.
        page.setUserVisibleHint(true);
        Field themesField = page.getClass().getDeclaredField("themes");
        themesField.setAccessible(true);
        List<AppTheme> shown = (List<AppTheme>) themesField.get(page);
        TestServer.waitFor("own themes", () -> shown.size() == 1);
        assertEquals("雨后的街道很安静", shown.get(0).getContent());
    }

    @Test
    public void aThemeWithoutAKindIsNotSent() {
        signIn(3);
        SentThemeActivity activity = Robolectric.buildActivity(SentThemeActivity.class, new Intent()).setup().get();
        ActivitySentThemeBinding binding = binding(activity);
        send(binding);
        assertEquals("请设置图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Four rows is the seeded size of the themes table, so the untouched form reached no
        // upload.
        assertEquals(4, server.store().table("themes").size());
    }
}

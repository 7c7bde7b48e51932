/*
 * Calls the auth presenters directly on Robolectric-built activities, without clicking through the
 * screens. RegisterPresenter checks a user name with the server and opens RegisterInfoActivity
 * only for a free one. RegisterInfoPresenter uploads the local avatar file, creates the account
 * and returns to SelectLoginActivity. The middle test then logs the new account in with
 * SelectLoginPresenter and checks that the stored avatar downloads as the same bytes. No click
 * guard is reset here, since no view is clicked.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.RegisterActivity;
import com.teltevan.soulsoother.ui.auth.RegisterInfoActivity;
import com.teltevan.soulsoother.ui.auth.SelectLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register through the old auth presenters against the stand-in server: the user-name check,
 * then the avatar upload and the account, then a log in with the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Bytes written to the avatar files below and compared with the downloaded upload.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void takenUserNameIsReportedAndAFreeOneLeadsToTheNextStep() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The presenter is bound to the activity, which shows its toasts and starts the next
        // screen.
        RegisterPresenter presenter = new RegisterPresenter(activity);

        presenter.register("morning");
        TestServer.waitFor("taken toast", () -> "用户名已被别家熊孩子抢走了！".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null, so a taken name starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        presenter.register("new-reader");
        // peek leaves the intent for getNextStartedActivity on the next line.
        TestServer.waitFor("next step", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerUploadsTheAvatarAndTheNewAccountCanLogIn() throws Exception {
        File avatar = File.createTempFile("head", ".png");
        Files.write(avatar.toPath(), PNG);
        Intent intent = new Intent().putExtra("username", "new-reader").putExtra("password", "secret-1");
        RegisterInfoActivity activity = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();

        UserInfo info = new UserInfo();
        info.setUsername("new-reader");
        info.setPassword("secret-1");
        info.setNickname("新读者");
        // headImg starts as a local file path; the stored row is expected to hold a server URL
        // instead.
        info.setHeadImg(avatar.getPath());
        new RegisterInfoPresenter(activity).submitRegistration(info);
        TestServer.waitFor("registered", () -> "注册成功,请登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLoginActivity.class.getName(), next.getComponent().getClassName());

        // the server keeps the account with the uploaded avatar, which can be downloaded
        JsonObject stored = server.store().find("users", "username", "new-reader");
        assertNotNull(stored);
        String headImg = stored.get("headImg").getAsString();
        assertTrue(headImg, headImg.startsWith("http://data.upload-host.example/YuLu/"));
        // download fetches that URL from the server; equal bytes show the upload kept the file
        // intact.
        assertArrayEquals(PNG, TestServer.download(headImg));

        // A plain Activity hosts SelectLoginPresenter, which finishes it once the login succeeds.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the session first means the user read below can only come from this login.
        UserSession.getInstance(login).saveUser(null);
        new SelectLoginPresenter(login).login("new-reader", "secret-1");
        TestServer.waitFor("login", login::isFinishing);
        assertEquals("新读者", UserSession.getInstance(login).getUser().getNickname());
        // The session's avatar is the same URL the server stored.
        assertEquals(headImg, UserSession.getInstance(login).getUser().getHeadImg());
    }

    @Test
    public void registeringATakenNameFails() throws Exception {
        File avatar = File.createTempFile("head", ".png");
        Files.write(avatar.toPath(), PNG);
        RegisterInfoActivity activity = Robolectric.buildActivity(RegisterInfoActivity.class,
                new Intent().putExtra("username", "morning").putExtra("password", "123456")).setup().get();

        UserInfo info = new UserInfo();
        info.setUsername("morning");
        info.setPassword("123456");
        info.setNickname("冒名");
        info.setHeadImg(avatar.getPath());
        new RegisterInfoPresenter(activity).submitRegistration(info);
        // The server refuses the duplicate name with its own message, and no next screen starts.
        TestServer.waitFor("error toast", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Exactly one users row still has the name morning, so the refused registration added no
        // duplicate.
        assertEquals(1, server.store().where("users", u -> "morning".equals(u.get("username").getAsString())).size());
    }
}

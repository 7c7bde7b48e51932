/*
 * Runs SelectLoginPresenter.login against the server, with a plain Robolectric Activity as its
 * host. setUp clears the saved user with saveUser(null), so each test starts signed out. Every
 * check waits on a visible result: the activity finishing on success, or a toast with the error
 * message on failure. A success stores the returned user in UserSession without its password.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import android.app.Activity;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in through SelectLoginPresenter against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginPresenterTest {
    private Activity activity;
    private UserSession session;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = UserSession.getInstance(activity);
        session.saveUser(null);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void rightPasswordSavesTheUserAndCloses() {
        new SelectLoginPresenter(activity).login("morning", "123456");
        // Finishing marks success, and the session is read only after it.
        TestServer.waitFor("login", () -> activity.isFinishing());

        UserInfo user = session.getUser();
        assertEquals(1, user.getId());
        assertEquals("早安君", user.getNickname());
        // The saved user carries the server's profile fields, such as fansNum.
        assertEquals(2, user.getFansNum());
        assertNull("the password never comes back", user.getPassword());
        assertEquals(activity.getString(R.string.fp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        new SelectLoginPresenter(activity).login("morning", "wrong-password");
        TestServer.waitFor("error toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void emptyPasswordIsRefused() {
        new SelectLoginPresenter(activity).login("morning", "");
        // An empty password gets its own message; the activity stays open and the session stays
        // empty.
        TestServer.waitFor("error toast", () -> "密码不能为空".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void unknownUserIsRefused() {
        new SelectLoginPresenter(activity).login("nobody-here", "123456");
        // An unknown name gets the same message as a wrong password.
        TestServer.waitFor("error toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!session.isLoggedIn());
    }
}

/*
 * Checks UserSession inside a Robolectric application. When logged out, it refuses the login check
 * and opens the login screen. With a stored user, it reports that user's id and derives VIP from
 * that user's own flag.
 */
package com.teltevan.soulsoother.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.ui.auth.SelectLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The login check and the VIP rule that the screens of both versions rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loggedOutCheckLoginOpensLoginAndAnswersFalse() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        // Saving null first makes the session logged out whatever an earlier test stored.
        session.saveUser(null);
        assertFalse(session.checkLogin());
        assertNull(session.getUserId());
        assertFalse(session.isVip());
        // checkLogin must have started an activity, and the next started one must be the login
        // selection screen.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedInUserIsKeptAndOnlyItsOwnFlagMakesVip() {
        Application app = RuntimeEnvironment.getApplication();
        // The user is written straight into preferences under "User", as JSON with an id and an
        // isVip flag of 0.
        PrefsHelper.getInstance(app).putString("User", "{\"id\":7,\"isVip\":0}");
        UserSession session = UserSession.getInstance(app);
        assertTrue(session.checkLogin());
        assertEquals(Integer.valueOf(7), session.getUserId());
        assertTrue(session.isCurrentUser(7));
        assertFalse(session.isVip());
        assertFalse(session.isAdFree());
        // Only the preference is rewritten here, without calling the session, yet isVip must flip.
        // The session therefore reads the stored user each time.
        PrefsHelper.getInstance(app).putString("User", "{\"id\":7,\"isVip\":1}");
        assertTrue(session.isVip());
        session.setUserInfo(null);
        assertFalse(session.isLogin());
    }
}

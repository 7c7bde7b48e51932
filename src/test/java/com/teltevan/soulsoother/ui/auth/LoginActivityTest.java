/*
 * Exercises LoginFm inside LoginActivity: a correct and a wrong password, an empty phone number,
 * the QQ entry, and the link to the register page. setUp starts the server, clears ClickUtil's
 * guard, builds a fresh LoginActivity and keeps LoginFm's view in page for every test. The login
 * helper fills both fields and ticks cbCheck before clicking tvLogin, so each test differs only in
 * the phone and password it passes.
 */
package com.teltevan.soulsoother.ui.auth;

import android.view.View;
import android.widget.CheckBox;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.fm.LoginFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.click;
import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** LoginActivity's login page (LoginFm): phone + password against the stand-in server's accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private View page;

    @Before
    public void setUp() {
        TestServer.start();
        AuthTestSupport.resetClickGuard();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page = AuthTestSupport.page(activity, LoginFm.class).getView();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void login(String phone, String password) {
        type(page, R.id.etMobileNum, phone);
        type(page, R.id.etPassword, password);
        ((CheckBox) page.findViewById(R.id.cbCheck)).setChecked(true);
        click(page.findViewById(R.id.tvLogin));
    }

    @Test
    public void rightPasswordSignsInAndCloses() {
        login("13800000001", "123456");
        // The session turns logged in only after the server replies, so the user fields are read
        // only after this wait.
        TestServer.waitFor("signed in", () -> UserSession.getInstance(activity).isLoggedIn());

        UserInfo user = UserSession.getInstance(activity).getUser();
        assertEquals(1, user.getId());
        assertEquals("早安君", user.getNickname());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "654321");
        // The toast text is the server's error message, and no user is saved in the session.
        TestServer.waitFor("error toast", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.getInstance(activity).getUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPhoneIsRejectedBeforeAnyRequest() {
        login("", "123456");
        // The toast is read right after the click, with no wait, so the empty phone is caught
        // before any request goes out.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
    }

    @Test
    public void thirdPartySignInReportsNotAvailable() {
        ((CheckBox) page.findViewById(R.id.cbCheck)).setChecked(true);
        click(page.findViewById(R.id.layoutQQ));
        // The QQ entry shows a failure toast at once; it neither signs in nor closes the screen.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerLinkTurnsToTheRegisterPage() {
        click(page.findViewById(R.id.tvRegisterAccount));
        // The register page sits at index 1 of viewPager.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}

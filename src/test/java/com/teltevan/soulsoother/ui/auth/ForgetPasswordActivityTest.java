/*
 * Drives ForgetPasswordActivity end to end against the StubServer that TestServer starts for each
 * test: opening it from LoginFm, sending an SMS code, checking it, setting a new password and
 * signing in with it. Each test reads the code the server issued from its store, so the flow never
 * depends on a fixed code. setUp also resets ClickUtil's guard, and tearDown stops the server
 * after each test.
 */
package com.teltevan.soulsoother.ui.auth;

import android.view.View;
import android.widget.CheckBox;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.ui.auth.fm.LoginFm;
import com.teltevan.soulsoother.util.SentCodeTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.click;
import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ForgetPasswordActivity: check the SMS code, set a new password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final String PHONE = "13800000002";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        AuthTestSupport.resetClickGuard();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void opensFromTheLoginPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = AuthTestSupport.page(login, LoginFm.class).getView();
        click(page.findViewById(R.id.tvForgetPassword));
        // getNextStartedActivity takes the intent LoginFm launched. That activity is not built
        // here; only its class name is compared.
        assertEquals(ForgetPasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // the new password's fields stay hidden until the code is checked
        assertFalse(activity.findViewById(R.id.etNewPassword).isShown());
        type(root, R.id.etMobileNum, PHONE);
        SentCodeTextView sendCode = activity.findViewById(R.id.tvSentCode);
        click(sendCode);
        // The send button gets a code id only once the server answers, so the issued code can be
        // looked up in the store only after this wait.
        TestServer.waitFor("code sent", () -> sendCode.getCodeId() != null);
        // Submit stays hidden during the code step, like the new password fields.
        assertFalse(activity.findViewById(R.id.tvSubmit).isShown());

        // lastCodeFor returns the code the server stored for PHONE, the one a user would receive.
        type(root, R.id.etCode, server.store().lastCodeFor(PHONE));
        click(activity.findViewById(R.id.tvReset));
        // layoutAuth turning GONE marks the switch from the code step to the new password step.
        TestServer.waitFor("reset step", () -> activity.findViewById(R.id.layoutAuth).getVisibility() == View.GONE);
        assertTrue(activity.findViewById(R.id.etNewPassword).isShown());

        type(root, R.id.etNewPassword, "newpass1");
        type(root, R.id.etConfirmPassword, "newpass1");
        click(activity.findViewById(R.id.tvSubmit));
        TestServer.waitFor("closed", activity::isFinishing);
        // The users row for PHONE now holds the new password exactly as typed.
        assertEquals("newpass1", server.store().find("users", "mobile", PHONE).get("password").getAsString());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = AuthTestSupport.page(login, LoginFm.class).getView();
        type(page, R.id.etMobileNum, PHONE);
        type(page, R.id.etPassword, "newpass1");
        ((CheckBox) page.findViewById(R.id.cbCheck)).setChecked(true);
        click(page.findViewById(R.id.tvLogin));
        TestServer.waitFor("signed in", () -> UserSession.getInstance(login).isLoggedIn());
        // The account reset above is the one with id 2 in the server's users.
        assertEquals(2, UserSession.getInstance(login).getUser().getId());
    }

    @Test
    public void wrongCodeKeepsTheFirstStep() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etMobileNum, PHONE);
        SentCodeTextView sendCode = activity.findViewById(R.id.tvSentCode);
        click(sendCode);
        TestServer.waitFor("code sent", () -> sendCode.getCodeId() != null);

        String code = server.store().lastCodeFor(PHONE);
        // Types a code that surely differs from the issued one: 000000, or 111111 when 000000 is
        // the real code. For example, an issued 482913 gives 000000.
        type(root, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.tvReset));
        TestServer.waitFor("error toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // layoutAuth still visible and the activity still open show the flow stayed on the code
        // step.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAuth).getVisibility());
        assertFalse(activity.isFinishing());
    }
}

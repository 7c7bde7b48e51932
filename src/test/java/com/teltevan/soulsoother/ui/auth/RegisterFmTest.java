/*
 * Drives RegisterFm through the SMS-code registration; setUp reaches it by clicking the register
 * link on LoginFm. pickNetworkAvatar hands the fragment an avatar through onActivityResult. The
 * tests then type a nickname and phone, ask for a code, read that code from the server's store and
 * submit. A correct code creates a users row and signs the new account in, a wrong code leaves the
 * session signed out and adds no row, and an empty phone stops before any code is sent.
 */
package com.teltevan.soulsoother.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.fm.LoginFm;
import com.teltevan.soulsoother.ui.auth.fm.RegisterFm;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** LoginActivity's register page (RegisterFm): an SMS code from the server, then a new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFmTest {
    private static final String PHONE = "13900000007";
    private StubServer server;
    private LoginActivity activity;
    private RegisterFm fm;
    private View page;

    @Before
    public void setUp() {
        server = TestServer.start();
        AuthTestSupport.resetClickGuard();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loginPage = AuthTestSupport.page(activity, LoginFm.class).getView();
        click(loginPage.findViewById(R.id.tvRegisterAccount));
        // The register page is fetched after the click, whose closing idle lets the ViewPager
        // switch pages.
        fm = AuthTestSupport.page(activity, RegisterFm.class);
        page = fm.getView();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The avatar as NetworkImageActivity hands it back. */
    private void pickNetworkAvatar() {
        ImageInfo image = new ImageInfo();
        image.setImageUrl("http://data.upload-host.example/seed/head1.png");
        // Calls onActivityResult directly, with request code 9021 and the image under
        // NETWORK_IMAGE_INFO, so no image picker is started.
        fm.onActivityResult(9021, Activity.RESULT_OK, new Intent().putExtra("NETWORK_IMAGE_INFO", image));
    }

    @Test
    public void registersWithTheServersCodeAndSignsIn() {
        pickNetworkAvatar();
        type(page, R.id.etNickname, "新朋友");
        type(page, R.id.etMobileNum, PHONE);
        SentCodeTextView sendCode = page.findViewById(R.id.tvSentCode);
        click(sendCode);
        // codeId stays null until the server answers the send request, and the stored code exists
        // only after that.
        TestServer.waitFor("code sent", () -> sendCode.getCodeId() != null);

        // The code comes from the server's store rather than being fixed in the test.
        type(page, R.id.etCode, server.store().lastCodeFor(PHONE));
        type(page, R.id.etPassword, "abcdef");
        ((CheckBox) page.findViewById(R.id.cbCheck)).setChecked(true);
        click(page.findViewById(R.id.tvRegister));
        TestServer.waitFor("signed in", () -> UserSession.getInstance(activity).isLoggedIn());

        UserInfo user = UserSession.getInstance(activity).getUser();
        assertEquals("新朋友", user.getNickname());
        // The phone number becomes the account's user name.
        assertEquals(PHONE, user.getUserName());
        JsonObject row = server.store().find("users", "mobile", PHONE);
        assertNotNull(row);
        // The avatar URL from pickNetworkAvatar reaches the server unchanged as headImg.
        assertEquals("http://data.upload-host.example/seed/head1.png", row.get("headImg").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        pickNetworkAvatar();
        type(page, R.id.etNickname, "新朋友");
        type(page, R.id.etMobileNum, PHONE);
        SentCodeTextView sendCode = page.findViewById(R.id.tvSentCode);
        click(sendCode);
        TestServer.waitFor("code sent", () -> sendCode.getCodeId() != null);

        String code = server.store().lastCodeFor(PHONE);
        // As in the password reset test, 000000 is typed unless that is the issued code, in which
        // case 111111 is typed, so the code is always wrong.
        type(page, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(page, R.id.etPassword, "abcdef");
        ((CheckBox) page.findViewById(R.id.cbCheck)).setChecked(true);
        click(page.findViewById(R.id.tvRegister));
        TestServer.waitFor("error toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
        // No users row exists for PHONE, so a refused code creates no account.
        assertEquals(null, server.store().find("users", "mobile", PHONE));
    }

    @Test
    public void emptyPhoneIsRejectedBeforeSendingACode() {
        click(page.findViewById(R.id.tvSentCode));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // codeId still null shows no code was requested.
        assertEquals(null, ((SentCodeTextView) page.findViewById(R.id.tvSentCode)).getCodeId());
    }
}

/*
 * Tests binding a phone number to signed-in user 3 on the phone binding screen, which is opened
 * from a host activity's start helper the way other screens open it. A code read from TestServer's
 * store binds the number, and the result then shows in the result intent, the store and the
 * session. A submit with no code sent is refused on the screen itself, and a wrong code is refused
 * by the server. In both refusals the screen stays open and the user's stored data is unchanged.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityBindPhoneBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** BindPhoneActivity: bind a phone number with the code the server sent to it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * User 3 has no stored mobile at the start; the refusal test checks that none is added.
     */
    private static final String PHONE = "13900000009";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 3);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * open() checks that start used request code 9012 and builds the screen from the recorded
     * intent, so the extras are whatever start put there.
     */
    private BindPhoneActivity open() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        BindPhoneActivity.start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9012, started.requestCode);
        return Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
    }

    @Test
    public void bindsThePhoneWithTheServersCode() {
        BindPhoneActivity activity = open();
        ActivityBindPhoneBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etPhone.setText(PHONE);
        click(binding.tvSendCode);
        TestServer.waitFor("code sent", () -> binding.tvSendCode.getCodeId() != null);

        binding.etCode.setText(server.store().lastCodeFor(PHONE));
        click(binding.btnSubmit);
        TestServer.waitFor("bound", activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The bound number comes back as USERNAME, and the session's user name becomes that
        // number.
        assertEquals(PHONE, result.getStringExtra("USERNAME"));
        assertEquals(PHONE, server.store().find("users", "id", 3).get("mobile").getAsString());
        assertEquals(PHONE, UserSession.getInstance(activity).getUser().getUserName());
    }

    @Test
    public void submitWithoutACodeIsRefused() {
        BindPhoneActivity activity = open();
        ActivityBindPhoneBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etPhone.setText(PHONE);
        binding.etCode.setText("123456");
        click(binding.btnSubmit);
        assertEquals("请先发送验证码到手机", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(server.store().find("users", "id", 3).has("mobile"));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        BindPhoneActivity activity = open();
        ActivityBindPhoneBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etPhone.setText(PHONE);
        click(binding.tvSendCode);
        TestServer.waitFor("code sent", () -> binding.tvSendCode.getCodeId() != null);
        String code = server.store().lastCodeFor(PHONE);
        // This enters a code that can't match, using the same choice as the re-bind test: 111111
        // if the sent code is 000000, and 000000 otherwise.
        binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(binding.btnSubmit);
        TestServer.waitFor("error toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The session user name stays "reader", so a refused bind does not change the session.
        assertEquals("reader", UserSession.getInstance(activity).getUser().getUserName());
    }
}

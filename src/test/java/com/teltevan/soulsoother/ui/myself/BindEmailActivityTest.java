/*
 * Tests the email binding screen and the re-bind screen for a signed-in user, reading each
 * verification code from TestServer's store the way a user would read their mail. The send-code
 * view's getCodeId stays null until the server answers a send request, so the tests wait on it
 * before entering a code. Screens started for a result are launched from a host activity's start
 * helper, and the recorded intent is then used to build the target activity.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityBindEmailBinding;
import com.teltevan.soulsoother.databinding.ActivityReBindPhotoBinding;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * BindEmailActivity binds an address with the code the server sent; ReBindPhotoActivity checks the
 * code sent to the bound address and then goes on to binding a new phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void bindsTheAddressWithTheServersCode() {
        MyselfTestSupport.signIn(server, 3);
        // AboutActivity only hosts the start call, so that startActivityForResult is recorded
        // together with its request code.
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        BindEmailActivity.start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // 9013 is the request code BindEmailActivity.start uses.
        assertEquals(9013, started.requestCode);
        BindEmailActivity activity = Robolectric.buildActivity(BindEmailActivity.class, started.intent).setup().get();
        ActivityBindEmailBinding binding = MyselfTestSupport.field(activity, "binding");

        binding.etEmail.setText("reader@mail.example");
        click(binding.tvSendCode);
        TestServer.waitFor("code sent", () -> binding.tvSendCode.getCodeId() != null);
        // The code the server made for this address is read from the store, as if from the mail.
        binding.etCode.setText(server.store().lastCodeFor("reader@mail.example"));
        click(binding.btnSubmit);
        // On success the activity finishes; the result intent and the stored email are checked
        // only after that.
        TestServer.waitFor("bound", activity::isFinishing);

        assertEquals("reader@mail.example", shadowOf(activity).getResultIntent().getStringExtra("EMAIL"));
        assertEquals("reader@mail.example", server.store().find("users", "id", 3).get("email").getAsString());
        assertEquals("reader@mail.example", UserSession.getInstance(activity).getUser().getEmail());
    }

    @Test
    public void aMalformedAddressIsRefused() {
        MyselfTestSupport.signIn(server, 3);
        BindEmailActivity activity = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        ActivityBindEmailBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etEmail.setText("not-an-address");
        click(binding.tvSendCode);
        assertEquals("邮箱账号格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, binding.tvSendCode.getCodeId());
    }

    @Test
    public void rebindChecksTheEmailCodeThenOpensPhoneBinding() {
        MyselfTestSupport.signIn(server, 1);
        ReBindPhotoActivity activity = Robolectric.buildActivity(ReBindPhotoActivity.class).setup().get();
        ActivityReBindPhotoBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals(android.view.View.VISIBLE, binding.layoutAuth.getVisibility());

        click(binding.tvSentCode);
        TestServer.waitFor("code sent", () -> binding.tvSentCode.getCodeId() != null);
        // The code was sent to the address bound to user 1, so it is read from the store under
        // that address.
        String code = server.store().lastCodeFor("morning@mail.example");
        // This always enters a code that differs from the one sent: if the sent code is 000000 it
        // enters 111111, and otherwise 000000.
        binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(binding.tvAuth);
        TestServer.waitFor("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, no activity has been started.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        binding.etCode.setText(code);
        click(binding.tvAuth);
        // peek leaves the recorded intent in place, so the get on the next line still returns it.
        TestServer.waitFor("phone binding opened", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // 9012 is the request code BindPhoneActivity.start uses, the same one
        // BindPhoneActivityTest checks.
        assertEquals(9012, next.requestCode);
        assertEquals(BindPhoneActivity.class.getName(), next.intent.getComponent().getClassName());
        // The re-bind screen stays open while phone binding runs.
        assertFalse(activity.isFinishing());
        assertNotNull(next);
    }
}

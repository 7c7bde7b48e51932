/*
 * Drives SentCodeTextView's SMS and e-mail code requests against TestServer, then asks the
 * server's store whether the code it issued matches the id the view received. A fresh server and
 * activity are made for each test. Each test waits for the asynchronous answer before checking.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;

import com.teltevan.soulsoother.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Send an SMS / e-mail code through SentCodeTextView (ApiClient); the server makes and checks it. */
@RunWith(RobolectricTestRunner.class)
public class SentCodeTextViewTest {
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void smsCodeIsSentAndChecked() {
        SentCodeTextView view = new SentCodeTextView(activity);
        view.sendSmsCode("2", "13800000001");
        TestServer.waitFor("code id", () -> view.getCodeId() != null);

        // The issued code is read from the server's store, because the view only holds the code
        // id.
        String code = server.store().lastCodeFor("13800000001");
        assertTrue(server.store().checkCode(view.getCodeId(), "13800000001", code));
        // A wrong code must be rejected. Picking 111111 when the real code is 000000 makes sure
        // the guess never equals the real code.
        assertFalse(server.store().checkCode(view.getCodeId(), "13800000001", code.equals("000000") ? "111111" : "000000"));
        // After a successful send, the view stays disabled while its count-down runs.
        assertFalse("disabled until the count-down ends", view.isEnabled());
    }

    @Test
    public void registeringCodeForATakenNumberFails() {
        SentCodeTextView view = new SentCodeTextView(activity);
        // With type "1", the server refuses this number, so no code id is set and the server's
        // message reaches the user as a toast.
        view.sendSmsCode("1", "13800000001");
        TestServer.waitFor("error toast", () -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(view.getCodeId());
        assertTrue("usable again after a failure", view.isEnabled());
    }

    @Test
    public void emailCodeIsSent() {
        SentCodeTextView view = new SentCodeTextView(activity);
        view.sendEmailCode("reader@mail.example");
        TestServer.waitFor("code id", () -> view.getCodeId() != null);
        assertTrue(server.store().checkCode(view.getCodeId(), "reader@mail.example",
                server.store().lastCodeFor("reader@mail.example")));
    }
}

/*
 * Sends feedback from OpinionActivity with store user 2 signed in and checks the stub server's
 * opinions table. Row counts are taken before the screen is built, so rows already in the table do
 * not affect the checks.
 */
package com.teltevan.soulsoother.ui.myself;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityOpinionBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** OpinionActivity: feedback is stored by the server with the user's id; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.signIn(server, 2);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void sendsFeedback() {
        int before = server.store().table("opinions").size();
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ActivityOpinionBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.editText.setText("希望增加夜间模式定时");
        click(binding.button);
        // The screen finishes only once the server has answered, so the table is read after that.
        TestServer.waitFor("sent", activity::isFinishing);

        List<JsonObject> opinions = server.store().table("opinions");
        assertEquals(before + 1, opinions.size());
        // New rows are appended, so the last one is the row this test sent.
        JsonObject last = opinions.get(opinions.size() - 1);
        assertEquals("希望增加夜间模式定时", last.get("content").getAsString());
        // 2 is the id setUp signed in; it comes from the session, not from anything typed.
        assertEquals(2, last.get("userId").getAsInt());
        assertEquals("提交成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        int before = server.store().table("opinions").size();
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ActivityOpinionBinding binding = MyselfTestSupport.field(activity, "binding");
        // Nothing is typed, so the field is empty; the screen refuses on its own, sends no request
        // and stays open.
        click(binding.button);
        assertEquals("请输入你的意见和建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.store().table("opinions").size());
    }
}

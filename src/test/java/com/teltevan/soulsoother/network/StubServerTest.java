/*
 * Exercises StubServer directly over HTTP, with no Android code involved. Each test starts the
 * server on a fresh port, posts form-encoded bodies through post, and reads the JSON envelope with
 * its code, msg and data fields. The tests check three things: empty lists come back as arrays,
 * and failures and unknown paths answer with code 400; a write made by one call (a reply, a follow
 * toggle, an SMS-checked password reset) is seen by the calls that follow; and setUp and tearDown
 * start and stop the server around every test.
 */
package com.teltevan.soulsoother.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stand-in server on its own (plain HTTP, no app): envelope, writes seen by later reads. */
public class StubServerTest {
    private int port;

    @Before
    public void setUp() {
        // StubServer.start is given 0 and returns the port it actually listens on, which post uses
        // to build every URL.
        port = StubServer.start(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Posts form to path on the local server and parses the whole response body as one JSON
     * object, whatever the HTTP status.
     */
    private JsonObject post(String path, String form) throws Exception {
        // NO_PROXY keeps the loopback request from going through any proxy configured for the JVM.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection(java.net.Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream for statuses of 400 and above, so the error
        // stream is read instead and the envelope is parsed the same way in both cases.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // With a 4096-byte buffer, read returns at least one byte or -1, so the > 0 test ends the
        // loop only at end of stream.
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        return JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void listsAreNeverNullAndFailuresCarryAMessage() throws Exception {
        // User 3 is expected to have no fans, so data must be an empty JSON array rather than null
        // or absent.
        JsonObject empty = post("/DesolateV2/queryUserFans", "creatorId=3&page=1&pageSize=15");
        assertEquals(200, empty.get("code").getAsInt());
        assertTrue(empty.get("data").isJsonArray());
        assertEquals(0, empty.getAsJsonArray("data").size());

        // An unknown user id yields code 400 with the reason in msg rather than in data.
        JsonObject failed = post("/DesolateV2/getUserInfo", "userId=999");
        assertEquals(400, failed.get("code").getAsInt());
        assertEquals("用户不存在", failed.get("msg").getAsString());

        // An unknown endpoint answers with the same 400 envelope, which is why post can parse it
        // as JSON.
        assertEquals(400, post("/DesolateV2/noSuchEndpoint", "").get("code").getAsInt());
    }

    @Test
    public void aReplyReachesTheOtherUsersMessagesAndFollowToggles() throws Exception {
        // User 3 replies to user 2 on theme 1; content is the percent-encoded UTF-8 form of the
        // text checked a few lines below.
        JsonObject reply = post("/DesolateV2/addThemeComment", "userId=3&themeId=1&replyUserId=2&parentId=1&content=%E8%B0%A2%E8%B0%A2");
        assertEquals(200, reply.get("code").getAsInt());
        JsonObject messages = post("/DesolateV2/getUserComment", "userId=2&page=1&pageSize=15");
        // The reply must be the first entry in user 2's comment messages.
        assertEquals("谢谢", messages.getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());

        // addFollow toggles: the first call with this pair follows and the second unfollows, and
        // getUserInfo with inquirerId 3 reports isFollow as 1 and then 0.
        assertEquals("关注成功", post("/DesolateV2/addFollow", "userId=3&followUserId=2").get("data").getAsString());
        assertEquals(1, post("/DesolateV2/getUserInfo", "userId=2&inquirerId=3").getAsJsonObject("data").get("isFollow").getAsInt());
        assertEquals("已取消关注", post("/DesolateV2/addFollow", "userId=3&followUserId=2").get("data").getAsString());
        assertEquals(0, post("/DesolateV2/getUserInfo", "userId=2&inquirerId=3").getAsJsonObject("data").get("isFollow").getAsInt());
    }

    /**
     * The SentenceProject endpoints take a single form field, data, holding the URL-encoded JSON
     * request.
     */
    private static String data(String json) throws Exception {
        return "data=" + java.net.URLEncoder.encode(json, "UTF-8");
    }

    @Test
    public void smsCodeIsCheckedBeforeAPasswordReset() throws Exception {
        // The data of this reply is the codeId that the verify and reset calls must send back.
        JsonObject sent = post("/SentenceProject/sendSmsCode", data("{\"type\":\"2\",\"mobileNum\":\"13800000002\"}"));
        String codeId = sent.get("data").getAsString();
        // The code is read from the server's store, because no SMS is actually delivered.
        String code = StubServer.current().store().lastCodeFor("13800000002");
        // Picks a six-digit value that is sure to differ from the real code, so this attempt must
        // be refused.
        String wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = post("/SentenceProject/verifySmsCode",
                data("{\"codeId\":\"" + codeId + "\",\"mobileNum\":\"13800000002\",\"code\":\"" + wrong + "\"}"));
        assertEquals("验证码错误", refused.get("msg").getAsString());

        // Only the correct code returns a reset token in data, and resetPassword needs it together
        // with codeId and the number.
        String resetToken = post("/SentenceProject/verifySmsCode",
                data("{\"codeId\":\"" + codeId + "\",\"mobileNum\":\"13800000002\",\"code\":\"" + code + "\"}")).get("data").getAsString();
        assertEquals(200, post("/SentenceProject/resetPassword", data("{\"codeId\":\"" + codeId
                + "\",\"mobileNum\":\"13800000002\",\"resetToken\":\"" + resetToken + "\",\"password\":\"new-secret\"}")).get("code").getAsInt());
        // After the reset, the new password logs in and the other password is refused with 400.
        assertEquals(200, post("/DesolateV2/login", "username=evening&password=new-secret").get("code").getAsInt());
        assertEquals(400, post("/DesolateV2/login", "username=evening&password=123456").get("code").getAsInt());
    }
}

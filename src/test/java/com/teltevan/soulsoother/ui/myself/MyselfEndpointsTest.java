/*
 * Calls the account endpoints through ApiClient's default service, as AccountSettingPresenter
 * does. Each request carries one field built by data. blockingFirst waits for the reply, which is
 * checked together with the stub store's user rows. Users 2 and 3 are used as the edited and
 * deleted accounts.
 */
package com.teltevan.soulsoother.ui.myself;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account requests of AccountSettingPresenter as the app sends them (ApiClient, one encoded
 * "data" field): profile edits, the empty-nickname rule, the login type and account deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class MyselfEndpointsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Pairs alternate key then value; an odd count throws ArrayIndexOutOfBoundsException, and a
     * repeated key keeps its last value. The map goes through JsonHelper, then UrlEncoder.
     */
    private static String data(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    @Test
    public void profileEditsAreSaved() {
        // A successful edit returns the updated user, so the new nickname can be read from the
        // reply.
        BaseModel<UserInfo> reply = ApiClient.getDefaultService().updateUserInfo(data("userId", 2L, "nickname", "晚安君")).blockingFirst();
        assertTrue(reply.ifSuccess());
        assertEquals("晚安君", reply.getData().getNickname());
        // Each request carries only userId and one field; the store keeps both edits, as the two
        // checks below show.
        ApiClient.getDefaultService().updateUserInfo(data("userId", 2L, "qqNum", "123456")).blockingFirst();
        ApiClient.getDefaultService().updateUserInfo(data("userId", 2L, "sex", 1)).blockingFirst();
        assertEquals("123456", server.store().find("users", "id", 2).get("qqNum").getAsString());
        assertEquals(1, server.store().find("users", "id", 2).get("sex").getAsInt());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        // A single space counts as an empty nickname: the reply fails with the prompt and the
        // stored name stays unchanged.
        BaseModel<UserInfo> reply = ApiClient.getDefaultService().updateUserInfo(data("userId", 2L, "nickname", " ")).blockingFirst();
        assertFalse(reply.ifSuccess());
        assertEquals("请输入昵称", reply.getMsg());
        assertEquals("晚安", server.store().find("users", "id", 2).get("nickname").getAsString());
    }

    @Test
    public void deletingAnAccountNeedsItsPassword() {
        // User 3's login type is 1, which the deletion requests repeat as their type.
        assertEquals(Integer.valueOf(1), ApiClient.getDefaultService().queryLoginType(data("userId", 3L)).blockingFirst().getData());
        // A wrong password fails and the user row remains.
        BaseModel<String> wrong = ApiClient.getDefaultService().deleteAccount(data("userId", 3L, "type", 1, "password", "nope")).blockingFirst();
        assertFalse(wrong.ifSuccess());
        assertNotNull(server.store().find("users", "id", 3));

        // With the right password the row is removed from the store.
        BaseModel<String> right = ApiClient.getDefaultService().deleteAccount(data("userId", 3L, "type", 1, "password", "123456")).blockingFirst();
        assertTrue(right.ifSuccess());
        assertNull(server.store().find("users", "id", 3));
    }
}

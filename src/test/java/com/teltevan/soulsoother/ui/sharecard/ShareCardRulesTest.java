/*
 * Calls the share-count endpoint directly through ApiClient's service against TestServer, and
 * reads the count back from the server's sentences store. share puts userId and sentenceId into a
 * JSON map, URL-encodes it and blocks for the reply. The QR test draws a bitmap with QrCodeUtil
 * and checks its size and the colour of its pixels.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.QrCodeUtil;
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
 * What the share cards rest on: the share count that ShareCardPresenter reports (addSentenceShareCount,
 * refused for an unknown sentence), and the QR code drawn for a member's own link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static BaseModel<String> share(String sentenceId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "1");
        map.put("sentenceId", sentenceId);
        return ApiClient.getDefaultService().addSentenceShareCount(UrlEncoder.encode(JsonHelper.toJson(map))).blockingFirst();
    }

    private int shareCount() {
        JsonObject row = server.store().find("sentences", "sentenceId", 201L);
        // A missing or JSON-null shareCount counts as 0, so a first share must read 1 afterwards.
        return row.has("shareCount") && !row.get("shareCount").isJsonNull() ? row.get("shareCount").getAsInt() : 0;
    }

    @Test
    public void aShareIsCountedAndAnUnknownSentenceIsRefused() {
        int before = shareCount();
        assertTrue(share("201").ifSuccess());
        assertEquals(before + 1, shareCount());
        // Sentence 999999 is not in the server's data, so the server refuses it, and the refusal's
        // message is checked.
        BaseModel<String> refused = share("999999");
        assertFalse(refused.ifSuccess());
        assertEquals("句子不存在", refused.getMsg());
    }

    @Test
    public void theQrCodeIsDrawnInTheCardsColours() {
        // A 68 by 68 code drawn black on transparent, from a link with user id 1; the remaining
        // arguments are passed as they stand.
        Bitmap qr = QrCodeUtil.createQrCode("http://example.invalid/u/1", 68, 68, "UTF-8", "L", "1",
                Color.BLACK, Color.TRANSPARENT);
        assertNotNull(qr);
        assertEquals(68, qr.getWidth());
        boolean dark = false;
        // Scans the middle row, y 34, for at least one black pixel and stops at the first one
        // found.
        for (int x = 0; x < 68 && !dark; x++) {
            dark = qr.getPixel(x, 34) == Color.BLACK;
        }
        assertTrue(dark);
        // Empty content produces no bitmap: createQrCode returns null.
        assertNull(QrCodeUtil.createQrCode("", 68, 68, "UTF-8", "L", "1", Color.BLACK, Color.TRANSPARENT));
    }
}

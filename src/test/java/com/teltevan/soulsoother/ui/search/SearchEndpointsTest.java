/*
 * Runs each search request of ApiClient against the server that TestServer starts before every
 * test and stops after it, and checks the results by their display names. params builds the single
 * encoded argument every request takes: a key/value map turned into JSON, then URL-encoded. names
 * asserts that a reply succeeded before it maps the reply's data list to strings. blockingFirst
 * makes each request synchronous, so every assertion sees the server's answer. The paging test
 * writes rows straight into the server's store and then finds them through the search request.
 */
package com.teltevan.soulsoother.ui.search;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search requests of the app's service (ApiClient) against the stand-in server: each kind
 * finds what holds the keyword and nothing else, pages, and a blank keyword is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchEndpointsTest {
    /**
     * Set by setUp from TestServer.start(). Only the paging test reads it, to insert rows into its
     * store.
     */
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
     * Pairs the varargs as key, value, key, value. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value. The
     * map goes through JsonHelper.toJson and then UrlEncoder.encode, giving the one string each
     * ApiClient search method takes. params() with no pairs encodes an empty map.
     */
    private static String params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Fails the test with the server's own message when the reply is not a success, so a refusal
     * shows why instead of surfacing as a null list. Otherwise it returns the names in the
     * server's order, which the list equality checks below depend on.
     */
    private static <T> List<String> names(BaseModel<List<T>> reply, Function<T, String> name) {
        assertTrue(reply.getMsg(), reply.ifSuccess());
        List<String> out = new ArrayList<>();
        for (T t : reply.getData()) {
            out.add(name.apply(t));
        }
        return out;
    }

    @Test
    public void aKeywordFindsEachKindAndNothingElse() {
        ApiClient api = ApiClient.getDefaultService();
        // One query string is reused for all seven kinds of search that follow.
        String q = params("searchStr", "萤火", "page", "1", "pageSize", "15");
        assertEquals(Arrays.asList("萤火虽小，也要照亮自己的路。"),
                names(api.searchSentence(q).blockingFirst(), SentenceInfo::getSentenceContent));
        assertEquals(Arrays.asList("萤火旅人"), names(api.searchAuthor(q).blockingFirst(), AuthorInfo::getAuthorName));
        assertEquals(Arrays.asList("萤火的礼物"), names(api.searchBook(q).blockingFirst(), BookInfo::getBookName));
        assertEquals(Arrays.asList("关于萤火的一句话"), names(api.searchTopic(q).blockingFirst(), SentenceTopicInfo::getTopicName));
        assertEquals(Arrays.asList("萤火信笺"), names(api.searchAlbum(q).blockingFirst(), SentenceAlbumInfo::getAlbumName));
        // the private catalog "萤火私藏" is not found
        assertEquals(Arrays.asList("萤火收藏"), names(api.searchCatalog(q).blockingFirst(), CatalogInfo::getCatalogName));
        // No user matches this keyword. An empty list still passes, because names checks
        // ifSuccess, not the size.
        assertEquals(Arrays.asList(), names(api.searchUser(q).blockingFirst(), UserFollowInfo::getNickname));

        // a hot word also matches a sentence's labels
        assertEquals(Arrays.asList("萤火虽小，也要照亮自己的路。", "每一个不曾起舞的日子，都是对生命的辜负。"),
                names(api.searchSentence(params("searchStr", "萤火", "hotSearch", "true")).blockingFirst(),
                        SentenceInfo::getSentenceContent));
        // books are found by their author too
        assertEquals(Arrays.asList("萤火的礼物"), names(api.searchBook(params("searchStr", "旅人")).blockingFirst(), BookInfo::getBookName));
        // getHotSearch needs no keys, so params() sends an encoded empty map. The hot words come
        // back as plain strings, in this order.
        assertEquals(Arrays.asList("三毛", "萤火", "晚安"), api.getHotSearch(params()).blockingFirst().getData());
    }

    @Test
    public void usersCarryTheViewersFollowState() {
        // userId here is the viewer. getIsFollow reflects whether that viewer follows the user who
        // was found, so the same search gives true for user 2 and false for user 1.
        List<UserFollowInfo> users = ApiClient.getDefaultService()
                .searchUser(params("userId", "2", "searchStr", "早安")).blockingFirst().getData();
        assertEquals(1, users.size());
        assertEquals("早安君", users.get(0).getNickname());
        assertTrue(users.get(0).getIsFollow());
        users = ApiClient.getDefaultService().searchUser(params("userId", "1", "searchStr", "早安")).blockingFirst().getData();
        assertFalse(users.get(0).getIsFollow());
    }

    @Test
    public void newItemsAreFoundAndResultsPage() {
        // Sixteen albums, numbered 0 to 15 and owned by user 1, are inserted directly into the
        // server's store. This is what pushes the results past one page of 15.
        for (int i = 0; i < 16; i++) {
            JsonObject album = new JsonObject();
            album.addProperty("albumName", "萤火第" + i + "卷");
            album.addProperty("userId", 1);
            server.store().insert("albums", "albumId", album);
        }
        ApiClient api = ApiClient.getDefaultService();
        assertEquals(15, api.searchAlbum(params("searchStr", "萤火", "page", "1", "pageSize", "15")).blockingFirst().getData().size());
        List<String> second = names(api.searchAlbum(params("searchStr", "萤火", "page", "2", "pageSize", "15")).blockingFirst(),
                SentenceAlbumInfo::getAlbumName);
        // Page 2 ends with 第14卷 and 第15卷, so one seeded album also matches: 17 matches in all, 15
        // on page 1 and 2 on page 2, in insertion order.
        assertEquals(Arrays.asList("萤火第14卷", "萤火第15卷"), second);
    }

    @Test
    public void aBlankKeywordIsRefused() {
        // A keyword of only spaces counts as blank. The server answers with a failed reply and a
        // message, not with an empty list.
        BaseModel<List<AuthorInfo>> reply = ApiClient.getDefaultService().searchAuthor(params("searchStr", "  ")).blockingFirst();
        assertFalse(reply.ifSuccess());
        assertEquals("搜索关键字不能为空", reply.getMsg());
    }
}

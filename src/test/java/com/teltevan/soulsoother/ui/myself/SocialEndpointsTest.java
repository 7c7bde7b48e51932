/*
 * Drives the ApiClient's follow, message, like, catalog and notice calls directly against the
 * StubServer that TestServer.start returns, and blocks on each observable with blockingFirst so
 * every step sees the effect of the one before it. Request bodies come from data, which turns
 * key/value pairs into URL-encoded JSON. Several tests also read the server's store directly to
 * check rows and counters that the API responses do not return. Each test relies on the seeded
 * users, sentences, catalogs and notices, with start and stop paired around it in setUp and
 * tearDown.
 */
package com.teltevan.soulsoother.ui.myself;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The calls the follow, message and catalog pages make, through the app's API interface against
 * the stand-in server: follows show on both sides, a comment on my sentence is a message until it
 * is marked read, a catalog is deleted with what it holds, and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialEndpointsTest {
    /**
     * Kept so tests can read the server's store directly, for state such as the commentMsgNum
     * counter or deleted catalog rows that no API response shows.
     */
    private StubServer server;
    private ApiClient api;

    @Before
    public void setUp() {
        server = TestServer.start();
        api = ApiClient.getDefaultService();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads the arguments in pairs as key, value, key, value: each key is cast to String and each
     * value is turned to text with String.valueOf, so data("userId", 3, "page", 1) becomes the map
     * {userId=3, page=1} before it is JSON-encoded and then URL-encoded. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key. A repeated key keeps only its last value,
     * because HashMap.put replaces the earlier one.
     */
    private static String data(Object... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Linear scan of the page's rows: it returns true at the first row with the given id, and
     * false for an empty list.
     */
    private static boolean has(List<UserFollowInfo> users, long userId) {
        for (UserFollowInfo u : users) {
            if (u.getUserId() == userId) return true;
        }
        return false;
    }

    @Test
    public void aFollowShowsInMyFollowsAndInTheirFans() {
        // User 3 follows user 2, and the rest of the test reads this one follow from both ends.
        assertTrue(api.changeFollow(data("userId", 3, "followUserId", 2)).blockingFirst().ifSuccess());

        PageModel<List<UserFollowInfo>> mine = api.getFollowList(data("userId", 3, "targetUserId", 3, "page", 1, "pageSize", 15)).blockingFirst().getData();
        assertTrue(has(mine.getResult(), 2));
        // A single page of 15 holds every follow here, so the row count must equal the total the
        // server reports.
        assertEquals(mine.getResult().size(), mine.getTotalItems());
        PageModel<List<UserFollowInfo>> theirs = api.getFansList(data("userId", 2, "targetUserId", 2, "page", 1, "pageSize", 15)).blockingFirst().getData();
        assertTrue(has(theirs.getResult(), 3));
        // the fan's row tells the viewed user whether they follow back
        List<UserFollowInfo> fansMsgs = api.getFollowMessages(data("userId", 2, "targetUserId", 2, "page", 1, "pageSize", 15)).blockingFirst().getData();
        // User 3's follow is the first row, and isSee 0 means it has not been read yet.
        assertEquals(3, fansMsgs.get(0).getUserId());
        assertFalse(fansMsgs.get(0).getIsFollow());
        assertEquals(0, fansMsgs.get(0).getIsSee());
        // The follow messages are requested again after this call, and the same row must now read
        // isSee 1, so this call is what flips the flag.
        api.markMessagesRead(data("userId", 2, "msgType", 4)).blockingFirst();
        assertEquals(1, api.getFollowMessages(data("userId", 2, "targetUserId", 2, "page", 1, "pageSize", 15)).blockingFirst().getData().get(0).getIsSee());
    }

    @Test
    public void aCommentOnMySentenceIsAMessageUntilRead() {
        // user 3 comments on sentence 3, which user 1 wrote
        assertTrue(api.addComment(data("userId", 3, "itemType", 1, "postId", 3, "content", "收藏了")).blockingFirst().ifSuccess());

        // The test expects the comment it just added at index 0 of user 1's comment messages.
        List<MessageInfo> messages = api.getCommentMessages(data("userId", 1, "page", 1, "pageSize", 15)).blockingFirst().getData();
        MessageInfo first = messages.get(0);
        assertEquals("收藏了", first.getContent());
        // cUid carries the commenter (user 3) and postId the sentence commented on (3).
        assertEquals(3, first.getcUid());
        assertEquals(3, first.getPostId());
        assertEquals(0, first.getIsSee());

        // Marking read must flip every one of user 1's comment messages, not only the new one, and
        // must reset commentMsgNum in user 1's userData row to 0, which only the store shows.
        api.markMessagesRead(data("userId", 1, "msgType", 1)).blockingFirst();
        for (MessageInfo m : api.getCommentMessages(data("userId", 1, "page", 1, "pageSize", 15)).blockingFirst().getData()) {
            assertEquals(1, m.getIsSee());
        }
        assertEquals(0, server.store().find("userData", "userId", 1).get("commentMsgNum").getAsInt());
        // the commenter's own comment is no message of theirs
        assertTrue(api.getCommentMessages(data("userId", 3, "page", 1, "pageSize", 15)).blockingFirst().getData().isEmpty());
    }

    @Test
    public void aLikedSentenceIsInMyLikes() {
        // the call MineLikeActivity's sentence page makes (resource type 8: the user's likes)
        String likes = data("userId", 3, "resourceId", 3, "resourceType", SentenceSource.PageType.USER_LIKE.getValue(),
                "orderByType", 1, "page", 1, "pageSize", 15);
        // The same likes body is sent before and after the like, so the second fetch differs only
        // by the like. Sentence 2 must be absent at first, or the later check would pass without
        // it.
        for (SentenceInfo s : api.getSentenceList(likes).blockingFirst().getData()) {
            assertFalse(s.getSentenceId() == 2);
        }
        // User 3 likes sentence 2, whose author is user 2.
        assertTrue(api.zamSentence(data("userId", 3, "sentenceId", 2, "authorId", 2)).blockingFirst().ifSuccess());
        boolean found = false;
        for (SentenceInfo s : api.getSentenceList(likes).blockingFirst().getData()) {
            found |= s.getSentenceId() == 2;
        }
        assertTrue(found);
    }

    @Test
    public void deletesMyCatalogWithWhatItHolds() {
        // Catalog 101 belongs to user 1, so the delete must succeed and the catalog must drop out
        // of the user's list.
        BaseModel<String> result = api.deleteCatalog(data("userId", 1, "catalogId", 101)).blockingFirst();
        assertTrue(result.ifSuccess());
        CatalogDataInfo left = api.getUserCatalogs(data("userId", 1, "page", 1, "pageSize", 15)).blockingFirst().getData();
        for (CatalogInfo c : left.getDataList()) {
            assertFalse(c.getCatalogId() == 101);
        }
        // The test expects find to return null here, so no catalogSentences row for 101 survives:
        // the catalog's entries go with it.
        assertNull(server.store().find("catalogSentences", "catalogId", 101));
    }

    @Test
    public void anotherUsersCatalogIsNotDeleted() {
        // Catalog 103 is not user 1's: the call must fail with the server's message and leave the
        // catalogs row in place.
        BaseModel<String> result = api.deleteCatalog(data("userId", 1, "catalogId", 103)).blockingFirst();
        assertFalse(result.ifSuccess());
        assertEquals("不能删除别人的收藏夹", result.getMsg());
        assertEquals(103, server.store().find("catalogs", "catalogId", 103).get("catalogId").getAsLong());
    }

    @Test
    public void aNoticeThatAsksNothingTakesNoReply() {
        // Notice 2 asks for nothing, so a reply to it is refused with this message instead of
        // being stored.
        BaseModel<String> result = api.replyNotice(data("userId", 1, "notificationId", 2, "fillInDesc", "好的")).blockingFirst();
        assertFalse(result.ifSuccess());
        assertEquals("该通知无需填写信息", result.getMsg());
    }
}

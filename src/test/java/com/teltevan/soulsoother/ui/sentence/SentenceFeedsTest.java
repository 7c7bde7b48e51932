/*
 * Loads each sentence feed through ApiClient against the server that TestServer starts, and checks
 * its contents and paging. params and data are package-visible helpers that SentenceDetailsTest
 * also uses. params encodes key/value pairs into the one string every request takes. data unwraps
 * a successful reply, or fails with the server's message. The shuffled feeds are checked by
 * assertIdPaging, which compares sets of ids because their order is random. The newest, friends'
 * and subscriptions' feeds are read by page, while follow and subscribe toggles change whose
 * sentences they show.
 */
package com.teltevan.soulsoother.ui.sentence;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sentence feeds that SentenceFm's pages and the rank list load, through the app's service
 * (ApiClient) against the stand-in server: the shuffled feeds give an id list with a first page
 * and the rest by ids; the paged feeds page; the friends' and subscriptions' feeds follow the
 * follow and subscribe toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceFeedsTest {
    private ApiClient api;
    private StubServer server;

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
     * Keys and values alternate, and a repeated key keeps its last value. An odd count throws on
     * the missing value. Every value is a string, so lists and numbers are sent in their toString
     * form.
     */
    static String params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * The assertion message is the server's message, so a refused request fails the test and shows
     * why.
     */
    static <T> T data(BaseModel<T> reply) {
        assertTrue(reply.getMsg(), reply.ifSuccess());
        return reply.getData();
    }

    /**
     * A set drops order and duplicates, so comparisons made with it hold whatever order the server
     * shuffled the sentences into.
     */
    private static Set<Long> ids(List<SentenceInfo> list) {
        Set<Long> ids = new HashSet<>();
        for (SentenceInfo s : list) {
            ids.add(s.getSentenceId());
        }
        return ids;
    }

    /** The first page plus the rest by ids, as QualitySentenceFm, RankSentenceFm and HotSquareFm page. */
    private void assertIdPaging(QualitySentenceDataInfo first) {
        // The feed returns every id up front. Only the first 15 come with full sentences; the rest
        // are fetched by getSentencesByIds. With 40 ids, the first page covers positions 0 to 14
        // and the second request sends the 25 ids from position 15 on.
        List<Long> all = first.getRandomIdList();
        assertTrue("more than one page", all.size() > 15);
        assertEquals(15, first.getSentenceInfoList().size());
        assertEquals(new HashSet<>(all.subList(0, 15)), ids(first.getSentenceInfoList()));
        List<Long> rest = new ArrayList<>(all.subList(15, all.size()));
        // rest.toString() gives the bracketed, comma-separated form, such as [3, 7, 9], in which
        // the ids key is sent.
        List<SentenceInfo> second = data(api.getSentencesByIds(params("ids", rest.toString())).blockingFirst());
        assertEquals(new HashSet<>(rest), ids(second));
    }

    @Test
    public void shuffledFeedsListAndPageByIds() {
        assertIdPaging(data(api.getRankSentences(params("rankType", "1")).blockingFirst()));
        assertIdPaging(data(api.getRankSentences(params("rankType", "2")).blockingFirst()));
        assertIdPaging(data(api.getHotSquareSentences(params("token", "1")).blockingFirst()));

        // classifyId filters the quality feed. Each returned sentence's classifyId is checked
        // against the store's own row.
        QualitySentenceDataInfo quality = data(api.getQualitySentences(params("userId", "1", "classifyId", "2")).blockingFirst());
        assertFalse(quality.getSentenceInfoList().isEmpty());
        for (SentenceInfo s : quality.getSentenceInfoList()) {
            assertEquals(2, server.store().find("sentences", "sentenceId", s.getSentenceId()).get("classifyId").getAsInt());
        }
    }

    @Test
    public void newestSentencesPage() {
        List<SentenceInfo> first = data(api.getNewSentences(params("page", "1", "pageSize", "15")).blockingFirst());
        List<SentenceInfo> second = data(api.getNewSentences(params("page", "2", "pageSize", "15")).blockingFirst());
        assertEquals(15, first.size());
        assertFalse(second.isEmpty());
        // The feed is newest first across pages: the first item of page 1 is no older than its
        // last item, which is no older than the first item of page 2.
        assertTrue(first.get(0).getCreateTime() >= first.get(14).getCreateTime());
        assertTrue(first.get(14).getCreateTime() >= second.get(0).getCreateTime());
        assertTrue(data(api.getNewSentenceCount(params()).blockingFirst()) > 0);
    }

    @Test
    public void theFriendsFeedFollowsTheFollowToggle() {
        // user 3 follows user 1 in the seed; user 1 follows 2
        List<SentenceInfo> feed = data(api.getFriendSentences(params("userId", "3", "page", "1", "pageSize", "15")).blockingFirst());
        // The feed is non-empty and holds only user 1's sentences, since user 3 follows user 1.
        assertFalse(feed.isEmpty());
        for (SentenceInfo s : feed) {
            assertEquals(1, s.getUserId());
        }
        // changeFollow toggles. Calling it for an existing follow removes that follow and empties
        // the feed. Calling it for user 2 adds a follow, after which the feed holds only user 2's
        // sentences.
        assertEquals("已取消关注", data(api.changeFollow(params("userId", "3", "followUserId", "1")).blockingFirst()));
        assertTrue(data(api.getFriendSentences(params("userId", "3", "page", "1", "pageSize", "15")).blockingFirst()).isEmpty());
        assertEquals("关注成功", data(api.changeFollow(params("userId", "3", "followUserId", "2")).blockingFirst()));
        for (SentenceInfo s : data(api.getFriendSentences(params("userId", "3", "page", "1", "pageSize", "15")).blockingFirst())) {
            assertEquals(2, s.getUserId());
        }
        // Following oneself is refused with a failed reply instead of being toggled.
        BaseModel<String> self = api.changeFollow(params("userId", "3", "followUserId", "3")).blockingFirst();
        assertFalse(self.ifSuccess());
        assertEquals("不能关注自己", self.getMsg());
    }

    @Test
    public void theSubscriptionsFeedFollowsTheSubscribeToggle() {
        // user 1 subscribes to album 101, author 101 and topic 102 in the seed
        List<SentenceInfo> feed = data(api.getSubscribeSentences(params("userId", "1", "page", "1", "pageSize", "15")).blockingFirst());
        assertFalse(feed.isEmpty());
        for (SentenceInfo s : feed) {
            // Each sentence matches at least one of the three subscriptions, through its album,
            // author or topic.
            assertTrue(s.getAlbumId() == 101 || s.getAuthorId() == 101 || s.getTopicId() == 102);
        }
        assertTrue(data(api.getSubscribeSentences(params("userId", "2", "page", "1", "pageSize", "15")).blockingFirst()).isEmpty());
        // target 3 with targetId 101 subscribes user 2 to topic 101, which the loop below confirms
        // through each sentence's topicId. changeSubscribe toggles, so the same call later
        // unsubscribes.
        assertEquals("订阅成功", data(api.changeSubscribe(params("userId", "2", "targetId", "101", "target", "3")).blockingFirst()));
        List<SentenceInfo> topic = data(api.getSubscribeSentences(params("userId", "2", "page", "1", "pageSize", "15")).blockingFirst());
        assertFalse(topic.isEmpty());
        for (SentenceInfo s : topic) {
            assertEquals(101, s.getTopicId());
        }
        assertEquals("已取消订阅", data(api.changeSubscribe(params("userId", "2", "targetId", "101", "target", "3")).blockingFirst()));
        // Marking subscriptions read resets the user's count of new subscribed sentences to 0, as
        // getUserData then shows.
        assertEquals("成功", data(api.markSubscribeRead(params("userId", "1")).blockingFirst()));
        assertEquals(0, data(api.getUserData(params("userId", "1")).blockingFirst()).getNewSubscribeSentenceNum());
    }
}

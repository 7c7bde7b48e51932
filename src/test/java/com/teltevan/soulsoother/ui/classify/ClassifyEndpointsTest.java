/*
 * Calls ApiClient methods directly and blocks on each first emission, so every check runs
 * synchronously against the data TestServer serves. Every request goes through params(), which
 * builds a map from key/value pairs, serializes it with JsonHelper and encodes it with UrlEncoder
 * into the single argument each method takes. data() unwraps a reply only after asserting it
 * succeeded. Tests that change server data (subscribing, creating and renaming a catalog, deleting
 * a sentence) check the change through the matching read calls.
 */
package com.teltevan.soulsoother.ui.classify;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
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
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The classify channels and the sources behind the detail screens, through the app's service
 * (ApiClient) against the stand-in server: each channel's groups, a label's hottest and newest
 * sentences, subscribing to an author, creating a catalog and its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyEndpointsTest {
    private ApiClient api;

    @Before
    public void setUp() {
        TestServer.start();
        api = ApiClient.getDefaultService();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Keys and values alternate. For example, ("page", "1", "pageSize", "15") puts page→1 at i=0
     * and pageSize→15 at i=2. An odd count throws ArrayIndexOutOfBoundsException on the last key,
     * a repeated key keeps its last value, and HashMap fixes no key order.
     */
    static String params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    static <T> T data(BaseModel<T> reply) {
        // The reply's message is used as the assertion text, so a server refusal shows up in the
        // failure.
        assertTrue(reply.getMsg(), reply.ifSuccess());
        return reply.getData();
    }

    @Test
    public void everyChannelHasGroupsOfItems() {
        // Channel ids 1 through 4 must each return at least one group, and every group must have a
        // header and named items.
        for (int channelId = 1; channelId <= 4; channelId++) {
            List<ChannelItemGroupInfo> groups = data(api.getChannelData(params("channelId", String.valueOf(channelId))).blockingFirst());
            assertFalse("channel " + channelId, groups.isEmpty());
            for (ChannelItemGroupInfo group : groups) {
                assertFalse(group.getHeaderName().isEmpty());
                assertFalse(group.getChannelItemDataInfoList().isEmpty());
                for (ChannelItemDataInfo item : group.getChannelItemDataInfoList()) {
                    assertFalse(item.getItemName().isEmpty());
                }
            }
        }
        // the solar terms carry the day of their next return
        ChannelItemDataInfo term = data(api.getChannelData(params("channelId", "4")).blockingFirst()).get(0).getChannelItemDataInfoList().get(0);
        assertEquals("02-04", term.getFestivalFormatDay());
        // The next occurrence may lie at most one day (24 × 3600 × 1000 = 86,400,000 ms) before
        // now, which leaves slack around the current moment.
        assertTrue(term.getNextFestivalTime() >= System.currentTimeMillis() - 24L * 3600 * 1000);
    }

    @Test
    public void aLabelsHottestAndNewestSentences() {
        // label 4 "晚安": sentence 301 (9 likes, older) and 302 (1 like, newer)
        List<SentenceInfo> hot = data(api.getSentenceList(params("resourceId", "4", "resourceType", "1", "orderByType", "1", "page", "1", "pageSize", "15")).blockingFirst());
        // orderByType 1 gives the hottest order and 2 the newest. With 9 likes against 1, 301
        // leads the hot list, and as the newer sentence, 302 leads the newest.
        List<SentenceInfo> newest = data(api.getSentenceList(params("resourceId", "4", "resourceType", "1", "orderByType", "2", "page", "1", "pageSize", "15")).blockingFirst());
        assertEquals(2, hot.size());
        assertEquals(301, hot.get(0).getSentenceId());
        assertEquals(302, newest.get(0).getSentenceId());
        // With only two sentences on the label, page 2 of size 15 is empty. The call works without
        // orderByType.
        assertTrue(data(api.getSentenceList(params("resourceId", "4", "resourceType", "1", "page", "2", "pageSize", "15")).blockingFirst()).isEmpty());
    }

    @Test
    public void subscribingToAnAuthorShowsInTheAuthorAndTheList() {
        // User 2 starts unsubscribed from author 103, and with an empty subscribed-author list.
        AuthorInfo author = data(api.getAuthorInfo(params("authorId", "103", "userId", "2")).blockingFirst());
        assertFalse(author.getIsSubscribe());
        assertEquals(1, author.getBookList().size());
        assertTrue(data(api.getAuthorList(params("creatorUserId", "2", "page", "1", "pageSize", "15")).blockingFirst()).isEmpty());

        // changeSubscribe with target 2 and targetId 103 replies with a message string.
        // Afterwards, both the author record and user 2's list show author 103.
        assertEquals("订阅成功", data(api.changeSubscribe(params("userId", "2", "targetId", "103", "target", "2")).blockingFirst()));
        assertTrue(data(api.getAuthorInfo(params("authorId", "103", "userId", "2")).blockingFirst()).getIsSubscribe());
        List<AuthorInfo> subscribed = data(api.getAuthorList(params("creatorUserId", "2", "page", "1", "pageSize", "15")).blockingFirst());
        assertEquals(1, subscribed.size());
        assertEquals(103, subscribed.get(0).getAuthorId());
    }

    @Test
    public void aCreatedCatalogIsListedAndOnlyItsOwnerEditsIt() {
        // Creation returns the catalog with a positive id, and it appears first in the creator's
        // list.
        CatalogInfo created = data(api.createCatalog(params("userId", "2", "catalogName", "雨夜", "catalogDesc", "下雨时读")).blockingFirst());
        assertTrue(created.getCatalogId() > 0);
        List<CatalogInfo> list = data(api.getCatalogList(params("creatorUserId", "2", "page", "1", "pageSize", "15")).blockingFirst());
        assertEquals("雨夜", list.get(0).getCatalogName());

        // A second catalog with the same name for the same user is refused with its own message. A
        // name of a single space is refused with the empty-name message.
        BaseModel<CatalogInfo> again = api.createCatalog(params("userId", "2", "catalogName", "雨夜")).blockingFirst();
        assertFalse(again.ifSuccess());
        assertEquals("收藏夹已存在", again.getMsg());
        BaseModel<CatalogInfo> noName = api.createCatalog(params("userId", "2", "catalogName", " ")).blockingFirst();
        assertFalse(noName.ifSuccess());
        assertEquals("名称不能为空", noName.getMsg());

        String id = String.valueOf(created.getCatalogId());
        // User 1 did not create the catalog, so the rename fails. The creator's rename then shows
        // in both the reply and getCatalogDetails.
        BaseModel<CatalogInfo> other = api.updateCatalog(params("userId", "1", "catalogId", id, "catalogName", "x")).blockingFirst();
        assertFalse(other.ifSuccess());
        assertEquals("晴天", data(api.updateCatalog(params("userId", "2", "catalogId", id, "catalogName", "晴天")).blockingFirst()).getCatalogName());
        assertEquals("晴天", data(api.getCatalogDetails(params("catalogId", id)).blockingFirst()).getCatalogName());
    }

    @Test
    public void aTopicWithItsUsersAndOnlyOwnSentencesAreDeleted() {
        SentenceTopicInfo topic = data(api.getTopicInfo(params("topicId", "101", "userId", "1")).blockingFirst());
        assertFalse(topic.getUserInfoList().isEmpty());
        // The topic's embedded user list must have as many entries as the first page of
        // getTopicUsers.
        assertEquals(topic.getUserInfoList().size(), data(api.getTopicUsers(params("topicId", "101", "page", "1", "pageSize", "15")).blockingFirst()).size());

        // User 1's delete of 302 is refused, and user 2's succeeds. The label's newest list, here
        // requested without paging, then holds one sentence.
        BaseModel<String> notMine = api.deleteSentence(params("userId", "1", "sentenceId", "302")).blockingFirst();
        assertFalse(notMine.ifSuccess());
        assertEquals("删除成功", data(api.deleteSentence(params("userId", "2", "sentenceId", "302")).blockingFirst()));
        assertEquals(1, data(api.getSentenceList(params("resourceId", "4", "resourceType", "1", "orderByType", "2")).blockingFirst()).size());
    }
}

/*
 * Calls the sentence-detail requests of ApiClient in sequence against the server that TestServer
 * starts, and checks each change by reading the sentence back. It reuses params and data from
 * SentenceFeedsTest. Every request therefore takes one encoded argument, and every reply is
 * unwrapped, failing the test with the server's message when it is not a success. sentence()
 * fetches a sentence as a given user sees it, which is how the like, collect and comment changes
 * are observed after each write. The server's store is read directly to compare album and topic
 * names with the details reply.
 */
package com.teltevan.soulsoother.ui.sentence;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SentenceDetailsInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.sentence.SentenceFeedsTest.data;
import static com.teltevan.soulsoother.ui.sentence.SentenceFeedsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What SentenceDetailsPresenter asks of the server, through the app's service (ApiClient): the
 * sentence by id with its details, like and unlike, collect into a catalog and un-collect,
 * comments with a reply, and the refusals (an empty comment, a second collect).
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceDetailsTest {
    /**
     * Taken from ApiClient.getDefaultService in setUp, after the server has been started.
     */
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
     * userId is the viewer. Flags such as getIsZam and getIsCollect are per user, so the same
     * sentence read with another userId can differ.
     */
    private SentenceInfo sentence(String id, String userId) {
        return data(api.getSentence(params("sentenceId", id, "userId", userId)).blockingFirst());
    }

    @Test
    public void aSentenceAndItsDetails() {
        SentenceInfo s = sentence("201", "1");
        assertEquals("把每一个平凡的日子，过成自己喜欢的样子。", s.getSentenceContent());
        assertEquals("晚安", s.getNickname());
        // The album and topic ids come from the sentence itself, so this request has to follow
        // getSentence.
        SentenceDetailsInfo details = data(api.getSentenceDetails(params("sentenceId", "201",
                "albumId", String.valueOf(s.getAlbumId()), "topicId", String.valueOf(s.getTopicId()))).blockingFirst());
        assertEquals(server.store().find("albums", "albumId", s.getAlbumId()).get("albumName").getAsString(),
                details.getAlbumInfo().getAlbumName());
        assertEquals(server.store().find("topics", "topicId", s.getTopicId()).get("topicName").getAsString(),
                details.getTopicInfo().getTopicName());
        assertNotNull(details.getLabelList());
        assertNotNull(details.getContainCatalogList());
        // An id that is not in the store gives a failed reply, not an empty sentence. data() is
        // not used here because it would fail the test.
        assertFalse(api.getSentence(params("sentenceId", "999")).blockingFirst().ifSuccess());
    }

    @Test
    public void likeAndUnlike() {
        int likes = sentence("202", "1").getZamCount();
        // zamSentence toggles. The same unchanged call likes the first time and unlikes the
        // second, so the count goes from likes to likes + 1 and back to likes.
        data(api.zamSentence(params("userId", "1", "sentenceId", "202", "authorId", "3")).blockingFirst());
        SentenceInfo liked = sentence("202", "1");
        assertTrue(liked.getIsZam());
        assertEquals(likes + 1, liked.getZamCount());
        data(api.zamSentence(params("userId", "1", "sentenceId", "202", "authorId", "3")).blockingFirst());
        SentenceInfo unliked = sentence("202", "1");
        assertFalse(unliked.getIsZam());
        assertEquals(likes, unliked.getZamCount());
    }

    @Test
    public void collectIntoANewCatalogAndUncollect() {
        // a catalog made from CatalogDialog's "create" (CreateCatalogActivity) is offered by the dialog
        long catalogId = data(api.createCatalog(params("userId", "2", "catalogName", "新收藏夹")).blockingFirst()).getCatalogId();
        CatalogDataInfo catalogs = data(api.getUserCatalogs(params("userId", "2", "page", "1", "pageSize", "15")).blockingFirst());
        // User 2 starts with 0 default items, and the new catalog comes first in the list. After
        // the collect, the default count is still 0 while the new catalog holds 1.
        assertEquals(0, catalogs.getDefaultItemNum());
        CatalogInfo first = catalogs.getDataList().get(0);
        assertEquals("新收藏夹", first.getCatalogName());

        data(api.collectSentence(params("userId", "2", "sentenceId", "203", "catalogId", String.valueOf(catalogId))).blockingFirst());
        assertTrue(sentence("203", "2").getIsCollect());
        CatalogDataInfo after = data(api.getUserCatalogs(params("userId", "2", "page", "1", "pageSize", "15")).blockingFirst());
        assertEquals(0, after.getDefaultItemNum());
        assertEquals(1, after.getDataList().get(0).getItemNum());
        // Collecting the same sentence into the same catalog a second time is refused, so the item
        // count cannot rise twice. The raw reply is checked because data() would fail on it.
        BaseModel<String> again = api.collectSentence(params("userId", "2", "sentenceId", "203", "catalogId", String.valueOf(catalogId))).blockingFirst();
        assertFalse(again.ifSuccess());

        // cancelCollectSentence takes no catalogId; the user and sentence ids are enough to clear
        // the collected flag.
        data(api.cancelCollectSentence(params("userId", "2", "sentenceId", "203")).blockingFirst());
        assertFalse(sentence("203", "2").getIsCollect());
    }

    @Test
    public void aCommentAndAReplyAppear() {
        // itemType 1 with postId 204 addresses the comments of sentence 204. The returned
        // comment's id is what the reply uses as both its parent and its replied comment.
        CommentInfo comment = data(api.addComment(params("userId", "2", "itemType", "1", "postId", "204", "content", "说得好")).blockingFirst());
        data(api.addComment(params("userId", "1", "itemType", "1", "postId", "204", "content", "谢谢",
                "parentCommentId", String.valueOf(comment.getCommentId()),
                "replyCommentId", String.valueOf(comment.getCommentId()), "replayUserId", "2")).blockingFirst());
        // The list holds only top-level comments, with replies nested in getChildList. One comment
        // and one reply therefore give 1 result with childNum 1, while the sentence's commentCount
        // of 2 counts both.
        PageModel<List<CommentInfo>> page = data(api.getCommentList(params("userId", "2", "itemType", "1", "postId", "204",
                "page", "1", "pageSize", "15")).blockingFirst());
        assertEquals(1, page.getResult().size());
        CommentInfo shown = page.getResult().get(0);
        assertEquals("说得好", shown.getContent());
        assertEquals(1, shown.getChildNum());
        assertEquals("谢谢", shown.getChildList().get(0).getContent());
        // CommentAdapter tells a top-level comment (-1) from a reply by parentCommentId
        assertEquals(-1, shown.getParentCommentId());
        assertEquals(comment.getCommentId(), shown.getChildList().get(0).getParentCommentId());
        assertEquals(2, sentence("204", "2").getCommentCount());

        // zamComment likes the comment as user 1. Reading the list back as user 1 shows getIsZam
        // set on that comment.
        data(api.zamComment(params("userId", "1", "postId", "204", "commentId", String.valueOf(comment.getCommentId()))).blockingFirst());
        assertTrue(data(api.getCommentList(params("userId", "1", "itemType", "1", "postId", "204", "page", "1", "pageSize", "15"))
                .blockingFirst()).getResult().get(0).getIsZam());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        // Content of a single space counts as blank and is refused with a message. The comment
        // count staying 0 shows nothing was stored.
        BaseModel<CommentInfo> empty = api.addComment(params("userId", "2", "itemType", "1", "postId", "204", "content", " ")).blockingFirst();
        assertFalse(empty.ifSuccess());
        assertEquals("评论内容不能为空", empty.getMsg());
        assertEquals(0, sentence("204", "2").getCommentCount());
    }
}

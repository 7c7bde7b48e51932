/*
 * Calls ApiService2's theme endpoints directly, without any screen, against the TestServer's
 * seeded data. The first test walks one user through comment, like and collect on theme 2 and
 * reads the results back through the typed list and the collect list; the second checks list and
 * search sizes, then deletion by a non-owner and by the owner.
 */
package com.teltevan.soulsoother.ui.theme;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.ApiService2;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The theme endpoints the theme presenters call (ApiService2), against the stand-in server:
 * lists show passed themes only, comments, likes and collects are kept, and only the owner may
 * change a theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEndpointsTest {
    private ApiService2 api;

    @Before
    public void setUp() {
        TestServer.start();
        api = ApiService.getInstance();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Builds a request map from alternating keys and values: params("userId", 3) maps userId to 3.
     * An odd count throws ArrayIndexOutOfBoundsException, a non-String key a ClassCastException,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void commentOnAThemeAndLikeAndCollectIt() {
        BaseModel<CommentInfo> posted = api.addThemeComment(params("userId", 3, "themeId", 2, "replyUserId", 2, "content", "喜欢这句")).blockingFirst();
        assertTrue(posted.ifSuccess());
        List<CommentInfo> comments = api.getThemeCommentList(params("themeId", 2, "page", 1, "pageSize", 15)).blockingFirst().getData();
        assertEquals("喜欢这句", comments.get(0).getContent());

        assertEquals("点赞成功", api.addThemeZam(params("userId", 3, "themeId", 2)).blockingFirst().getData());
        assertEquals("收藏成功", api.addThemeCollect(params("userId", 3, "themeId", 2)).blockingFirst().getData());
        PageModel<List<AppTheme>> page = api.getThemeByType(params("userId", 3, "typeId", 8, "page", 1, "pageSize", 15)).blockingFirst().getData();
        AppTheme theme = page.getResult().get(0);
        assertEquals(2, theme.getThemeId());
        // zamNum comes back as a String, hence "1"; it and commentNum reflect only the like and
        // comment this test just added.
        assertEquals("1", theme.getZamNum());
        assertTrue(theme.isZam());
        assertTrue(theme.isCollect());
        assertEquals(1, theme.getCommentNum());
        // getTotalItems is 2: the page covers every theme of type 8, not only theme 2.
        assertEquals(2, page.getTotalItems());

        List<AppTheme> collected = api.getUserCollectThemeList(params("userId", 3, "page", 1, "pageSize", 15)).blockingFirst().getData();
        assertEquals(1, collected.size());
        // A second addThemeCollect on the same theme undoes the first, so the call toggles; the
        // collect list then comes back empty even without page parameters.
        assertEquals("已取消收藏", api.addThemeCollect(params("userId", 3, "themeId", 2)).blockingFirst().getData());
        assertTrue(api.getUserCollectThemeList(params("userId", 3)).blockingFirst().getData().isEmpty());
    }

    @Test
    public void listsHoldPassedThemesAndOnlyTheOwnerChangesOne() {
        List<AppTheme> newest = api.getNewTheme(params()).blockingFirst().getData();
        assertEquals(3, newest.size());
        assertEquals(1, api.searchTheme(params("searchStr", "晚风")).blockingFirst().getData().size());
        assertEquals(8, api.getThemeType(params()).blockingFirst().getData().get(1).getThemeType());

        BaseModel<String> refused = api.deleteTheme(params("userId", 3, "themeId", 1)).blockingFirst();
        // A refusal still arrives as a normal emission with ifSuccess false and the message in
        // getMsg, not as an error from blockingFirst.
        assertTrue(!refused.ifSuccess());
        assertEquals("只能修改自己的主题", refused.getMsg());
        assertTrue(api.deleteTheme(params("userId", 1, "themeId", 1)).blockingFirst().ifSuccess());
        // The owner's delete drops the newest list from three themes to two.
        assertEquals(2, api.getNewTheme(params()).blockingFirst().getData().size());
    }
}

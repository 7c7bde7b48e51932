/*
 * Runs ArticleListActivity and ArticleActivity under Robolectric against StubServer, signed in as
 * user 3 through signIn. The list test works through these steps: it waits for the adapter to hold
 * two articles, then lays out the list to bind its rows. It taps the first row and builds
 * ArticleActivity from the intent that tap started. It then checks the header, a body paragraph,
 * the server's lookNum count and a posted comment. The review test marks article 1 with stateType
 * 2 and expects ArticleActivity to stop loading without any article. Private bindings and fields
 * are reached through field.
 */
package com.teltevan.soulsoother.ui.article;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityArticleBinding;
import com.teltevan.soulsoother.databinding.ActivityArticleListBinding;
import com.teltevan.soulsoother.databinding.ArticleHeaderBinding;
import com.teltevan.soulsoother.databinding.ItemArticleBinding;
import com.teltevan.soulsoother.databinding.ItemArticleCommentBinding;
import com.teltevan.soulsoother.databinding.ItemArticleTextBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Articles: ArticleListActivity lists the passed articles from the server; a tap opens
 * ArticleActivity, which shows the article and posts a comment that the server keeps. An article
 * still in review is not readable by others.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadTest {
    /**
     * The running server, used both to read and to edit the stored rows that the screens load.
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
     * Builds the session user from a deep copy of the stored row, so removing password and adding
     * userId leaves the store unchanged.
     */
    private void signIn(long id) {
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listReadAndCommentOnAnArticle() {
        signIn(3);
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, new Intent()).setup().get();
        com.teltevan.soulsoother.ui.adapter.ArticleAdapter adapter = field(list, "listAdapter");
        // Articles load asynchronously, so the size reaching 2 shows that the server's reply has
        // reached the adapter.
        TestServer.waitFor("articles", () -> adapter.getArticles().size() == 2);
        List<ArticleInfo> articles = adapter.getArticles();
        assertEquals("清晨", articles.get(0).getTitle());

        ActivityArticleListBinding lb = field(list, "binding");
        RecyclerView rv = lb.recyclerView;
        // measure(0, 0) passes UNSPECIFIED for both dimensions; the layout that follows creates
        // and binds the rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        // times are served as epoch milliseconds, which the rows and the header format
        ItemArticleBinding row = DataBindingUtil.getBinding(rv.getChildAt(0));
        // The first row is expected to show article 2's createtime: the stored string is parsed as
        // epoch milliseconds and formatted by DateUtils.formatRelativeTime with the yyyy-MM-dd
        // pattern.
        assertEquals(DateUtils.formatRelativeTime(Long.parseLong(server.store().find("oldArticles", "id", 2).get("createtime").getAsString()), "yyyy-MM-dd"),
                row.commentNumText.getText().toString());
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        // The started intent must name ArticleActivity and carry articleId 2; the reading screen
        // is then built from that same intent.
        assertEquals(2, open.getIntExtra("articleId", 0));

        ArticleActivity read = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        // articleInfo stays null until the article has loaded, so non-null means the article is
        // shown.
        TestServer.waitFor("article shown", () -> field(read, "articleInfo") != null);
        ArticleInfo shown = field(read, "articleInfo");
        assertEquals("清晨", shown.getTitle());
        ArticleHeaderBinding header = field(read, "headerBinding");
        // the network tip row stays hidden once the article is shown
        assertEquals(android.view.View.GONE, ((ActivityArticleBinding) field(read, "binding")).noWifi.retryView.getVisibility());
        assertEquals("2026-12-02", header.authorText.getText().toString());
        // Opening the article must have raised the stored lookNum; the test expects 6 after this
        // single read.
        assertEquals(6, server.store().find("oldArticles", "id", 2).get("lookNum").getAsInt());
        // the body's paragraph row shows its text
        RecyclerView body = ((ActivityArticleBinding) field(read, "binding")).recyclerView;
        body.measure(0, 0);
        body.layout(0, 0, 480, 4000);
        ItemArticleTextBinding paragraph = null;
        // Stops at the first child bound to ItemArticleTextBinding, the row that shows a body
        // paragraph.
        for (int i = 0; i < body.getChildCount() && paragraph == null; i++) {
            if (DataBindingUtil.getBinding(body.getChildAt(i)) instanceof ItemArticleTextBinding) {
                paragraph = DataBindingUtil.getBinding(body.getChildAt(i));
            }
        }
        assertEquals("早起看日出，风很轻。", paragraph.text.getText().toString());
        assertEquals(android.view.View.VISIBLE, paragraph.text.getVisibility());

        // Calls the comment submit path directly, with null in place of the first argument.
        read.onSubmit(null, "清晨读来很安静");
        TestServer.waitFor("comment stored", () -> server.store().find("comments", "content", "清晨读来很安静") != null);
        JsonObject comment = server.store().find("comments", "content", "清晨读来很安静");
        // The stored comment must have itemType 3 and postId equal to the article that was read,
        // which is 2.
        assertEquals(3, comment.get("itemType").getAsInt());
        assertEquals(2, comment.get("postId").getAsLong());
        RecyclerView comments = ((ActivityArticleBinding) field(read, "binding")).recyclerView;
        // The list is laid out again on every poll so the appended comment gets bound; the wait
        // ends when the last child is a comment row.
        TestServer.waitFor("the comment shown", () -> {
            comments.measure(0, 0);
            comments.layout(0, 0, 480, 4000);
            return DataBindingUtil.getBinding(comments.getChildAt(comments.getChildCount() - 1)) instanceof ItemArticleCommentBinding;
        });
        ItemArticleCommentBinding shownComment = DataBindingUtil.getBinding(comments.getChildAt(comments.getChildCount() - 1));
        // A comment posted just now must show the relative time text rather than a date.
        assertEquals("刚刚", shownComment.timeText.getText().toString());
    }

    @Test
    public void anArticleInReviewIsNotShownToOthers() {
        // Edits the stored row in place before the screen opens, so the server treats article 1 as
        // being in review.
        server.store().find("oldArticles", "id", 1).addProperty("stateType", 2);
        signIn(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
        intent.putExtra("articleId", 1);
        ArticleActivity read = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        com.teltevan.soulsoother.databinding.ActivityArticleBinding rb = field(read, "binding");
        // The loading view going GONE marks that the request has finished; articleInfo staying
        // null shows that nothing was loaded.
        TestServer.waitFor("error shown", () -> rb.loadingView.getVisibility() == android.view.View.GONE);
        assertNull(field(read, "articleInfo"));
    }
}

/*
 * Fetches the article of home index 3 through ApiClient's default service and passes it to
 * ArticleActivity as the ARTICLE_INFO extra. It then waits for the body text to arrive from the
 * server and for the empty comment footer. A comment is posted through onSubmit as the comment
 * dialog would, then checked in the comment list fetched with itemType 2 and the article's id, and
 * in the count shown on screen. data builds the single argument the service methods take: JSON
 * from JsonHelper, then UrlEncoder.
 */
package com.teltevan.soulsoother.ui.discover;

import android.content.Intent;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The discover article: opened with an article of the stand-in server's home index, it shows
 * the body, and a comment posted from it is in the article's comment list afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(1);
        // Only the id is set; the comment is posted as user 1.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    private static String data(Map<String, String> map) {
        // The service methods take this one encoded string rather than separate query parameters.
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    @Test
    public void showsTheArticleAndTakesAComment() {
        Map<String, String> index = new HashMap<>();
        index.put("homeIndexId", "3");
        // blockingFirst waits for the reply on the test thread, so the expected article is known
        // before the screen is built.
        ArticleInfo article = ApiClient.getDefaultService().getHomeIndex(data(index)).blockingFirst().getData().getArticleInfo();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
        intent.putExtra("ARTICLE_INFO", article);
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        // The title is asserted straight after setup because it comes from the extra, while the
        // body has to be awaited.
        assertEquals(article.getArticleTitle(), title.getText().toString());
        TestServer.waitFor("the article body", () -> {
            TextView content = activity.findViewById(R.id.contentText);
            return content != null && content.getText().toString().contains("雪落下的时候");
        });

        // The body's arrival asks for the first page of comments; let that (empty) page come back
        // before posting, or it may count the new comment once more.
        TestServer.waitFor("the empty comment list", () -> {
            try {
                // commonFooterBinding is private, so it is read by reflection; a binding that is
                // still null keeps the wait going.
                java.lang.reflect.Field f = ArticleActivity.class.getDeclaredField("commonFooterBinding");
                f.setAccessible(true);
                com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding footer =
                        (com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding) f.get(activity);
                return footer != null && footer.includeEmptyComment.getRoot().getVisibility() == android.view.View.VISIBLE;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // What the comment dialog hands back on "send".
        activity.onSubmit(null, "写得真好");
        Map<String, String> query = new HashMap<>();
        query.put("itemType", "2");
        query.put("postId", String.valueOf(article.getArticleId()));
        // Queries the server directly, so the stored comment is checked apart from what the screen
        // shows; the first row must carry the posted text.
        TestServer.waitFor("the comment to be stored", () -> {
            List<CommentInfo> comments = ApiClient.getDefaultService().getCommentList(data(query))
                    .blockingFirst().getData().getResult();
            return !comments.isEmpty() && "写得真好".equals(comments.get(0).getContent());
        });
        // The count must read exactly 1, which holds only if the comment was counted once, as the
        // earlier wait ensures.
        TestServer.waitFor("the comment on the screen", () -> {
            TextView count = activity.findViewById(R.id.tvCommentCount);
            return count.getText().toString().equals("1");
        });
    }
}

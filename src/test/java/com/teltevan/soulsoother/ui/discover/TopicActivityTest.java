/*
 * Follows the same flow as the article test, but for a topic. The topic of home index 3 goes in as
 * the TOPIC_INFO extra, and the screen's title is awaited until it matches. A comment sent through
 * onSubmit is then looked up in the comment list with itemType 3 and the topic's id. No empty
 * comment list is awaited first and the on-screen count isn't checked.
 */
package com.teltevan.soulsoother.ui.discover;

import android.content.Intent;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.TopicInfo;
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
 * The discover topic: opened with the topic of the stand-in server's home index, it shows it,
 * and a comment posted from it is in the topic's comment list (itemType 3) afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(1);
        // The comment is posted as user 1; only the id is needed.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    private static String data(Map<String, String> map) {
        // JSON, then URL-encoded: the single data argument the service methods take.
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    @Test
    public void showsTheTopicAndTakesAComment() {
        Map<String, String> index = new HashMap<>();
        index.put("homeIndexId", "3");
        // Read with blockingFirst before the activity exists, so the expected title is the
        // server's own.
        TopicInfo topic = ApiClient.getDefaultService().getHomeIndex(data(index)).blockingFirst().getData().getTopicInfo();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra("TOPIC_INFO", topic);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        // The title is awaited rather than asserted because it may be filled after setup; a
        // missing view keeps the wait going.
        TestServer.waitFor("the topic", () -> {
            TextView title = activity.findViewById(R.id.topicTitle);
            return title != null && title.getText().toString().equals(topic.getTopicTitle());
        });

        // Null first argument and the text, as the comment dialog hands them back.
        activity.onSubmit(null, "一年后的我会更好");
        Map<String, String> query = new HashMap<>();
        query.put("itemType", "3");
        query.put("postId", String.valueOf(topic.getTopicId()));
        // The first row of the server's list for this topic must carry the posted text.
        TestServer.waitFor("the comment to be stored", () -> {
            List<CommentInfo> comments = ApiClient.getDefaultService().getCommentList(data(query))
                    .blockingFirst().getData().getResult();
            return !comments.isEmpty() && "一年后的我会更好".equals(comments.get(0).getContent());
        });
    }
}

/*
 * Follows the same flow as the article test, for the radio item. The TransceiverInfo of home index
 * 3 goes in as the TRANSCEIVER_INFO extra, and the aligned text is awaited until it holds a line
 * from the server's data. The firstText view is checked against the item's article title. A
 * comment sent through onSubmit is then looked up in the comment list with itemType 5 and the
 * transceiver id.
 */
package com.teltevan.soulsoother.ui.discover;

import android.content.Intent;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.TransceiverInfo;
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
 * The radio item: opened with the one of the stand-in server's home index, it shows its text,
 * and a comment posted from it is in the item's comment list (itemType 5) afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class TransceiverActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(1);
        // The comment is posted as user 1.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    private static String data(Map<String, String> map) {
        // JSON, then URL-encoded, as every service call here expects.
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    @Test
    public void showsTheTextAndTakesAComment() {
        Map<String, String> index = new HashMap<>();
        index.put("homeIndexId", "3");
        // blockingFirst fetches the item before the activity is built, so its title and id are
        // known for the checks.
        TransceiverInfo radio = ApiClient.getDefaultService().getHomeIndex(data(index)).blockingFirst().getData().getTransceiverInfo();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransceiverActivity.class);
        intent.putExtra("TRANSCEIVER_INFO", radio);
        TransceiverActivity activity = Robolectric.buildActivity(TransceiverActivity.class, intent).setup().get();
        // The text arrives after setup, so it is awaited; a missing view keeps the wait going.
        TestServer.waitFor("the radio text", () -> {
            TextView text = activity.findViewById(R.id.alignedText);
            return text != null && text.getText().toString().contains("总有一些瞬间");
        });
        // Asserted only after the text has loaded; the first line shows the item's article title.
        assertEquals(radio.getArticleTitle(), ((TextView) activity.findViewById(R.id.firstText)).getText().toString());

        // Null first argument and the text, as the comment dialog hands them back on send.
        activity.onSubmit(null, "好听");
        Map<String, String> query = new HashMap<>();
        query.put("itemType", "5");
        // The comment list is keyed by the transceiver id, not an article id.
        query.put("postId", String.valueOf(radio.getTransceiverId()));
        TestServer.waitFor("the comment to be stored", () -> {
            List<CommentInfo> comments = ApiClient.getDefaultService().getCommentList(data(query))
                    .blockingFirst().getData().getResult();
            // The first row of the server's list must carry the posted text.
            return !comments.isEmpty() && "好听".equals(comments.get(0).getContent());
        });
    }
}

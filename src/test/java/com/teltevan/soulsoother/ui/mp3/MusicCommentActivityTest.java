/*
 * Posts a comment through the comment screen and then reads it back from the server's comment list
 * for that music. The music is the first one the server lists, and the read uses the same
 * JSON-then-URL-encoded query form as the app's own calls. Storing happens asynchronously, so the
 * read is repeated until the comment appears.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.content.Intent;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.UserInfo;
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

/**
 * A music's comments: a comment posted from the screen is in the music's comment list
 * (itemType 4) afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicCommentActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    @Test
    public void takesAComment() {
        // Taking the music from the server means its id matches a stored record, so the postId in
        // the later query finds the comment.
        ServerMusicInfo music = MusicServiceTest.firstMusic();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicCommentActivity.class);
        intent.putExtra("SERVER_MUSIC_INFO", music);
        MusicCommentActivity activity = Robolectric.buildActivity(MusicCommentActivity.class, intent).setup().get();

        // onSubmit is called directly, with null as its first argument, instead of typing into the
        // screen's input field.
        activity.onSubmit(null, "很好听");
        Map<String, String> query = new HashMap<>();
        query.put("itemType", "4");
        query.put("postId", String.valueOf(music.getMusicId()));
        // The filter map becomes a JSON string and is then URL-encoded, the form getCommentList
        // takes its parameter in.
        String data = UrlEncoder.encode(JsonHelper.toJson(query));
        TestServer.waitFor("the comment to be stored", () -> {
            List<CommentInfo> comments = ApiClient.getDefaultService().getCommentList(data)
                    .blockingFirst().getData().getResult();
            // Only the first entry is checked, so the new comment must come first in the list the
            // server returns.
            return !comments.isEmpty() && "很好听".equals(comments.get(0).getContent());
        });
    }
}

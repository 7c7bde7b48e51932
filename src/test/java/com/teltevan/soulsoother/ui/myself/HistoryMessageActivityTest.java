/*
 * Checks the history message screen end to end against the stub server. The test first posts a
 * comment as user 2 through ApiService, keeping its id. It then signs in as user 1 and starts the
 * activity with an empty intent. It waits for the list to load and lays the list out to read the
 * one row. It replies through the comment bar and finally finds the stored reply to check its
 * author, parent and post.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.databinding.HistoryMessageActivityBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * HistoryMessageActivity, which nothing in the program opens, started as its code reads it (the
 * signed-in user): it lists a comment another user left on the user's far post, and the user
 * replies to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryMessageActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void replyToACommentOnTheUsersPost() {
        // 晚安 (user 2) comments on the far post of 早安君 (user 1)
        Map<String, Object> params = new HashMap<>();
        // The comment is sent directly, before signing in, so the parameters alone name user 2 as
        // its author.
        params.put("userId", 2);
        params.put("farId", 2);
        params.put("replyUserId", 1);
        params.put("content", "我也想去看山");
        // blockingFirst waits for the server's reply; the returned id is kept to check the reply's
        // parentId later.
        int commentId = ApiService.getInstance().addFarComment(params).blockingFirst().getData().getCId();
        // Signing in only after the comment exists makes the activity load messages for user 1.
        MyselfTestSupport.signIn(server, 1);

        HistoryMessageActivity history = Robolectric.buildActivity(HistoryMessageActivity.class, new Intent()).setup().get();
        HistoryMessageActivityBinding binding = MyselfTestSupport.field(history, "binding");
        RecyclerView list = binding.recyclerView;
        // Exactly one item must arrive: the comment just added.
        TestServer.waitFor("messages", () -> list.getAdapter().getItemCount() == 1);
        // Laying out at 720x1280 makes the adapter bind row 0 so its views can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.getChildAt(0);
        assertEquals("晚安", ((TextView) row.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("我也想去看山", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // The source line shows the commented far post's text after a fixed prefix.
        assertEquals("远方：清晨出发，去看山。", ((TextView) row.findViewById(R.id.tvSource)).getText().toString());

        // Clicking reply opens the comment bar with a hint that names the commenter, checked
        // below.
        MyselfTestSupport.click(row.findViewById(R.id.btnReply));
        assertEquals(View.VISIBLE, binding.layoutComment.getVisibility());
        assertEquals("回复 晚安", binding.etComment.getHint().toString());
        binding.etComment.setText("一起去吧");
        MyselfTestSupport.click(binding.btnSend);
        // The success toast comes only after the server answers, so the test waits for it.
        TestServer.waitFor("reply sent", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The input is emptied after a successful reply.
        assertEquals("", binding.etComment.getText().toString());
        // Exactly one stored comment has the reply text: it is by user 1, its parent is the first
        // comment and it belongs to post 2.
        List<JsonObject> replies = server.store().where("comments", c -> "一起去吧".equals(c.get("content").getAsString()));
        assertEquals(1, replies.size());
        assertEquals(1, replies.get(0).get("cUid").getAsLong());
        assertEquals(commentId, replies.get(0).get("parentId").getAsLong());
        assertEquals(2, replies.get(0).get("postId").getAsLong());
    }
}

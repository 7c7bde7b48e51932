/*
 * Walks from the Myself tab through MessageActivity into SystemNoticeMsgActivity as signed-in user
 * 1, building each screen from the Intent the one before it started, then waits for the two
 * notices. The tests answer the first notice through InputReplySystemMsgDialog and check the
 * toast, the reply row and the server's systemNotices row. setUp resets the click guard before any
 * click and signs in only after the server has started, because signIn takes that server.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivitySystemNoticeMsgBinding;
import com.teltevan.soulsoother.databinding.DialogReplySystemMsgBinding;
import com.teltevan.soulsoother.dialog.InputReplySystemMsgDialog;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** SystemNoticeMsgActivity as the messages screen opens it: the user's notices from the server, and answering one that asks. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeMsgActivityTest {
    /**
     * Read in the tests to check the newNoticeNum counter and the saved fillInDesc.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Myself tab, its messages, then the notices row above the message tabs. */
    private SystemNoticeMsgActivity open() {
        HomePagerActivity home = MyselfTestSupport.myselfTab();
        // The Myself tab starts the messages screen for a result, so its Intent is taken with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        click(home.findViewById(R.id.layoutMessage));
        Activity host = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        click(host.findViewById(R.id.layoutNotice));
        SystemNoticeMsgActivity activity = Robolectric.buildActivity(SystemNoticeMsgActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        ActivitySystemNoticeMsgBinding binding = MyselfTestSupport.field(activity, "binding");
        // Two rows mean both of user 1's notices have arrived, and the tests then index rows 0 and
        // 1.
        TestServer.waitFor("notices", () -> binding.recyclerView.getChildCount() == 2);
        return activity;
    }

    /**
     * Measures the list and lays it out at 1080 by 1920 before reading a child, so rows bound
     * since the last pass are present and placed. A position past the laid-out children gives null
     * from getChildAt.
     */
    private static View row(SystemNoticeMsgActivity activity, int position) {
        ActivitySystemNoticeMsgBinding binding = MyselfTestSupport.field(activity, "binding");
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void repliesToANoticeThatAsks() {
        SystemNoticeMsgActivity activity = open();
        View first = row(activity, 0);
        assertEquals("活动中奖通知", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // The second notice asks nothing, so its reply entry is hidden. Opening the list also
        // clears user 1's newNoticeNum, which the next wait reads from the store.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.tvInput).getVisibility());
        TestServer.waitFor("marked read",
                () -> server.store().find("userData", "userId", 1).get("newNoticeNum").getAsInt() == 0);

        click(first.findViewById(R.id.tvInput));
        // The click shows the dialog under this tag, and its binding is read so the test can type
        // and save as a user would.
        InputReplySystemMsgDialog dialog = (InputReplySystemMsgDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("inputReplySystemMsgDialog");
        DialogReplySystemMsgBinding dialogBinding = MyselfTestSupport.field(dialog, "binding");
        dialogBinding.descEditText.setText("张三 13900000000 北京");
        click(dialogBinding.saveText);

        // The success toast is awaited before the store is read, so the request has finished. The
        // row is then laid out again so the new reply text shows.
        TestServer.waitFor("reply saved", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三 13900000000 北京",
                server.store().find("systemNotices", "notificationId", 1).get("fillInDesc").getAsString());
        TextView reply = row(activity, 0).findViewById(R.id.tvReply);
        assertEquals(View.VISIBLE, reply.getVisibility());
        assertEquals("您的回复：张三 13900000000 北京", reply.getText().toString());
    }

    @Test
    public void aBlankReplyIsNotSent() {
        SystemNoticeMsgActivity activity = open();
        click(row(activity, 0).findViewById(R.id.tvInput));
        InputReplySystemMsgDialog dialog = (InputReplySystemMsgDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("inputReplySystemMsgDialog");
        DialogReplySystemMsgBinding dialogBinding = MyselfTestSupport.field(dialog, "binding");
        // Text made only of spaces counts as blank: the dialog shows its prompt toast, and the
        // notice's fillInDesc stays empty in the store.
        dialogBinding.descEditText.setText("   ");
        click(dialogBinding.saveText);
        assertEquals("请输入需要填写的信息", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store().find("systemNotices", "notificationId", 1).get("fillInDesc").getAsString());
    }
}

/*
 * Follows the message screen from the Myself tab and back. openMessages clicks the tab's message
 * row, takes the started intent into the shared field and builds MessageActivity from it. back
 * presses back and hands the screen's result to the home activity for that same intent, so
 * openMessages must run before back. Unread counts are read from the stub store's userData row for
 * user 1, and from the UserDataInfo the screen carries in its intent. The badge is checked after
 * each round trip.
 */
package com.teltevan.soulsoother.ui.myself;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.myself.fm.CommentMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.FansMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.SentenceCommentZamMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.SentenceZamMsgFm;
import com.teltevan.soulsoother.view.MsgView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MessageActivity as the Myself tab opens it: each kind of new message from the server on its
 * tab, the history list on the last one, and the Myself tab's badge gone once they are read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private StubServer server;
    /**
     * Written by openMessages and read by back; back uses the intent of the latest open.
     */
    private ShadowActivity.IntentForResult started;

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

    /**
     * Returns the view of the first fragment of the given type, or null while that page is not yet
     * added.
     */
    private static View page(MessageActivity activity, Class<? extends Fragment> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * A null page counts as not shown, so waitFor keeps polling; every text must appear.
     */
    private static boolean shows(View page, String... texts) {
        if (page == null) {
            return false;
        }
        List<String> shown = MyselfTestSupport.shownTexts(page);
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the messages from the Myself tab as the user does. */
    private MessageActivity openMessages(HomePagerActivity home) {
        click(home.findViewById(R.id.layoutMessage));
        // Takes the intent home just started for a result; building MessageActivity from it gives
        // the screen the same extras.
        started = shadowOf(home).getNextStartedActivityForResult();
        return Robolectric.buildActivity(MessageActivity.class, started.intent).setup().visible().get();
    }

    /** Back to the Myself tab with the result the messages screen gives. */
    private void back(HomePagerActivity home, MessageActivity activity) {
        activity.onBackPressed();
        // The result is delivered by hand as the answer to the started request, which is how home
        // sees the updated counts.
        shadowOf(home).receiveResult(started.intent, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
    }

    /** The counts the screen hands back: the UserDataInfo of its intent, which its pages clear. */
    private static UserDataInfo carried(MessageActivity activity) {
        return activity.getIntent().getParcelableExtra("USER_DATA_INFO");
    }

    /**
     * Sums the server's counts for the given kinds; e.g. unread("zamMsgNum", "followMsgNum") with
     * 3 and 2 stored gives 5.
     */
    private int unread(String... kinds) {
        JsonObject counts = server.store().find("userData", "userId", 1);
        int n = 0;
        for (String kind : kinds) {
            n += counts.get(kind).getAsInt();
        }
        return n;
    }

    @Test
    public void eachKindIsShownAndTheBadgeGoesOnceRead() {
        HomePagerActivity home = MyselfTestSupport.myselfTab();
        MsgView badge = home.findViewById(R.id.rtv_msg_tip);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // the first tab's comments are read at once; the badge keeps the kinds not yet seen
        MessageActivity activity = openMessages(home);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Four kinds of message plus the history list give five tabs.
        assertEquals(5, tabs.getTabCount());
        TestServer.waitFor("comments", () -> shows(page(activity, CommentMsgFm.class), "晚安", "评论你的摘录：", "说得真好。", "回复"));
        // Reading the comment tab clears its count both on the server and in the carried
        // UserDataInfo.
        TestServer.waitFor("comments read", () -> unread("commentMsgNum") == 0 && carried(activity).getCommentMsgNum() == 0);
        back(home, activity);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge now shows only the kinds not yet read, summed from the server.
        assertEquals(String.valueOf(unread("zamMsgNum", "commentZamMsgNum", "followMsgNum")), badge.getText().toString());

        MessageActivity again = openMessages(home);
        TabLayout tabs2 = again.findViewById(R.id.tabLayout);
        // Each tab is selected in turn so its fragment is created and loads its kind.
        tabs2.getTabAt(1).select();
        TestServer.waitFor("likes", () -> shows(page(again, SentenceZamMsgFm.class), "晚安", "读者", "喜欢了你的摘录", "不乱于心，不困于情。"));
        tabs2.getTabAt(2).select();
        TestServer.waitFor("likes of comments", () -> shows(page(again, SentenceCommentZamMsgFm.class), "读者", "赞了你的评论", "清风自来，说得好。"));
        tabs2.getTabAt(3).select();
        TestServer.waitFor("new fans", () -> shows(page(again, FansMsgFm.class), "晚安", "读者"));
        tabs2.getTabAt(4).select();
        TestServer.waitFor("the history list", () -> shows(again.findViewById(R.id.layoutHistory), "写得真好", "清晨的第一缕光，落在窗台上。"));
        // After all tabs have been shown, the four kinds are zero on the server and in the carried
        // counts.
        TestServer.waitFor("all read", () -> unread("commentMsgNum", "zamMsgNum", "commentZamMsgNum", "followMsgNum") == 0
                && carried(again).getZamMsgNum() + carried(again).getCommentZamMsgNum() + carried(again).getFollowMsgNum() == 0);
        // the notices too, so that no later refresh of the tab brings the badge back
        click(again.findViewById(R.id.layoutNotice));
        SystemNoticeMsgActivity notices = Robolectric.buildActivity(SystemNoticeMsgActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The notices screen clears newNoticeNum on the server; the test waits for it before
        // leaving.
        TestServer.waitFor("notices read on the server", () -> unread("newNoticeNum") == 0);
        notices.finish();

        back(home, again);
        // With every count at zero, the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
    }
}

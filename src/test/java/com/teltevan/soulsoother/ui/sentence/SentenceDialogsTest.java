/*
 * Drives three UI pieces on a bare AppCompatActivity built with the app theme: the
 * PostCommentDialog send button and quote, the MoreActionDialog choices and how they behave across
 * recreation, and the SubscribeView toggle. The dialogs are added as fragments, so the main looper
 * must be idled before their views exist. Each test then reads the views, clicks, and records what
 * the listener received. Only the subscribe test uses the server: it waits for the asynchronous
 * request, then looks for the new row in the store.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.SentenceSource.SubscribeTarget;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.view.common.SubscribeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment bar (PostCommentDialog) that SentenceDetailsActivity opens, a comment's more
 * actions (MoreActionDialog), and the subscribe button (SubscribeView) of the details headers,
 * on a plain host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceDialogsTest {
    /**
     * The theme is set before setup() creates the activity's views, so everything inflates under
     * AppTheme.
     */
    private AppCompatActivity host;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void anEmptyCommentCannotBeSentAndAReplyQuotesItsComment() {
        List<String> sent = new ArrayList<>();
        CommentInfo parent = new CommentInfo();
        parent.setNickname("晚安");
        parent.setContent("写得\n真好");
        PostCommentDialog dialog = PostCommentDialog.show(host, parent, (comment, reply) -> sent.add(reply));
        // show only commits the dialog fragment. Idling the main looper runs that pending
        // transaction, so getView and its binding are available.
        shadowOf(Looper.getMainLooper()).idle();
        DialogPostCommentBinding binding = DataBindingUtil.getBinding(dialog.getView());
        EditText input = binding.inputField;
        TextView send = binding.textThird;
        assertEquals("回复", send.getText().toString());
        // The quoted comment is shown with its line break removed, so a multi-line parent appears
        // on one line.
        assertEquals("写得真好", binding.textFirst.getText().toString());
        // Send starts disabled and stays disabled for whitespace-only text; only visible
        // characters enable it.
        assertFalse(send.isEnabled());
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText("谢谢");
        assertTrue(send.isEnabled());
        // textFourth shows how many characters are left. Two typed characters leave 198, which
        // puts the limit at 200.
        assertEquals("198", binding.textFourth.getText().toString());
        // The click passes the typed text as the reply argument of the callback, and the listener
        // records only that argument.
        send.performClick();
        assertEquals(1, sent.size());
        assertEquals("谢谢", sent.get(0));
    }

    @Test
    public void aCommentsMoreActionsAreWordedChoicesOfATappableSize() {
        List<String> chosen = new ArrayList<>();
        MoreActionDialog.show(host, false, new MoreActionDialog.MoreActionListener() {
            @Override
            public void onFirstOption() {
                chosen.add("copy");
            }

            @Override
            public void onSecondOption() {
                chosen.add("delete");
            }

            @Override
            public void onThirdOption() {
                chosen.add("report");
            }

            @Override
            public void onFourthOption() {
                chosen.add("reply");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag moreActionDialog, under which show adds it.
        View root = host.getSupportFragmentManager().findFragmentByTag("moreActionDialog").getView();
        // 48dp converted to pixels with the display density, for example 48 px at density 1.0 and
        // 96 px at 2.0. Each visible choice must be at least that tall and must carry text.
        float minHeight = 48 * host.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.replyView, R.id.copyView, R.id.reportView}) {
            TextView choice = root.findViewById(id);
            assertTrue(choice.isShown() && choice.getHeight() >= minHeight && choice.getText().length() > 0);
        }
        // a comment of someone else can be reported, not deleted
        assertFalse(root.findViewById(R.id.deleteView).isShown());
        // The click on reply reaches only onFourthOption, so the recorded list is exactly [reply].
        root.findViewById(R.id.replyView).performClick();
        assertEquals("[reply]", chosen.toString());
    }

    @Test
    public void aCommentsMoreActionsStillCloseAfterTheScreenIsRecreated() {
        // A separate controller is built here because this test recreates the activity, and host's
        // controller is not kept.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MoreActionDialog.show(controller.setup().get(), false, new MoreActionDialog.MoreActionListener() {
            @Override public void onFirstOption() { }
            @Override public void onSecondOption() { }
            @Override public void onThirdOption() { }
            @Override public void onFourthOption() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog. The looper is idled again so the restored fragment has its view.
        AppCompatActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.getSupportFragmentManager().findFragmentByTag("moreActionDialog").getView()
                .findViewById(R.id.copyView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After copy is clicked on the restored dialog, it dismisses itself and the tag no longer
        // resolves. The listener given before recreation is empty, and nothing here relies on it.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("moreActionDialog"));
    }

    @Test
    public void subscribingShowsTheSubscribedHalfAndReachesTheServer() {
        UserSession session = UserSession.getInstance(host);
        UserInfo user = new UserInfo();
        user.setId(2);
        // The session is saved as user 2, so the view's subscribe request is sent for that user.
        session.saveUser(user);
        SubscribeView view = new SubscribeView(host);
        // The view starts unsubscribed (false) for target 101 as an album, so the off half is
        // visible before the click.
        view.bind(false, session, 2, 101, SubscribeTarget.ALBUM);
        View off = view.findViewById(R.id.checkFollowOffLayout);
        View on = view.findViewById(R.id.checkFollowOnLayout);
        assertEquals(View.VISIBLE, off.getVisibility());
        view.findViewById(R.id.tvCheckFollowOff).performClick();
        // The subscribe request runs asynchronously. The test therefore waits until the on half
        // becomes visible instead of asserting right after the click.
        TestServer.waitFor("the subscribed half", () -> on.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, off.getVisibility());
        // Exactly one subscription row for user 2 and target 101 shows the click reached the
        // server once.
        assertEquals(1, server.store().where("subscriptions",
                s -> s.get("userId").getAsLong() == 2 && s.get("targetId").getAsLong() == 101).size());
    }
}

/*
 * Covers the letter screens in Robolectric against a StubServer that is restarted for each test. A
 * letter is written through WriteLetterActivity's three line fields and stored awaiting review. It
 * then shows on the writer's UserHomepageActivity, and after its state is changed in the store it
 * leads LetterPagerActivity, where its collect checkbox is toggled. Other tests open the first
 * letter of a list fetched synchronously from ApiService in LetterContentActivity, then post a
 * comment through its dialog or try a share that fails. Users are signed in by copying their store
 * rows into UserSession, and private bindings and adapters are read by reflection.
 */
package com.teltevan.soulsoother.ui.letter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityLetterContentBinding;
import com.teltevan.soulsoother.databinding.ActivityLetterPagerBinding;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.databinding.DialogShareBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.databinding.ActivityWriteLetterBinding;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.letter.adapter.LetterAdapter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.myself.fragment.LetterListFragment;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Letters: write one (WriteLetterActivity as HomePageActivity opens it); it waits for review (the
 * writer sees it so on their page) and,
 * once passed, is read first in LetterPagerActivity, where it can be collected and uncollected;
 * a letter opened in LetterContentActivity takes a comment written in the dialog that its comment
 * button opens; sharing it to an app that is not installed closes the share progress again.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterScreensTest {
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
     * Copies the store's user row with this id, drops its password and adds userId, then saves it
     * as the session user. Calling it again replaces the signed-in user, as the collect step does
     * with user 1.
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
    public void writeALetterAndReadItInThePager() {
        signIn(3);
        WriteLetterActivity write = Robolectric.buildActivity(WriteLetterActivity.class, new Intent()).setup().get();
        ActivityWriteLetterBinding wb = field(write, "binding");
        wb.firstLineEdit.setText("今夜有风");
        wb.secondLineEdit.setText("明天有雨");
        wb.thirdLineEdit.setText("后天晴朗");
        // The three lines are joined with newlines into a single content string, which is what the
        // store lookup below searches for.
        wb.sendLayout.sendButton.performClick();
        TestServer.waitFor("letter sent", write::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("letters", "content", "今夜有风\n明天有雨\n后天晴朗");
        assertNotNull(row);
        // A newly sent letter must be stored with stateType 2, the state the writer's page is then
        // checked for.
        assertEquals(2, row.get("stateType").getAsInt());

        // the writer's page shows it on the letters tab, still in review
        UserHomepageActivity.start(write, 3, "读者", "");
        Intent homepage = shadowOf(write).getNextStartedActivity();
        UserHomepageActivity page = Robolectric.buildActivity(UserHomepageActivity.class, homepage).setup().get();
        ActivityUserHomepageBinding hb = field(page, "binding");
        // Moves the homepage pager to item 3 and idles so the LetterListFragment is attached
        // before the fragment manager is searched.
        hb.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        LetterListFragment tab = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LetterListFragment) {
                tab = (LetterListFragment) f;
            }
        }
        assertNotNull(tab);
        com.teltevan.soulsoother.ui.myself.letter.LetterAdapter mineAdapter = field(tab, "adapter");
        TestServer.waitFor("writer's letters", () -> mineAdapter.getItemCount() > 0);
        List<LetterInfo> mine = field(mineAdapter, "letters");
        assertEquals(2, mine.size()); // theirs from the seed, newest first
        assertEquals("今夜有风\n明天有雨\n后天晴朗", mine.get(0).getContent());
        assertEquals(2, mine.get(0).getStateType());

        // The row returned by find is changed in place; the pager opened next must then list the
        // letter as passed.
        row.addProperty("stateType", 1); // passed review

        LetterPagerActivity pager = Robolectric.buildActivity(LetterPagerActivity.class, new Intent()).setup().get();
        LetterAdapter cards = field(pager, "cardAdapter");
        TestServer.waitFor("letters", () -> cards.getCount() > 0);
        pager.onShow(0); // as the card panel reports its first card
        assertEquals("今夜有风\n明天有雨\n后天晴朗", ((LetterInfo) cards.getLetters().get(0)).getContent());
        // The pager must hold 3 letters, and the new one must be first.
        assertEquals(3, cards.getCount());

        // Switching to user 1 before toggling makes the collect entries belong to user 1, which
        // the store checks below look for.
        signIn(1);
        ActivityLetterPagerBinding pb = field(pager, "binding");
        long id = row.get("id").getAsLong();
        // Checking the box must add a letterCollect entry for user 1 and this letter id, and
        // unchecking must remove it. Both states are polled in the store, since the requests
        // finish asynchronously.
        pb.firstCheckBox.setChecked(true);
        TestServer.waitFor("collected", () -> server.store().isOn("letterCollect", 1, id));
        pb.firstCheckBox.setChecked(false);
        TestServer.waitFor("uncollected", () -> !server.store().isOn("letterCollect", 1, id));
    }

    @Test
    public void aShortLetterIsNotSent() {
        signIn(3);
        WriteLetterActivity write = Robolectric.buildActivity(WriteLetterActivity.class, new Intent()).setup().get();
        ActivityWriteLetterBinding wb = field(write, "binding");
        // One character is below the eight-character minimum across the three lines. Only the
        // toast must appear, the activity must stay open and the table must keep its 2 seeded
        // letters.
        wb.firstLineEdit.setText("短");
        wb.sendLayout.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("三句内容总和不得少于8个字。", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        assertEquals(2, server.store().table("letters").size());
    }

    /**
     * Blocks on ApiService for user 1's first page of 15 letters and opens LetterContentActivity
     * with the first one and position 0 as extras. visible() attaches the window so the dialogs
     * opened later can show.
     */
    private LetterContentActivity openFirstLetter() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", 1);
        params.put("page", 1);
        params.put("pageSize", 15);
        LetterInfo letter = ApiService.getInstance().getLetterList(params).blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetterContentActivity.class)
                .putExtra("letterInfo", letter).putExtra("position", 0);
        return Robolectric.buildActivity(LetterContentActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aShareThatCannotBeMadeClosesItsProgress() {
        signIn(1);
        LetterContentActivity content = openFirstLetter();
        ActivityLetterContentBinding binding = field(content, "binding");
        binding.bottomAction.shareImageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog share = (ShareDialog) content.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        assertNotNull("share dialog", share);
        // One second of idling passes before layoutWX is clicked, so work the dialog posted on
        // showing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((DialogShareBinding) field(share, "binding")).layoutWX.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be the share ProgressDialog, already dismissed, together with the
        // failure toast.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("the share progress was shown", progress instanceof ProgressDialog);
        assertFalse("and is closed again", progress.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentOnALetter() {
        signIn(1);
        LetterContentActivity content = openFirstLetter();
        LetterInfo letter = field(content, "letterInfo");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", 1);
        params.put("page", 1);
        params.put("pageSize", 15);
        ActivityLetterContentBinding binding = field(content, "binding");
        // One second of idling passes before the comment button is clicked, so work posted while
        // the activity opened has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.bottomAction.commentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentReplyDialog dialog = (CommentReplyDialog) content.getSupportFragmentManager().findFragmentByTag("postCommentDialog");
        assertNotNull("comment dialog", dialog);
        DialogPostCommentBinding dialogBinding = field(dialog, "binding");
        dialogBinding.inputField.setText("写得真好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // textThird sends the comment. The activity's comments list reaching one entry is awaited
        // as the sign that the post succeeded.
        dialogBinding.textThird.performClick();
        TestServer.waitFor("comment posted", () -> ((List<?>) field(content, "comments")).size() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The letter's id is added to the same paging parameters to read its comments back from
        // the server, which must list only the new one.
        params.put("letterId", letter.getId());
        List<CommentInfo> listed = ApiService.getInstance().getLetterCommentList(params).blockingFirst().getData();
        assertEquals(1, listed.size());
        assertEquals("写得真好", listed.get(0).getContent());
    }
}

/*
 * Exercises the newer main screen in Robolectric against a StubServer that is restarted for every
 * test. The splash hands over to HomePagerActivity, and each tab is expected to show server data.
 * The day sign dialog, the occasional sentence's comment pager, the myself tab's entries, badge
 * and guide tip, and a comment fragment's posting are also covered. A final test checks recovery
 * after a refused request. Most checks go through shownTexts, a walk of visible TextViews, polled
 * by TestServer.waitFor until the asynchronous responses appear. Fragments tested alone are placed
 * in a bare activity by host.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmMySelfBinding;
import com.teltevan.soulsoother.dialog.DaySignDialog;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.launcher.fm.HomePagerFm;
import com.teltevan.soulsoother.ui.launcher.fm.MySelfFm;
import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceCommentFm;
import com.teltevan.soulsoother.ui.launcher.fm.adapter.OccasionalSentenceItemStd;
import com.teltevan.soulsoother.ui.myself.FansOrFollowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash to main screen, the four tabs with the stand-in server's data, the day sign,
 * the comments of an occasional sentence, the myself tab's follow and fans entries and its first
 * guide tip, and the error view of a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagerActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Signs in the seeded user 1 (早安君) the way the login screens store a user. */
    private static void signIn() {
        // Both id and userId are set to 1, so the screens see user 1 whichever of the two they
        // read; no password is stored.
        UserInfo user = new Gson().fromJson("{\"id\":1,\"userId\":1,\"username\":\"morning\",\"nickname\":\"早安君\"}", UserInfo.class);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    /** The texts of every shown TextView under root. */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Depth-first walk that stops at any view that is not shown, so nothing inside a hidden
     * subtree is collected. Texts come out in child-index order, with parents before their
     * children.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Matches only the whole text of a single TextView, so a text split across views or embedded
     * in a longer string does not count.
     */
    private static boolean shows(AppCompatActivity activity, String text) {
        return shownTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Clicks after a pause, so ClickUtil does not take it for a repeated tap. */
    private static void clickLater(View view) {
        // The advance adds up within a test, so each later click lies a further minute past the
        // previous one.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        view.performClick();
    }

    /**
     * Builds a bare AppCompatActivity whose content is a FrameLayout with a generated id, and adds
     * the fragment with commitNow so its view exists on return. The final idle runs work the
     * fragment posted while starting.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // the ad stand-in reports no ad; the splash then waits a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity takes the recorded intent off the shadow's list, so null means
        // the splash started nothing within the two seconds.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the splash opens the main screen", next);
        assertEquals(HomePagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Robolectric does not start the next activity by itself, so the captured intent is used
        // to build the main screen here.
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class, next).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestServer.waitFor("the four tabs", () -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        TestServer.waitFor("today's sentence on the home tab", () -> shows(home, "生活不是等待风暴过去，而是学会在雨中跳舞。"));
    }

    @Test
    public void eachTabShowsTheServersData() {
        signIn();
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestServer.waitFor("the four tabs", () -> pager.getAdapter() != null);
        // user 1 has new subscribed sentences: the sentence tab's dot is shown until it is opened
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutPoint).getVisibility());
        // The home tab must show the seeded sentence text once the index response has been
        // applied.
        TestServer.waitFor("home index", () -> shows(home, "生活不是等待风暴过去，而是学会在雨中跳舞。"));

        // Clicking a tab layout moves the pager; after the sentence tab at index 1 is opened, the
        // dot must be GONE.
        home.findViewById(R.id.layoutMainTabDiscover).performClick();
        TestServer.waitFor("classify tabs", () -> shows(home, "励志") && shows(home, "情感"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.layoutPoint).getVisibility());

        home.findViewById(R.id.layoutMainTabStar).performClick();
        assertEquals(2, pager.getCurrentItem());
        List<String> contents = new ArrayList<>();
        // The wait accepts the content of any row in the sentences table, so it does not depend on
        // which sentence the tab shows first.
        server.store().table("sentences").forEach(row -> contents.add(row.get("sentenceContent").getAsString()));
        TestServer.waitFor("an occasional sentence", () -> shownTexts(home.getWindow().getDecorView()).stream()
                .anyMatch(contents::contains));

        home.findViewById(R.id.layoutMainTabMine).performClick();
        assertEquals(3, pager.getCurrentItem());
        TestServer.waitFor("the signed-in user", () -> shows(home, "早安君"));
    }

    @Test
    public void daySignSignsTheUserIn() {
        signIn();
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        TestServer.waitFor("day sign entry", () -> shows(home, "日签"));
        // getTouchables lists the window's touchable views, and every TextView whose text is
        // exactly the day sign label is clicked. clickLater is used so the tap is not dropped as a
        // repeat.
        for (View v : home.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "日签".contentEquals(((TextView) v).getText())) {
                clickLater(v);
            }
        }
        // The dialog is found by its tag and awaited until its view exists, since it appears only
        // after the click has been handled.
        TestServer.waitFor("day sign dialog", () -> home.getSupportFragmentManager().findFragmentByTag("daySignDialog") != null
                && ((DaySignDialog) home.getSupportFragmentManager().findFragmentByTag("daySignDialog")).getView() != null);
        DaySignDialog dialog = (DaySignDialog) home.getSupportFragmentManager().findFragmentByTag("daySignDialog");
        // The seeded count reads 8. After signing, the store's daySign entry for 1 and 2 must be
        // on and the dialog must read 9.
        assertTrue(shownTexts(dialog.getView()).contains("8人签到"));
        clickLater(dialog.getView().findViewById(R.id.tvSign));
        TestServer.waitFor("signed", () -> dialog.getView().findViewById(R.id.tvSignDone).getVisibility() == View.VISIBLE);
        assertTrue(server.store().isOn("daySign", 1, 2));
        assertTrue(shownTexts(dialog.getView()).contains("9人签到"));
    }

    @Test
    public void theCommentIconOpensTheCommentsOfTheOccasionalSentence() {
        signIn();
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestServer.waitFor("the four tabs", () -> pager.getAdapter() != null);
        home.findViewById(R.id.layoutMainTabStar).performClick();
        // instantiateItem returns the fragment the pager already holds at position 2, which gives
        // direct access to its list.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.recyclerView);
        TestServer.waitFor("an occasional sentence", () -> list.getChildCount() > 0);
        // the tab finds its page's sentence view under the id it looks up
        OccasionalSentenceItemStd item = list.getChildAt(0).findViewById(R.id.imageGallery);
        assertNotNull(item);

        clickLater(item.binding.ivComment);
        // One second of idling lets the item lay out its comment pager. A zero width or height in
        // the message would show that it never got a size on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager comments = item.binding.viewPager;
        assertTrue("comment pager " + comments.getWidth() + "x" + comments.getHeight(),
                comments.isShown() && comments.getWidth() > 0 && comments.getHeight() > 0);
        // Page 0 of the comment pager must be an OccasionalSentenceCommentFm, and its view must
        // become attached and shown.
        Object page = comments.getAdapter().instantiateItem(comments, 0);
        assertTrue(page instanceof OccasionalSentenceCommentFm);
        TestServer.waitFor("the comment list", () -> ((Fragment) page).getView() != null && ((Fragment) page).getView().isShown());
    }

    @Test
    public void theFollowAndFansEntriesOfTheMyselfTabOpenTheirLists() {
        signIn();
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        TestServer.waitFor("the four tabs", () -> ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        home.findViewById(R.id.layoutMainTabMine).performClick();
        TestServer.waitFor("the signed-in user", () -> shows(home, "早安君"));
        // The follow entry must start FansOrFollowActivity with type 2, and the fans entry must
        // start one with type 1. Each getNextStartedActivity call takes one intent, so the checks
        // follow the order of the clicks.
        clickLater(home.findViewById(R.id.layoutFollow));
        Intent follows = shadowOf(home).getNextStartedActivity();
        assertEquals(FansOrFollowActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals(2, follows.getIntExtra("type", 0));
        clickLater(home.findViewById(R.id.layoutFans));
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void theMyselfTabsFirstGuideTipShowsWholeOnScreen() {
        signIn();
        // visible() attaches the window and gives the decor view a real size, which the position
        // check below needs.
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().visible().get();
        TestServer.waitFor("the four tabs", () -> ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        home.findViewById(R.id.layoutMainTabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the guide lays its mask over the window; the tip sits under the settings entry at the right
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The guide's mask is the last child added to the decor view, and the tip is taken as that
        // mask's first child.
        TextView tip = (TextView) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
        assertEquals("设置移到这里啦，点击进入设置", tip.getText().toString());
        int[] at = new int[2];
        tip.getLocationInWindow(at);
        // The tip must start at or after x 0, end within the decor's width and have a non-zero
        // width, so no part is cut off at either side.
        assertTrue("tip " + at[0] + ".." + (at[0] + tip.getWidth()) + " of " + decor.getWidth(),
                at[0] >= 0 && at[0] + tip.getWidth() <= decor.getWidth() && tip.getWidth() > 0);
    }

    @Test
    public void theMyselfTabsMessageBadgeCountsEachUnreadMessageOnce() throws Exception {
        signIn();
        // 2 article-comment messages plus 1 follow message: the badge must show their sum, 3, with
        // no message counted twice.
        UserDataInfo unread = new UserDataInfo();
        unread.setArticleCommentMsgNum(2);
        unread.setFollowMsgNum(1);
        MySelfFm myself = MySelfFm.newInstance(unread);
        host(myself);
        java.lang.reflect.Field binding = MySelfFm.class.getDeclaredField("binding");
        binding.setAccessible(true);
        TextView badge = ((FmMySelfBinding) binding.get(myself)).rtvMsgTip;
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void postedCommentAppearsInTheList() {
        signIn();
        // Uses sentenceId 1 with the seeded content, whose comments the fragment loads; the count
        // callback does nothing.
        SentenceInfo sentence = new Gson().fromJson("{\"sentenceId\":1,\"userId\":1,\"sentenceContent\":\"生活不是等待风暴过去，而是学会在雨中跳舞。\"}", SentenceInfo.class);
        OccasionalSentenceCommentFm fm = OccasionalSentenceCommentFm.newInstance(sentence, count -> {
        });
        AppCompatActivity activity = host(fm);
        // a comment's text ends with its time ("说得真好。 14小时前")
        TestServer.waitFor("the seeded comment", () -> shownTexts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("说得真好。 ")));

        // Posts the text straight through onSubmit, with null as its first argument.
        fm.onSubmit(null, "第一次来，留个言");
        // the new comment goes below the seeded ones, past the bottom of the test's screen
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor("the new comment in the list", () -> {
            // Each poll scrolls to the last item first so the new comment is laid out and counted
            // as shown.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shownTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("第一次来，留个言"));
        });
        // Exactly one stored comment with this text must belong to user 1, so a duplicate post
        // would fail the check.
        assertEquals(1, server.store().where("sentenceComments",
                c -> c.get("content").getAsString().equals("第一次来，留个言") && c.get("userId").getAsLong() == 1).size());

        // the server's next list has it as well
        fm.refreshComments();
        TestServer.waitFor("reloaded list", () -> shownTexts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("第一次来，留个言")));
    }

    @Test
    public void failedRequestShowsTheErrorView() {
        // the proxy setting still names the stopped server's port, so requests are refused
        StubServer.stop();
        // The fragment is hosted alone, so its first request fails: the retry button must show and
        // the day list text must be absent.
        HomePagerFm fm = HomePagerFm.newInstance();
        AppCompatActivity activity = host(fm);
        View retry = activity.findViewById(R.id.btnRetry);
        TestServer.waitFor("error view", () -> retry.isShown());
        assertFalse(shows(activity, "往期"));

        // The server is restarted before the click so the retried load succeeds; the error view
        // must then be hidden.
        TestServer.start();
        retry.performClick();
        TestServer.waitFor("the day list after retrying", () -> shows(activity, "往期"));
        assertFalse(retry.isShown());
    }
}

/*
 * Shows the classify fragments and detail activities under Robolectric, waits on TestServer until
 * their lists fill, then checks row counts, shown texts and the intents they start. show() adds
 * fragments straight into a bare FragmentActivity. laidOut() measures and lays out lists so rows
 * exist as views for texts() to read, and field() reaches private state such as a page's adapter.
 * setUp saves user 2 into UserSession, the same id subscribed() looks for, and tearDown saves null
 * again. subscribed() checks the server's stored subscriptions directly rather than through the
 * app.
 */
package com.teltevan.soulsoother.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.launcher.fm.ClassifyFm;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.RankListActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classify pages and the detail screens they open, with data from the stand-in server: each
 * page lists its channel's groups; a tapped label opens LabelDetailsActivity, whose tabs show the
 * label's hottest and newest sentences; ClassifyActivity hosts the channel list; an author's
 * screen subscribes to the author.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyScreensTest {
    /**
     * Kept from start so subscribed() can query the server's store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Clears the static click time left by earlier tests before this class's taps.
        CreateCatalogActivityTest.resetClickGuard();
        UserInfo user = new UserInfo();
        user.setId(2);
        user.setNickname("晚安君");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField looks only at the owner's own class, so an inherited field is not found and
     * fails the test with an AssertionError.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Fragment> T show(FragmentActivity host, T fragment) {
        // Added into the activity's content frame and committed at once. The idle then runs what
        // the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Lays the list out so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 4000 specs give the list a fixed, tall size. Until it is laid out,
        // RecyclerView has no row views for findViewHolderForAdapterPosition or texts() to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Walks depth first and collects each TextView's text in child order. Other leaf views add
     * nothing, and a TextView is not searched further because it is not a ViewGroup.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    private static RecyclerView listOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(Fragment fragment) {
        RecyclerView list = listOf(fragment);
        // A list without an adapter counts as zero rows, so row-count waits stay false until data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void eachClassifyPageListsItsChannel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // recommend: 5 groups (labels, albums, topic, users, catalogs) of 3+2+1+2+2, plus the rank header
        RecommendFm recommend = show(host, RecommendFm.newInstance(1));
        // 5 group headers plus 3+2+1+2+2 = 10 items plus the rank header make 16 rows.
        TestServer.waitFor("recommend", () -> rows(recommend) == 5 + 10 + 1);
        SentenceTopicFm topics = show(host, SentenceTopicFm.newInstance(3));
        // The expected counts once loaded are 2 + 3 + 1 = 6 rows for topics and 1 + 3 = 4 for
        // solar terms.
        TestServer.waitFor("topics", () -> rows(topics) == 2 + 3 + 1);
        SolarTermsFm terms = show(host, SolarTermsFm.newInstance(4));
        TestServer.waitFor("solar terms", () -> rows(terms) == 1 + 3);
        List<String> shown = texts(laidOut(listOf(terms)));
        assertTrue(shown.toString(), shown.contains("二十四节气"));
        assertTrue(shown.toString(), shown.contains("冬至"));
    }

    @Test
    public void aLabelOpensItsHottestAndNewestSentences() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LabelFm labels = show(host, LabelFm.newInstance(2));
        // groups "情绪" (成长, 治愈, 晚安) and "时间" (时光)
        TestServer.waitFor("labels", () -> rows(labels) == 6);
        RecyclerView list = laidOut(listOf(labels));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("情绪") && shown.contains("晚安") && shown.contains("时光"));

        // Position 3 is the third row after the first header at 0, which is the label with id 4,
        // and tapping it starts the label's details.
        tap(list.findViewHolderForAdapterPosition(3).itemView);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LabelDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The label travels as a parcelable under SENTENCE_LABEL_INFO.
        SentenceLabelInfo label = intent.getParcelableExtra("SENTENCE_LABEL_INFO");
        assertEquals(4, label.getLabelId());
        assertEquals("晚安", label.getLabelName());

        LabelDetailsActivity details = Robolectric.buildActivity(LabelDetailsActivity.class, intent).setup().get();
        ViewPager pager = details.findViewById(R.id.viewPager);
        // Page 0 is the hottest list, so 301, with more likes, comes first out of the two.
        CommonSentenceFm hottest = page(details, 0);
        TestServer.waitFor("hottest", () -> !sentences(hottest).isEmpty());
        assertEquals(301, sentences(hottest).get(0).getSentenceId());
        assertEquals(2, sentences(hottest).size());

        // Moving to page 1 and idling lets the newest page start its load.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        CommonSentenceFm newest = page(details, 1);
        TestServer.waitFor("newest", () -> !sentences(newest).isEmpty());
        assertEquals(302, sentences(newest).get(0).getSentenceId());
    }

    @Test
    public void theRankingsOpenFromTheRecommendHeaderOnAPagerThatFillsTheScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendFm recommend = show(host, RecommendFm.newInstance(1));
        TestServer.waitFor("recommend", () -> rows(recommend) > 0);
        // The ranking cover sits inside the recommend header row, so the list must be laid out
        // before findViewById can reach it.
        tap(laidOut(listOf(recommend)).findViewById(R.id.ivTop7Cover));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), intent.getComponent().getClassName());

        RankListActivity ranks = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
        ViewPager pager = ranks.findViewById(R.id.viewPager);
        // Page 0's fragment, taken from the pager's adapter, is the weekly ranking whose list is
        // waited on.
        Fragment weekly = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        TestServer.waitFor("the weekly ranking", () -> weekly.getView() != null && rows(weekly) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the pager takes the screen below the tabs, so its page's list is shown with a height
        assertTrue("pager height " + pager.getHeight(), pager.getHeight() > ranks.getWindow().getDecorView().getHeight() / 2);
        assertTrue(listOf(weekly).isShown() && listOf(weekly).getHeight() > 0);
        // the newest page's refresh count line stays hidden on the other feeds, leaving no blank strip
        assertFalse(weekly.getView().findViewById(R.id.tvUpdateCount).isShown());
    }

    /**
     * Idles first so the pager has its adapter and pages. The casts hold only while the adapter is
     * a FragmentStatePagerAdapter and the page a CommonSentenceFm.
     */
    private static CommonSentenceFm page(FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (CommonSentenceFm) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, position);
    }

    private static List<SentenceInfo> sentences(CommonSentenceFm fragment) {
        // Reads the page's adapter field by reflection to see the sentences it was given, whether
        // or not their rows are laid out.
        return ((SentenceAdapter) field(fragment, "adapter")).getSentences();
    }

    @Test
    public void classifyActivityHostsTheChannelList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start is expected to launch ClassifyActivity from a plain Activity.
        ClassifyActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), intent.getComponent().getClassName());
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClassifyFm channels = null;
        // The last ClassifyFm among the activity's fragments is kept, and its list must reach four
        // channel rows.
        for (Fragment f : classify.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFm) {
                channels = (ClassifyFm) f;
            }
        }
        final ClassifyFm fm = channels;
        assertTrue("ClassifyFm shown", fm != null);
        TestServer.waitFor("channels", () -> rows(fm) == 4);
    }

    @Test
    public void anAuthorIsSubscribedFromTheAuthorsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorDetailsActivity.start(host, 103);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The author id travels as a long extra named AUTHOR_ID, and -1 is returned only if it is
        // missing.
        assertEquals(103, intent.getLongExtra("AUTHOR_ID", -1));
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class, intent).setup().get();
        TextView name = author.findViewById(R.id.tvAuthorName);
        // Waiting for the author's name to appear confirms the details loaded before the
        // subscription state is checked.
        TestServer.waitFor("the author", () -> "莎士比亚".equals(name.getText().toString()));
        assertFalse(subscribed(2, 103));

        // Tapping the follow-off control subscribes, and the follow-on layout turning visible
        // marks the reply.
        tap(author.findViewById(R.id.tvCheckFollowOff));
        TestServer.waitFor("the subscription", () -> author.findViewById(R.id.checkFollowOnLayout).getVisibility() == View.VISIBLE);
        assertTrue(subscribed(2, 103));
    }

    private boolean subscribed(long userId, long authorId) {
        // The query runs while holding the store's monitor, so it excludes any code that
        // synchronizes on the same store object.
        synchronized (server.store()) {
            // A record counts only when userId, target 2 and targetId all match the arguments.
            return !server.store().where("subscriptions", s -> Store.matches(s, "userId", userId)
                    && Store.matches(s, "target", 2) && Store.matches(s, "targetId", authorId)).isEmpty();
        }
    }
}

/*
 * Checks the liked-content and subscription screens against the stub server, signed in as user 1.
 * A plain activity stands in as the opener; each screen's static start records an intent, and open
 * builds the screen from it. page switches the screen's pager, idles and finds the fragment of the
 * wanted type. rows lays its list out at a phone's size and joins the texts depth-first. The last
 * test instead goes from the launcher to the home pager and reads the Myself tab's counters.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityMineLikeBinding;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.launcher.LauncherActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAlbumFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonArticleFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonMusicFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tabbed lists of the Myself tab, opened as MySelfFm opens them: MineLikeActivity's pager fills
 * the screen below its tabs with the liked sentences, its music tab
 * lists the music the user liked (as its radio tab lists liked radio), its article tab the liked
 * articles with their title and summary, and
 * SubscribeDataListActivity's topic and album pages list the user's subscriptions; the Myself
 * tab, reached from the launcher, counts them, the follows, fans and likes.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListPagesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static <T extends AppCompatActivity> T open(Activity opener, Class<T> type) {
        // getNextStartedActivity consumes the intent that start recorded on the opener, so start
        // must have been called first.
        return Robolectric.buildActivity(type, shadowOf(opener).getNextStartedActivity()).setup().visible().get();
    }

    private static <T extends Fragment> T page(AppCompatActivity activity, int position, Class<T> type) {
        // The private binding is read by reflection to reach the pager.
        ActivityMineLikeBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.viewPager.setCurrentItem(position);
        // Idling lets the pager create and attach the fragment for the new position before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A missing page fails the test with the type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the page's rows, laid out at a phone's size. */
    private static String rows(Fragment page) {
        // A RecyclerView has no rows until measured and laid out, hence the fixed 1080x1920 size.
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder b = new StringBuilder();
        texts(list, b);
        return b.toString();
    }

    /**
     * Walks the tree depth-first, appending each TextView's text and ';', so sibling texts appear
     * in view order.
     */
    private static void texts(View view, StringBuilder b) {
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append(';');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    @Test
    public void theLikedSentencesFillThePagerBelowTheTabs() {
        // The like is added to the store before the screen loads, so it is there on the first
        // request.
        server.store().toggle("sentenceZam", 1, 301); // user 1 likes "时光不语，却回答了所有问题。"
        // A bare Activity serves only to receive the intent that start fires.
        Activity myself = Robolectric.buildActivity(Activity.class).setup().get();
        MineLikeActivity.start(myself);
        MineLikeActivity likes = open(myself, MineLikeActivity.class);
        View pager = likes.findViewById(R.id.viewPager);
        // laid out by the screen itself: the pager takes the rest of the screen below the tabs
        TestServer.waitFor("the liked sentence", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            StringBuilder b = new StringBuilder();
            texts(pager, b);
            return b.toString().contains("时光不语，却回答了所有问题。");
        });
        // A pager taller than the indicator shows the pager takes the space below the tabs.
        assertTrue(pager.getHeight() > likes.findViewById(R.id.magicIndicator).getHeight());
    }

    @Test
    public void theMusicTabListsTheMusicTheUserLiked() {
        server.store().toggle("musicZam", 1, 2);
        Activity myself = Robolectric.buildActivity(Activity.class).setup().get();
        MineLikeActivity.start(myself);
        MineLikeActivity likes = open(myself, MineLikeActivity.class);
        // Position 3 is the music page.
        CommonMusicFm music = page(likes, 3, CommonMusicFm.class);
        TestServer.waitFor("the liked music", () -> rows(music).contains("午后"));
        // Only liked music may be listed; other music must be absent.
        assertFalse(rows(music), rows(music).contains("夜色"));
    }

    @Test
    public void theArticleTabShowsTheLikedArticleAsItsItemReadsIt() {
        server.store().toggle("articleZam", 1, 2);
        Activity myself = Robolectric.buildActivity(Activity.class).setup().get();
        MineLikeActivity.start(myself);
        MineLikeActivity likes = open(myself, MineLikeActivity.class);
        CommonArticleFm articles = page(likes, 1, CommonArticleFm.class);
        // Title, summary and author appear in that order in the row's view tree.
        TestServer.waitFor("the liked article", () -> rows(articles).contains("写给深夜的你;夜深了，记得早点睡。;晚安;"));
        // The row's counts line joins reads, comments and likes.
        assertTrue(rows(articles), rows(articles).contains("12阅读 ·0评论 ·3赞"));
    }

    @Test
    public void theMyselfTabShowsTheUsersCounts() {
        MyselfTestSupport.logIn("morning");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Two seconds on the main looper let the launcher start its next activity, whose intent is
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().visible().get();
        // The pager's adapter is set once the home screen has loaded, so clicks before that would
        // find no tabs.
        TestServer.waitFor("the tabs", () -> ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        home.findViewById(R.id.layoutMainTabMine).performClick();
        // Idling lets the Myself tab bind its counters before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // 获赞: the likes of user 1's eight sentences as each shows them (49 seeded, and two users
        // like one); 订阅: three subscriptions; 关注: one; 粉丝: two
        assertEquals("51", ((TextView) home.findViewById(R.id.tvZamNum)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.tvSubscribeNum)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tvFollowNum)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tvFansNum)).getText().toString());
    }

    @Test
    public void theTopicAndAlbumPagesListTheSubscriptions() {
        Activity myself = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeDataListActivity.start(myself);
        SubscribeDataListActivity subscriptions = open(myself, SubscribeDataListActivity.class);
        // Position 1 is the topic page and position 2 the album page.
        CommonTopicFm topics = page(subscriptions, 1, CommonTopicFm.class);
        TestServer.waitFor("the subscribed topic", () -> rows(topics).contains("写给一年后的自己"));
        // Topics that are not subscribed must not be listed.
        assertFalse(rows(topics), rows(topics).contains("关于萤火的一句话"));
        CommonAlbumFm albums = page(subscriptions, 2, CommonAlbumFm.class);
        TestServer.waitFor("the subscribed album", () -> rows(albums).contains("萤火信笺"));
        assertTrue(rows(albums), rows(albums).contains("已收录5条句子"));
    }
}

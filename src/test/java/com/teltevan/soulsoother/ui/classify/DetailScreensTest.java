/*
 * Opens the topic list and a topic's users through their start helpers, and builds the author,
 * album and catalog list fragments directly, with user 1 signed in and TestServer supplying the
 * data. Rows are counted by reading each screen's private adapter field through reflection. Every
 * count is awaited because the lists fill from server replies after setup. page idles the main
 * looper before asking the ViewPager's FragmentStatePagerAdapter for a page, so the pager has
 * created its fragments first.
 */
package com.teltevan.soulsoother.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.sentence.TopicListActivity;
import com.teltevan.soulsoother.ui.sentence.TopicUserActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAlbumFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAuthorFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonCatalogFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic list and a topic's users opened through their start helpers, and the shared list
 * pages, with data from the stand-in server: a user's subscribed authors and albums and open
 * catalogs.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Reuses the click guard reset from CreateCatalogActivityTest, since both classes share
        // ClickUtil's static state.
        CreateCatalogActivityTest.resetClickGuard();
        // the screens bind the viewer's id (subscribe buttons, user lists); user 1 is signed in
        UserInfo user = new UserInfo();
        user.setId(1);
        user.setNickname("早安君");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    /**
     * getDeclaredField looks only at the owner's own class, so a field declared on a superclass
     * fails here with an AssertionError.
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

    /** Opens the screen that a start helper asks for, from the intent it made. */
    private static <T extends Activity> T open(Activity host, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each open call matches one
        // start call; the class check fails if the helper started another screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment page(FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // For an adapter that already holds the page, instantiateItem returns that fragment, so
        // after idling this gets the fragment the pager itself created.
        return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    private static int rows(Object owner) {
        RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) field(owner, "adapter");
        // A null adapter counts as zero rows, so a waiting condition returns false instead of
        // throwing before the list is set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void theTopicListAndATopicsUsers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TopicListActivity.start(host);
        TopicListActivity list = open(host, TopicListActivity.class);
        Fragment topics = page(list, 0);
        assertTrue(topics instanceof CommonTopicFm);
        // Exactly two topics are expected from the server's data for this list.
        TestServer.waitFor("topics", () -> rows(topics) == 2);

        // 101 is passed as the topic id; its users are only checked to be more than zero.
        TopicUserActivity.start(host, 101);
        TopicUserActivity users = open(host, TopicUserActivity.class);
        TestServer.waitFor("the topic's users", () -> rows(users) > 0);
    }

    @Test
    public void aUsersSubscribedAuthorsAndAlbumsAndOpenCatalogs() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // user 1 subscribes to author 101 and album 101 in the seed, and owns the open catalogs
        // 101 and (after the classify seed) none other
        CommonAuthorFm authors = CommonAuthorFm.newInstance(1);
        CommonAlbumFm albums = CommonAlbumFm.newInstance(1, 2);
        CommonCatalogFm catalogs = CommonCatalogFm.newInstance(1);
        // All three fragments go into the same content container and commitNow runs at once, so
        // each starts loading before the waits below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, authors).add(android.R.id.content, albums).add(android.R.id.content, catalogs)
                .commitNow();
        // Each list is awaited separately, since the replies can arrive in any order.
        TestServer.waitFor("authors", () -> rows(authors) == 1);
        TestServer.waitFor("albums", () -> rows(albums) == 1);
        TestServer.waitFor("catalogs", () -> rows(catalogs) == 1);
    }
}

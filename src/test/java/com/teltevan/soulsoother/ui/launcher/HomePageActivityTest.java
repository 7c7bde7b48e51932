/*
 * Drives HomePageActivity in Robolectric against a StubServer that is started for each test and
 * stopped after it. A user row is copied from the server's store into UserSession. The activity is
 * then launched with FLAG_ACTIVITY_CLEAR_TOP, and each of its four pager pages is brought forward
 * through the tab group and checked against server data. The field helper reads private bindings
 * and adapters by reflection. The page helper idles the main looper before searching the fragment
 * manager, so fragments the pager has just added are attached when they are looked up.
 * TestServer.waitFor polls until the asynchronous responses have been applied.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityHomepageBinding;
import com.teltevan.soulsoother.databinding.FmDiscoverBinding;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.databinding.MyselfBinding;
import com.teltevan.soulsoother.databinding.PsychicBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.home.HomeFragment;
import com.teltevan.soulsoother.ui.home.HomeFragment2;
import com.teltevan.soulsoother.ui.home.ProfileFragment;
import com.teltevan.soulsoother.ui.home.PsychicHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older main screen, opened as the article presenters open it after publishing (CLEAR_TOP):
 * its four pages, each filled from the stand-in server or the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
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
     * Walks from the object's runtime class up through its superclasses until one declares the
     * named field, so fields declared in a base class are found too. Every reflective failure is
     * wrapped in an AssertionError, so the test fails with the cause attached. The cast is
     * unchecked, so a wrong T fails only where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException e) {
                    // Stops at the top of the hierarchy, whose getSuperclass is null; the missing
                    // field is then rethrown instead of calling getDeclaredField on null.
                    if (c.getSuperclass() == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper first so pending fragment transactions run, then returns the first
     * attached fragment of the given type. It fails the test if no such page is attached yet.
     */
    private static <T extends Fragment> T page(HomePageActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void showsItsFourPages() {
        // deepCopy leaves the store's row untouched while password is dropped and userId added.
        // The later nickname check reads this same copy, so it compares against exactly what was
        // saved into the session.
        JsonObject row = server.store().find("users", "id", 3L).deepCopy();
        row.remove("password");
        row.addProperty("userId", 3);
        // The session is filled before the activity is built, so every page created below already
        // finds user 3 signed in.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(new Gson().fromJson(row, UserInfo.class));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        ActivityHomepageBinding binding = field(activity, "binding");
        assertEquals(4, binding.viewPager.getAdapter().getCount());

        HomepagerBinding themes = field(page(activity, HomeFragment2.class), "binding");
        // The theme pager has no adapter until its data has been applied, so a non-null adapter
        // marks that the theme types arrived.
        TestServer.waitFor("theme types", () -> themes.viewPager.getAdapter() != null);
        assertEquals("最新", themes.viewPager.getAdapter().getPageTitle(0));

        binding.tabGroup.check(R.id.f6);
        assertEquals(1, binding.viewPager.getCurrentItem());
        HomeFragment discover = page(activity, HomeFragment.class);
        // Marks the page as visible to the user before its articles are awaited; the wait then
        // expects the adapter to hold exactly 2 items.
        discover.setUserVisibleHint(true);
        RecyclerView.Adapter<?> articles = field(discover, "adapter");
        TestServer.waitFor("articles", () -> articles.getItemCount() == 2);
        FmDiscoverBinding discoverBinding = field(discover, "binding");
        assertEquals(View.VISIBLE, discoverBinding.recyclerView.getVisibility());

        binding.tabGroup.check(R.id.f8);
        assertEquals(2, binding.viewPager.getCurrentItem());
        PsychicHomeFragment psychic = page(activity, PsychicHomeFragment.class);
        psychic.setUserVisibleHint(true);
        PsychicBinding psychicBinding = field(psychic, "binding");
        // The scroll view turning VISIBLE is taken as the sign that the page's data has been
        // applied; its first list must then hold 2 entries.
        TestServer.waitFor("psychic home", () -> psychicBinding.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(2, psychicBinding.firstList.getAdapter().getCount());

        binding.tabGroup.check(R.id.f9);
        assertEquals(3, binding.viewPager.getCurrentItem());
        MyselfBinding myself = field(page(activity, ProfileFragment.class), "binding");
        // The profile page must show the session user's nickname in levelText, taken from the same
        // row copy that was saved above.
        assertEquals(row.get("nickname").getAsString(), myself.levelText.getText().toString());
        assertEquals(View.VISIBLE, myself.followText.getVisibility());
    }
}

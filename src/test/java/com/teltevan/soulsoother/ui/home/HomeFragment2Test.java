/*
 * Hosts HomeFragment2 in a bare activity against the stub server and checks its header and its
 * theme pager. TestServer.locate sets the area the page is located in, or none when given nulls,
 * before the page opens. The tests then wait for either the weather text or the pager's adapter.
 * The last test finds the ThemeListFragment among the page's child fragments, marks it visible,
 * and waits on its private themes list.
 */
package com.teltevan.soulsoother.ui.home;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.model.AppTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The themes page of HomePageActivity (HomeFragment2.newInstance(), as its pager makes it): one
 * tab per theme type from the server, the first (newest) showing the passed themes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Unlike the helper in the gift test, this one lets ReflectiveOperationException through, so
     * the tests declare throws Exception.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * commitNow attaches the fragment synchronously, so its view and binding exist when the
     * binding field is read on the next line.
     */
    private static HomepagerBinding open(HomeFragment2 page) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return (HomepagerBinding) field(page, "binding");
    }

    @Test
    public void theHeaderShowsTheWeatherOfTheLocatedArea() throws Exception {
        // The location is set before the page opens, so the page's first request uses it. The
        // header is expected to name a district, not the city passed in.
        TestServer.locate("110105", "北京市");
        HomepagerBinding binding = open(HomeFragment2.newInstance());
        TestServer.waitFor("the weather", () -> "朝阳区".contentEquals(binding.subtitleText.getText()));
        assertEquals("18℃  晴", binding.actionText.getText().toString());
    }

    @Test
    public void withNoLocationTheHeaderStaysWithoutWeather() throws Exception {
        TestServer.locate(null, null);
        HomepagerBinding binding = open(HomeFragment2.newInstance());
        TestServer.waitFor("theme types", () -> binding.viewPager.getAdapter() != null);
        // One more second of main-looper time passes, so a delayed weather update would have
        // landed before the test checks that the header is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("", binding.subtitleText.getText().toString());
        assertEquals("", binding.actionText.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheThemeTypesAndTheNewestThemes() throws Exception {
        HomeFragment2 page = HomeFragment2.newInstance();
        HomepagerBinding binding = open(page);
        TestServer.waitFor("theme types", () -> binding.viewPager.getAdapter() != null);
        // Nine tabs are expected, one per theme type from the server, with the first two titles in
        // a fixed order.
        assertEquals(9, binding.viewPager.getAdapter().getCount());
        assertEquals("最新", binding.viewPager.getAdapter().getPageTitle(0));
        assertEquals("心情", binding.viewPager.getAdapter().getPageTitle(1));

        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last ThemeListFragment it finds, which the test expects to be the
        // newest-themes page.
        ThemeListFragment newest = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ThemeListFragment) {
                newest = (ThemeListFragment) f;
            }
        }
        assertNotNull("newest themes page", newest);
        // The page is marked visible, as the pager would mark it, before the test waits for its
        // themes.
        newest.setUserVisibleHint(true);
        List<AppTheme> themes = (List<AppTheme>) field(newest, "themes");
        // The list reference is read once, so the wait depends on the fragment filling that same
        // list object rather than assigning a new one.
        TestServer.waitFor("newest themes", () -> themes.size() == 3);
        assertEquals("一碗热汤，一盏灯。", themes.get(0).getContent());
    }
}

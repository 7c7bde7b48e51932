/*
 * Opens ShareThemeActivity through its start() helper with the newest theme from the server and
 * inspects its pager. The weather test first hosts HomeFragment2 and waits for its header subtitle
 * to fill before opening the share screen; the date test checks the first page against the theme
 * and today's calendar date. Page fragments are found by type in the activity's fragment manager,
 * and bindings and fields are read by reflection.
 */
package com.teltevan.soulsoother.ui.theme;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.databinding.ActivityShareThemeBinding;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.databinding.ShareCalendarBinding;
import com.teltevan.soulsoother.databinding.ShareWeatherBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.home.HomeFragment2;
import com.teltevan.soulsoother.ui.theme.share.DateShareFragment;
import com.teltevan.soulsoother.ui.theme.share.WeatherShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * ShareThemeActivity opened by its start helper with a theme from the server: four pages, the
 * first (the date card) showing the theme and today's date, the weather card the weather that
 * the older theme page fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareThemeActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads a field declared on the owner's own class; reflective failures propagate, which is why
     * the tests declare throws Exception.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static ShareThemeActivity open(AppTheme theme) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareThemeActivity.start(caller, theme);
        // The Intent start() built is captured from the caller's shadow so the activity receives
        // the theme exactly as start() packs it.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ShareThemeActivity activity = Robolectric.buildActivity(ShareThemeActivity.class, intent).setup().get();
        // Runs the tasks posted while the activity was set up, before any page is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theWeatherCardShowsTheWeatherOfTheLocatedArea() throws Exception {
        // Sets the area the TestServer treats as located, before HomeFragment2 asks for the
        // weather.
        TestServer.locate("310115", "上海市");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment2 themes = HomeFragment2.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, themes).commitNow();
        HomepagerBinding header = (HomepagerBinding) field(themes, "binding");
        // The subtitle is non-empty only once the weather has arrived, and the share screen is
        // opened only after that.
        TestServer.waitFor("the weather", () -> header.subtitleText.length() > 0);

        ShareThemeActivity activity = open(ApiService.getInstance().getNewTheme(new HashMap<>()).blockingFirst().getData().get(0));
        ActivityShareThemeBinding binding = (ActivityShareThemeBinding) field(activity, "binding");
        // Page 1 is selected and the looper idled so the pager attaches the WeatherShareFragment;
        // the loop returns on the first one found and fails if none is attached.
        binding.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherShareFragment) {
                assertEquals("浦东新区 多云 21℃", ((ShareWeatherBinding) field(f, "binding")).descriptionText.getText().toString());
                return;
            }
        }
        throw new AssertionError("no weather card");
    }

    @Test
    public void showsTheThemeOnFourCards() throws Exception {
        AppTheme theme = ApiService.getInstance().getNewTheme(new HashMap<>()).blockingFirst().getData().get(0);
        ShareThemeActivity activity = open(theme);
        ActivityShareThemeBinding binding = (ActivityShareThemeBinding) field(activity, "binding");
        assertEquals(4, binding.mViewPager.getAdapter().getCount());
        assertEquals("日历", binding.mViewPager.getAdapter().getPageTitle(0));

        // The loop keeps the last DateShareFragment it meets; null means none was attached.
        DateShareFragment date = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateShareFragment) {
                date = (DateShareFragment) f;
            }
        }
        assertNotNull("date card shown", date);
        ShareCalendarBinding card = (ShareCalendarBinding) field(date, "binding");
        assertEquals(theme.getContent(), card.titleText.getText().toString());
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: a MONTH of 0 is written as 1 before the
        // month character.
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日",
                field(date, "dateText"));
    }
}

/*
 * Checks the day/night setting screen against the shared default night mode in AppCompatDelegate
 * and the "IS_NIGHT_SKIN" preference. Each test builds the activity, reads its private binding by
 * reflection and flips the switches. It then checks the default mode and the stored flag, or
 * builds the activity again to see the restored state. A restart is imitated by resetting the mode
 * and calling MyApplication.onCreate. The default mode is static, so setup and teardown put it and
 * the delegate registry back in a known state.
 */
package com.teltevan.soulsoother.ui.myself;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.databinding.ActivityDayNightSkinSettingBinding;
import com.teltevan.soulsoother.ui.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DayNightSkinSettingActivity: the night switch sets the night mode for the app, is remembered and holds after a restart. */
@RunWith(RobolectricTestRunner.class)
public class DayNightSkinSettingActivityTest {

    /**
     * Activities of earlier tests in this JVM are never destroyed; a night-mode change would
     * recreate them too, so their delegates are dropped first.
     */
    @Before
    public void forgetEarlierActivities() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException, a ReflectiveOperationException, so setup
        // fails at once if AppCompatDelegate has no field of this name.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        ((Collection<?>) field.get(null)).clear();
    }

    @After
    public void tearDown() {
        // The default night mode is static and outlives the test, so it is put back to "no" for
        // the next test in the JVM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void switchesNightModeOnAndOff() {
        DayNightSkinSettingActivity activity = Robolectric.buildActivity(DayNightSkinSettingActivity.class).setup().get();
        ActivityDayNightSkinSettingBinding binding = MyselfTestSupport.field(activity, "binding");
        // While night mode is off, the automatic switch starts disabled.
        assertFalse(binding.autoSkinSwitch.isEnabled());

        // Checking the switch fires its listener at once, so the mode and the preference can be
        // read on the next lines without idling.
        binding.dayNightSkinSwitch.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(PrefsHelper.getInstance(activity).getBoolean("IS_NIGHT_SKIN", false));

        // A freshly built activity has no state of its own: the checked night switch and the
        // enabled auto switch come only from the saved preference.
        DayNightSkinSettingActivity again = Robolectric.buildActivity(DayNightSkinSettingActivity.class).setup().get();
        ActivityDayNightSkinSettingBinding b2 = MyselfTestSupport.field(again, "binding");
        assertTrue(b2.dayNightSkinSwitch.isChecked());
        assertTrue(b2.autoSkinSwitch.isEnabled());

        b2.dayNightSkinSwitch.setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(PrefsHelper.getInstance(again).getBoolean("IS_NIGHT_SKIN", true));
    }

    /** A restart: the mode is back at its default until the application's start applies the choice. */
    private static int modeAfterARestart() {
        // Presetting FOLLOW_SYSTEM means any "yes" or "no" read afterwards was set by onCreate; if
        // onCreate set nothing, the result would fail both expected values.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        return AppCompatDelegate.getDefaultNightMode();
    }

    @Test
    public void theChoiceHoldsAfterARestart() {
        DayNightSkinSettingActivity activity = Robolectric.buildActivity(DayNightSkinSettingActivity.class).setup().get();
        ActivityDayNightSkinSettingBinding binding = MyselfTestSupport.field(activity, "binding");
        // With nothing chosen yet, a restart gives day mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, modeAfterARestart());

        binding.dayNightSkinSwitch.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, modeAfterARestart());

        // automatic: night from 19:00 to 6:00 only
        binding.autoSkinSwitch.setChecked(true);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For example, at 22:00 or 05:00 the expected mode is YES, but at 06:00 or 18:00 it is NO,
        // because 6 fails hour < 6.
        int expected = hour >= 19 || hour < 6 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        assertEquals(expected, modeAfterARestart());
    }
}

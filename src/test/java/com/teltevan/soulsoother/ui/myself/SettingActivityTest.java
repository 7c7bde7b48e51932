package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.databinding.ActivitySettingBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** SettingActivity: opened by its start helper; the text size and day/night choices are saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private SettingActivity open() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SettingActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesTheTextSize() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        click(binding.mLayoutSecond);
        choose(2);
        assertEquals("大", PrefsHelper.getInstance(activity).getString("TextSize", "中"));
        assertEquals("设置成功，应用重启后完全生效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesToNightMode() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        click(binding.mLayoutFirst);
        choose(1);
        assertEquals("夜间模式", PrefsHelper.getInstance(activity).getString("DayNight", "日间模式"));
    }

    @Test
    public void theCheckboxesAreSaved() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.mCheckBoxFirst.setChecked(true);
        assertEquals(true, PrefsHelper.getInstance(activity).getBoolean("CopyAddWeather", false));
    }
}

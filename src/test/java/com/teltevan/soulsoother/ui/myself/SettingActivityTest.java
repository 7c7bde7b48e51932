/*
 * Covers SettingActivity reached the way a user reaches it, through the Myself tab, with store
 * user 1 signed in and the click guard reset first. open goes home, taps the settings row and
 * builds the screen from the started intent; opened taps a row and returns the intent it started,
 * and choose answers a list dialog. The tests check texts and visibility, the intents rows start,
 * values written to PrefsHelper, and the font screen's selection and applied typeface. Several
 * rely on app-wide state (preferences, the static list of open activities, a font style constant,
 * ViewPump), which they set up or restore themselves.
 */
package com.teltevan.soulsoother.ui.myself;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.databinding.ActivitySettingBinding;
import com.teltevan.soulsoother.dialog.FontDownloadDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.MyApplication;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.widget.ConfigureWidgetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;

import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;
import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SettingActivity as the Myself tab opens it: its rows with their words, each row's screen, the
 * text size, the cache, the switches where their readers look, and the font chosen behind the
 * font row being drawn (a font refused in its confirmation leaves the applied one marked).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private SettingActivity open() {
        HomePagerActivity home = MyselfTestSupport.myselfTab();
        click(home.findViewById(R.id.layoutSetting));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checks that the settings row really starts SettingActivity before the screen is built
        // from that intent.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().visible().get();
    }

    private static Intent opened(Activity activity, View row) {
        click(row);
        // Each call consumes the next started intent; a row that starts nothing fails here rather
        // than later.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A list item click only marks the choice and the positive button applies it, so both
        // steps are needed, with idles between.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowSaysAndOpensItsScreen() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        // Texts are gathered from the whole decor view, so the title bar's words count too; hidden
        // views are left out.
        List<String> texts = MyselfTestSupport.shownTexts(activity.getWindow().getDecorView());
        for (String word : new String[]{"设置", "返回", "清除缓存", "夜间模式", "字体", "字体大小", "桌面小部件", "意见反馈",
                "开启通知栏权限", "列表显示作者", "列表显示图片", "复制和分享时添加天气", "订阅列表先显示最新内容"}) {
            assertTrue(word, texts.contains(word));
        }
        // rows and switches whose setting nothing reads stay hidden
        assertFalse(binding.layoutClearPower.isShown());
        assertFalse(binding.switchFirstOption.isShown());
        assertFalse(binding.switchPush.isShown());

        // day and night are chosen there (DayNightSkinSettingActivityTest)
        assertEquals(DayNightSkinSettingActivity.class.getName(), opened(activity, binding.layoutDayNightMode).getComponent().getClassName());
        assertEquals(FontActivity.class.getName(), opened(activity, binding.layoutTextStyle).getComponent().getClassName());
        assertEquals(ConfigureWidgetActivity.class.getName(), opened(activity, binding.layoutWidget).getComponent().getClassName());
        // The notification row starts the system's app notification settings, so it is checked by
        // action, as it names no component of the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened(activity, binding.layoutNeedOpenNotification).getAction());

        // feedback is sent there (OpinionActivityTest)
        assertEquals(OpinionActivity.class.getName(), opened(activity, binding.layoutProposal).getComponent().getClassName());

        click(binding.layoutActionBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesTheTextSize() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        click(binding.layoutTextSize);
        // The third option stores 大 under TextSize, whose default is 中, and applies a font scale
        // of 1.07 to this activity's configuration at once.
        choose(2);
        assertEquals("大", PrefsHelper.getInstance(activity).getString("TextSize", "中"));
        assertEquals("设置成功，应用重启后完全生效", ShadowToast.getTextOfLatestToast());
        assertEquals(1.07f, activity.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void clearsTheCache() throws Exception {
        // A 4096-byte file in a subfolder of the app's cache directory makes the shown cache size
        // something other than 0 B before the screen opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        assertNotEquals("0 B", binding.tvCache.getText().toString());

        click(binding.layoutClearCache);
        // Clearing deletes the file and shows 0 B right away.
        assertFalse(cached.exists());
        assertEquals("0 B", binding.tvCache.getText().toString());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedFontLeavesTheAppliedOneMarked() {
        // Stored before the screen opens, so the font list marks this style as the applied one.
        CardFontStyle applied = CardFontStyle.CardFontStyle_3;
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("FONT_PATH", StoragePaths.getFontDir(RuntimeEnvironment.getApplication()) + applied.getFontName());
        SettingActivity settings = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(settings, "binding");
        FontActivity font = Robolectric.buildActivity(FontActivity.class,
                opened(settings, binding.layoutTextStyle)).setup().visible().get();
        RecyclerView styles = font.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(styles.getLayoutManager().findViewByPosition(applied.getPosition()).isSelected());

        // the built-in font needs no file: its confirmation opens at once, and 取消 refuses it
        click(styles.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView));
        TipsDialog confirm = null;
        for (Fragment f : font.getSupportFragmentManager().getFragments()) {
            // If several are present, the last TipsDialog found is kept.
            if (f instanceof TipsDialog) confirm = (TipsDialog) f;
        }
        assertNotNull("the confirmation", confirm);
        click(confirm.getView().findViewById(R.id.tvNegative));
        // Measured and laid out again so the rows reflect the selection after the refusal.
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        styles.layout(0, 0, 1080, 1920);
        assertFalse(styles.getLayoutManager().findViewByPosition(0).isSelected());
        assertTrue(styles.getLayoutManager().findViewByPosition(applied.getPosition()).isSelected());
        // The refusal leaves the stored font path as it was.
        assertEquals(StoragePaths.getFontDir(font) + applied.getFontName(), PrefsHelper.getInstance(font).getString("FONT_PATH", null));
    }

    @Test
    public void theSwitchesAreSavedWhereTheirReadersLook() {
        SettingActivity activity = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(activity, "binding");
        PrefsHelper prefs = PrefsHelper.getInstance(activity);
        // The starting states: list heads shown, weather not added; each click below toggles one
        // switch.
        assertTrue(binding.switchShowListHead.isChecked());
        assertFalse(binding.switchAddWeather.isChecked());

        click(binding.switchAddWeather);
        click(binding.switchShowListHead);
        click(binding.switchShowListImage);
        click(binding.switchShowNewSubscribeData);
        // the weather switch serves the newer screens' copy and the older screens' copy and share
        assertTrue(prefs.getBoolean("COPY_IS_ADD_WEATHER", false));
        assertTrue(prefs.getBoolean("CopyAddWeather", false));
        assertTrue(prefs.getBoolean("ShareAddWeather", false));
        // Each default passed to getBoolean is the opposite of the expected value, so a key that
        // was never written fails the assertion.
        assertFalse(prefs.getBoolean("IS_SHOW_LIST_HEAD", true));
        assertFalse(prefs.getBoolean("IS_SHOW_LIST_IMAGE", true));
        assertTrue(prefs.getBoolean("IS_LOAD_NEW_SUBSCRIBE_DATA", false));

        // A second screen reads the switches back from the preferences.
        SettingActivity again = open();
        ActivitySettingBinding b2 = MyselfTestSupport.field(again, "binding");
        assertTrue(b2.switchAddWeather.isChecked());
        assertFalse(b2.switchShowListHead.isChecked());
    }

    @Test
    public void theChosenFontIsDrawnAlsoAfterARestart() throws Exception {
        // choosing a font recreates every open activity; those of earlier tests in this JVM are
        // never destroyed and can't be recreated, so they are forgotten first
        Field open = BaseActivity.class.getDeclaredField("openActivities");
        // openActivities is static, so clearing it affects every later test in the JVM; it is
        // emptied before this test opens any screen.
        open.setAccessible(true);
        ((Collection<?>) open.get(null)).clear();
        SettingActivity settings = open();
        ActivitySettingBinding binding = MyselfTestSupport.field(settings, "binding");
        FontActivity font = Robolectric.buildActivity(FontActivity.class,
                opened(settings, binding.layoutTextStyle)).setup().get();

        // the stand-in server serves one font of this machine for every entry; this entry's digest
        // is set to that file's so that the download is taken
        CardFontStyle style = CardFontStyle.CardFontStyle_3;
        // The enum constant is shared by the whole JVM, so its digest is saved here and restored
        // in finally for later tests.
        String expected = style.getFileHash();
        File served = File.createTempFile("font", ".ttf");
        // Writes what the server returns for this style's path to a temporary file, whose digest
        // then becomes the style's expected one.
        Files.write(served.toPath(), TestServer.download(style.getFontPath()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            style.setFileHash(FontUtil.getFileHash(served.getPath()));
            // Calls the style handler directly, as tapping the row would; the download dialog must
            // then appear among the fragments.
            font.onStyleSelected(style);
            shadowOf(Looper.getMainLooper()).idle();
            FontDownloadDialog dialog = null;
            for (Fragment f : font.getSupportFragmentManager().getFragments()) {
                if (f instanceof FontDownloadDialog) {
                    dialog = (FontDownloadDialog) f;
                }
            }
            assertNotNull("the download dialog", dialog);
            dialog.getView().findViewById(R.id.tvDownload).performClick();
            TestServer.waitFor("the font taken", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            style.setFileHash(expected);
            served.delete();
        }
        String path = StoragePaths.getFontDir(font) + style.getFontName();
        // The chosen font's path is stored in FONT_PATH as the font directory plus the style's
        // file name.
        assertEquals(path, PrefsHelper.getInstance(font).getString("FONT_PATH", null));
        // assertSame relies on TypefaceUtils.load returning its cached typeface for a path, so a
        // title drawn with the chosen font holds that same instance.
        Typeface chosen = TypefaceUtils.load(font.getAssets(), path);
        assertNotNull(chosen);
        // A newly opened settings screen draws its title with the chosen font.
        assertSame(chosen, ((TextView) open().findViewById(R.id.tvTitle)).getTypeface());

        // a restart (ViewPump back to its defaults, then the application's start) applies the
        // stored font again
        ViewPump.init(ViewPump.builder().build());
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        // After ViewPump is reset to a default builder and the application's onCreate runs again,
        // a new screen's title has the same typeface, so the stored path is applied at start.
        assertSame(chosen, ((TextView) open().findViewById(R.id.tvTitle)).getTypeface());
    }
}

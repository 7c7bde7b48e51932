/*
 * Signs in as user 3 and opens UserHomepageActivity for user 2 by id. The test follows that user,
 * then opens the fans and follows lists from the page and reads the nicknames the lists lay out. A
 * separate test first lets HomeFragment2 fetch the weather into PrefsHelper for a located district
 * and turns CopyAddWeather on. It then copies a theme from the page's list through the long-press
 * dialog and checks the clipboard text. Each screen is built from the Intent the previous one
 * recorded, and TestServer.waitFor holds each step until the server's answer shows on screen or in
 * the store.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityFansOrFollowBinding;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;
import com.teltevan.soulsoother.databinding.DialogCopyDownloadBinding;
import com.teltevan.soulsoother.ui.home.HomeFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's page opened by id (as the newer screens open it), following that user there, and the
 * fans and follows lists it leads to: the follower is among the user's fans, the user among the
 * follower's follows. A theme copied from the page's theme list carries the weather when
 * CopyAddWeather is on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomepageActivityTest {
    /**
     * Read to confirm the follows row once the follow button has been pressed.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 3);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Returns the host's next started Intent, or null when nothing was started. Unlike the started
     * helper in the other test classes, it does not assert.
     */
    private static Intent next(Activity host) {
        return org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
    }

    /**
     * Lays the list out at 1080 by 1920 and joins the tvNickname text of every laid-out row, each
     * followed by ';', so a contains check compares a name up to its end. Rows without a
     * tvNickname are skipped.
     */
    private static String names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvNickname);
            if (name != null) b.append(name.getText()).append(';');
        }
        return b.toString();
    }

    private static FansOrFollowActivity openList(Intent intent) {
        // visible() attaches the window so the RecyclerView can lay out its rows.
        FansOrFollowActivity list = Robolectric.buildActivity(FansOrFollowActivity.class, intent).setup().visible().get();
        ActivityFansOrFollowBinding binding = MyselfTestSupport.field(list, "binding");
        // The loading view becomes GONE once the list's request has finished, and only then are
        // the rows read.
        TestServer.waitFor("list", () -> binding.loadingView.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void aCopiedThemeCarriesTheWeather() throws Exception {
        // Sets the location the server answers with, a district code and a city, before
        // HomeFragment2 asks for the weather.
        TestServer.locate("110105", "北京市");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment2 themes = HomeFragment2.newInstance();
        // HomeFragment2 runs inside a bare AppCompatActivity here so that it makes its weather
        // request, and commitNow attaches it at once.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, themes).commitNow();
        // The test waits until weatherLive is stored and only then turns CopyAddWeather on, both
        // before any theme is copied.
        TestServer.waitFor("the weather", () -> PrefsHelper.getInstance(home).getString("weatherLive", null) != null);
        PrefsHelper.getInstance(home).putBoolean("CopyAddWeather", true);

        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UserHomepageActivity.start(host, 1L);
        UserHomepageActivity page = Robolectric.buildActivity(UserHomepageActivity.class, next(host)).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.ej); // the theme list of the first page (bw.xml)
        TestServer.waitFor("the user's themes", () -> list.getChildCount() > 0);
        // A long press on the first theme opens the copy-and-download dialog. Idling the main
        // looper lets its fragment transaction run, so findFragmentByTag can find it.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("copyAndDownloadDialog");
        // The dialog's icon does the copy. The expected clip is the theme text followed by the
        // date, the district, the temperature and the weather, each set off by two spaces.
        click(((DialogCopyDownloadBinding) DataBindingUtil.getBinding(dialog.getView())).icon);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一碗热汤，一盏灯。  2026-12-14  朝阳区  气温18℃  晴", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void followsAUserAndFindsThemInTheLists() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UserHomepageActivity.start(host, 2L);
        Intent intent = next(host);
        // The id given to start must arrive as the int extra userId.
        assertEquals(2, intent.getIntExtra("userId", -1));
        UserHomepageActivity page = Robolectric.buildActivity(UserHomepageActivity.class, intent).setup().get();
        ActivityUserHomepageBinding binding = MyselfTestSupport.field(page, "binding");
        // The nickname arriving marks the profile as loaded, and the follow button shows because
        // user 3 does not yet follow user 2.
        TestServer.waitFor("profile", () -> "晚安".contentEquals(binding.nicknameText.getText()));
        assertEquals(View.VISIBLE, binding.followButton.getVisibility());

        // The page switches to followedButton at once, before the server answers, so the test then
        // waits for the follows row of 3 following 2 to appear in the store.
        click(binding.followButton);
        assertEquals(View.VISIBLE, binding.followedButton.getVisibility());
        TestServer.waitFor("followed", () -> !server.store().where("follows",
                f -> f.get("userId").getAsLong() == 3 && f.get("followUserId").getAsLong() == 2).isEmpty());

        // the user's fans, from their page
        FansOrFollowActivity.startFans(page, 2, "晚安");
        // startFans with user 2 opens that user's fans list, built from the Intent the page
        // recorded.
        FansOrFollowActivity fans = openList(next(page));
        ActivityFansOrFollowBinding fansBinding = MyselfTestSupport.field(fans, "binding");
        // The joined names double as the assertion message, so a failure shows what the list held.
        assertTrue(names(fansBinding.recyclerView), names(fansBinding.recyclerView).contains("读者;"));
        // the list has fans: its empty tip stays hidden
        assertEquals(View.GONE, fansBinding.noWifiInclude.text.getVisibility());

        // the follower's own follows
        FansOrFollowActivity.startFollow(page, 3, "读者");
        // startFollow with user 3 opens the follower's own follows, which must now include user
        // 2's nickname.
        FansOrFollowActivity follows = openList(next(page));
        ActivityFansOrFollowBinding followsBinding = MyselfTestSupport.field(follows, "binding");
        assertTrue(names(followsBinding.recyclerView), names(followsBinding.recyclerView).contains("晚安;"));
    }
}

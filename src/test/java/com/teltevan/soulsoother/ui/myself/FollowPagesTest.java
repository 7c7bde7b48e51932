/*
 * Checks two fragments against the stub server, signed in as user 1. Each fragment is hosted alone
 * in a plain activity and given time to load. Its RecyclerView is then laid out at a fixed size so
 * that row views exist and their nickname texts can be read. The follow test records the count
 * reported through the fragment's listener in a field. The fans test checks the stored follow
 * rows, and the shared UserDataInfo, after the fragment marks them read.
 */
package com.teltevan.soulsoother.ui.myself;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.myself.fm.FansMsgFm;
import com.teltevan.soulsoother.ui.myself.fm.FansOrFollowFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The newer follow pages: whom a user follows (FansOrFollowFm, with the count it reports) and the
 * new-fans messages (FansMsgFm), which are marked read once shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowPagesTest {
    private StubServer server;
    /**
     * -1 means no count has been reported yet; waitFor polls until the listener sets a value of
     * zero or more.
     */
    private long followCount = -1;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        // Signing in before any fragment is built makes its requests run for user 1.
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static AppCompatActivity host(Fragment fragment) {
        // AboutActivity serves only as a host; commitNow adds the fragment synchronously, so its
        // binding exists when host returns.
        AppCompatActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static String names(RecyclerView list) {
        // A RecyclerView creates no child rows until measured and laid out, so without these calls
        // getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvNickname);
            // Rows without a nickname view are skipped, and each name ends with ';', so "晚安;"
            // matches only a name ending in those characters.
            if (name != null) b.append(name.getText()).append(';');
        }
        return b.toString();
    }

    @Test
    public void listsWhomTheUserFollowsWithTheCount() {
        // Only the follow count is recorded; the fans callback is ignored.
        FansOrFollowFm fm = FansOrFollowFm.newInstance(1, 1, new FansOrFollowFm.OnCountUpdateListener() {
            @Override
            public void updateFollowCount(long count) {
                followCount = count;
            }

            @Override
            public void updateFansCount(long count) {
            }
        });
        host(fm);
        TestServer.waitFor("follows", () -> followCount >= 0);
        assertEquals(1, followCount);
        // The joined names are the assertion message, so a failure shows what the list held.
        assertTrue(names(fm.binding.recyclerView), names(fm.binding.recyclerView).contains("晚安;"));
    }

    @Test
    public void showsNewFansAndMarksThemRead() {
        UserDataInfo userData = new UserDataInfo();
        // Two unread follow messages are set here; the fragment is expected to bring the count
        // down to 0 on this same object.
        userData.setFollowMsgNum(2);
        FansMsgFm fm = FansMsgFm.newInstance(userData);
        host(fm);
        // The running indicator going GONE marks the end of loading.
        TestServer.waitFor("fans", () -> fm.binding.runningView.getVisibility() == View.GONE);
        String shown = names(fm.binding.recyclerView);
        assertTrue(shown, shown.contains("晚安;") && shown.contains("读者;"));
        // when each followed, served as epoch milliseconds
        TextView followed = fm.binding.recyclerView.getChildAt(1).findViewById(R.id.tvCreateTime);
        assertEquals("2019-03-03", followed.getText().toString());
        // The fragment clears the count on the UserDataInfo it was given, so the test object
        // itself changes.
        TestServer.waitFor("read", () -> userData.getFollowMsgNum() == 0);
        // Every stored follow of user 1 must now have isSee set to 1.
        for (com.google.gson.JsonObject f : server.store().where("follows", f -> f.get("followUserId").getAsLong() == 1)) {
            assertEquals(1, f.get("isSee").getAsInt());
        }
    }
}

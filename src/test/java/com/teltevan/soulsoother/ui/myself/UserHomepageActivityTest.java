package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityFansOrFollowBinding;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;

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

/**
 * A user's page opened by id (as the newer screens open it), following that user there, and the
 * fans and follows lists it leads to: the follower is among the user's fans, the user among the
 * follower's follows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomepageActivityTest {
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

    private static Intent next(Activity host) {
        return org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
    }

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
        FansOrFollowActivity list = Robolectric.buildActivity(FansOrFollowActivity.class, intent).setup().visible().get();
        ActivityFansOrFollowBinding binding = MyselfTestSupport.field(list, "binding2");
        TestServer.waitFor("list", () -> binding.loadingView.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void followsAUserAndFindsThemInTheLists() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UserHomepageActivity.start(host, 2L);
        Intent intent = next(host);
        assertEquals(2, intent.getIntExtra("userId", -1));
        UserHomepageActivity page = Robolectric.buildActivity(UserHomepageActivity.class, intent).setup().get();
        ActivityUserHomepageBinding binding = MyselfTestSupport.field(page, "binding");
        TestServer.waitFor("profile", () -> "晚安".contentEquals(binding.nicknameText.getText()));
        assertEquals(View.VISIBLE, binding.followButton.getVisibility());

        click(binding.followButton);
        assertEquals(View.VISIBLE, binding.followedButton.getVisibility());
        TestServer.waitFor("followed", () -> !server.store().where("follows",
                f -> f.get("userId").getAsLong() == 3 && f.get("followUserId").getAsLong() == 2).isEmpty());

        // the user's fans, from their page
        FansOrFollowActivity.startFans(page, 2, "晚安");
        FansOrFollowActivity fans = openList(next(page));
        ActivityFansOrFollowBinding fansBinding = MyselfTestSupport.field(fans, "binding2");
        assertTrue(names(fansBinding.recyclerView), names(fansBinding.recyclerView).contains("读者;"));
        // the list has fans: its empty tip stays hidden
        assertEquals(View.GONE, fansBinding.noWifiInclude.text.getVisibility());

        // the follower's own follows
        FansOrFollowActivity.startFollow(page, 3, "读者");
        FansOrFollowActivity follows = openList(next(page));
        ActivityFansOrFollowBinding followsBinding = MyselfTestSupport.field(follows, "binding2");
        assertTrue(names(followsBinding.recyclerView), names(followsBinding.recyclerView).contains("晚安;"));
    }
}

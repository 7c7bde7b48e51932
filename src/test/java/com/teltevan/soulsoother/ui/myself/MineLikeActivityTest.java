package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MineLikeActivity as the Myself tab opens it: its pager fills the screen below the tabs and shows what the user liked. */
@RunWith(RobolectricTestRunner.class)
public class MineLikeActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void theLikedSentencesFillThePager() {
        server.store().toggle("sentenceZam", 1, 301); // user 1 likes "时光不语，却回答了所有问题。"
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        MineLikeActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MineLikeActivity activity = Robolectric.buildActivity(MineLikeActivity.class, intent).setup().visible().get();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        TestServer.waitFor("the liked sentence", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shownText(pager, "时光不语，却回答了所有问题。");
        });
        assertTrue(pager.getHeight() > activity.findViewById(R.id.magicIndicator).getHeight());
    }

    private static boolean shownText(View view, String text) {
        if (!view.isShown() || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shownText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

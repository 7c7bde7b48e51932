/*
 * Robolectric tests that open the message and far screens against the stub server and check that
 * the times on its rows appear as dates. setUp logs in as seeded user 1. Each test reads a
 * screen's visible text through texts, waits with TestServer.waitFor until the server's reply has
 * been drawn, and compares it with the date text expected for that row.
 */
package com.teltevan.soulsoother.network;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.far.FarActivity;
import com.teltevan.soulsoother.ui.far.FarContentActivity;
import com.teltevan.soulsoother.ui.myself.MessageActivity;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old API's screens read a time as epoch milliseconds in text (Long.parseLong): the stand-in
 * server's seeded rows and the rows it makes show their dates on the message screen and on far
 * posts and their comments. Like messages show when the like was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ServedDatesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The seeded row is deep-copied, so removing the password and adding userId change only
        // this copy and not the server's store. The result is saved as the logged-in user.
        JsonObject row = server.store().find("users", "id", 1).deepCopy();
        row.remove("password");
        row.addProperty("userId", 1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Collects every TextView's text depth-first in layout order, including buttons and other
     * TextView subclasses.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first RecyclerView met depth-first, or null when there is none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A far post's time as its row and its page show it. */
    private static String shown(JsonObject far) {
        // Long.parseLong throws on a non-numeric createTime, which fails the test before any
        // screen is compared.
        return DateUtils.formatRelativeTime(Long.parseLong(far.get("createTime").getAsString()), "yyyy-MM-dd");
    }

    @Test
    public void theMessageScreenShowsTheSeededMessageWithItsDate() {
        // as the Myself tab's message entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("USER_DATA_INFO", new UserDataInfo());
        // visible() attaches the window, so views are laid out and their texts can be read from
        // the decor view.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get();
        View screen = messages.getWindow().getDecorView();
        // the history list is the last tab
        com.google.android.material.tabs.TabLayout tabs = messages.findViewById(com.teltevan.soulsoother.R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The date is checked only after the seeded message text appears, so by then the list has
        // been filled from the server.
        TestServer.waitFor("the seeded message", () -> texts(screen).contains("写得真好"));
        assertTrue(texts(screen).toString(), texts(screen).contains("2019-03-10"));
    }

    @Test
    public void likeMessagesShowWhenTheLikeWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("USER_DATA_INFO", new UserDataInfo());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get();
        View screen = messages.getWindow().getDecorView();
        com.google.android.material.tabs.TabLayout tabs = messages.findViewById(com.teltevan.soulsoother.R.id.tabLayout);
        // the seeded likes: of user 1's sentence 212 by users 2 and 3, of user 1's comment 3 by user 3
        tabs.getTabAt(1).select();
        // The expected texts are built with DateUtil.format from the seeded like times, so the
        // test follows whatever form that formatter gives.
        TestServer.waitFor("the likes with their times", () -> texts(screen).contains(DateUtil.format(1797249600000L))
                && texts(screen).contains(DateUtil.format(1797256800000L)));
        tabs.getTabAt(2).select();
        TestServer.waitFor("the comment's like with its time", () -> texts(screen).contains(DateUtil.format(1797260400000L)));
    }

    @Test
    public void farPostsAndANewCommentShowWhenTheyWereWritten() {
        FarActivity farList = Robolectric.buildActivity(FarActivity.class, new Intent()).setup().visible().get();
        RecyclerView rows = list(farList.getWindow().getDecorView());
        // At least two rows must be bound before their texts are read.
        TestServer.waitFor("the far list", () -> rows.getChildCount() >= 2);
        // newest first: the seed's post 2, then post 1
        String date = shown(server.store().find("fars", "id", 2));
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains(date));
        assertTrue(texts(rows.getChildAt(1)).contains(shown(server.store().find("fars", "id", 1))));

        rows.getChildAt(0).performClick();
        // Robolectric records the started intent without launching it, so the content screen is
        // built from that intent by hand.
        Intent open = shadowOf(farList).getNextStartedActivity();
        FarContentActivity far = Robolectric.buildActivity(FarContentActivity.class, open).setup().visible().get();
        // The content page must show the same date text as the row it was opened from.
        assertTrue(texts(far.getWindow().getDecorView()).toString(), texts(far.getWindow().getDecorView()).contains(date));

        // onSubmit is called directly with a null first argument. The wait ends when both the
        // comment text and the relative-time text expected for a brand-new time are on the page.
        far.onSubmit(null, "真好看");
        TestServer.waitFor("the comment with its time", () -> texts(far.getWindow().getDecorView()).contains("真好看")
                && texts(far.getWindow().getDecorView()).contains("刚刚"));
    }
}

/*
 * Exercises the gift activity screens against the stub server, with user 1 from the server's store
 * saved as the UserSession user. Each screen is started through its own static start method from a
 * plain themed host activity. The test takes the recorded Intent from the host's shadow and builds
 * the screen from it, and it reads the screens' private view bindings through field. Tests edit
 * the store directly, setting scores or adding sign-up rows, then wait for text or list counts on
 * screen and check the store afterwards. For example, signing up from a score of 50 must leave 30.
 */
package com.teltevan.soulsoother.ui.gift;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityGiftActivityListBinding;
import com.teltevan.soulsoother.databinding.ActivityGiftContentBinding;
import com.teltevan.soulsoother.databinding.ActivitySignUpUserBinding;
import com.teltevan.soulsoother.databinding.DialogTipsBinding;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift activities: list, details and sign-up, the signed-up and the winning users. */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {
    /**
     * The stub server returned by TestServer.start; tests read and edit its store to set up data
     * and to check the results.
     */
    private StubServer server;
    private Context app;
    /**
     * A bare AppCompatActivity that serves only as the Context the screens' start methods launch
     * from.
     */
    private androidx.appcompat.app.AppCompatActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The theme is set on the activity before setup runs, so it is already in place when the
        // activity is created.
        c.get().setTheme(com.teltevan.soulsoother.R.style.AppTheme);
        host = c.setup().get();
        // The row is copied so the edits below leave the stored row unchanged; the password is
        // dropped and a userId of 1 is added before Gson turns the row into the session's
        // UserInfo.
        JsonObject row = server.store().find("users", "id", 1).deepCopy();
        row.remove("password");
        row.addProperty("userId", 1);
        UserSession.getInstance(app).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Lays a list out at a phone's size, so its rows exist as views. */
    private static void layOut(android.view.View view) {
        // Idling the main looper first runs any posted work, such as adapter updates, so the rows
        // that layout creates reflect the latest data.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The info carries only the id. The returned intent must carry it as the "ACTIVITY_ID" long
     * extra, and the -1 default would expose a missing extra.
     */
    private GiftContentActivity openContent(long id) {
        GiftActivityInfo info = new GiftActivityInfo();
        info.setActivityId(id);
        GiftContentActivity.start(host, info);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(id, intent.getLongExtra("ACTIVITY_ID", -1));
        return Robolectric.buildActivity(GiftContentActivity.class, intent).setup().get();
    }

    /**
     * Idles the looper so a dialog that was just shown is attached, then returns the first
     * TipsDialog's private binding. It throws an AssertionError when no such dialog exists, which
     * the score test catches so it can keep waiting.
     */
    private static DialogTipsBinding tips(GiftContentActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipsDialog) {
                return field(f, "binding");
            }
        }
        throw new AssertionError("no tips dialog");
    }

    @Test
    public void theListShowsTheActivities() {
        GiftActivityListActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GiftActivityListActivity activity = Robolectric.buildActivity(GiftActivityListActivity.class, intent).setup().get();
        ActivityGiftActivityListBinding binding = field(activity, "binding");
        RecyclerView list = binding.recyclerView;
        TestServer.waitFor("activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void signingUpCostsTheScoreAndListsTheUser() {
        // This edits the live store row, not a copy, so the server sees a score of 50 when the
        // sign-up request arrives.
        server.store().find("users", "id", 1).addProperty("userScore", 50);
        GiftContentActivity activity = openContent(2);
        ActivityGiftContentBinding binding = field(activity, "binding");
        TestServer.waitFor("details", () -> binding.activityNameText.getText().toString().equals("第2期：赠书《瓦尔登湖》"));
        assertEquals("报名参与", binding.signUpText.getText().toString());

        binding.signUpButton.performClick();
        // Sign-up goes through a confirmation dialog, and clicking its positive text is what sends
        // the request.
        tips(activity).tvPositive.performClick();
        TestServer.waitFor("signed up", () -> binding.signUpText.getText().toString().equals("已报名，点击分享"));
        // The score goes from 50 to 30, so signing up for activity 2 costs 20 points.
        assertEquals(30, server.store().find("users", "id", 1).get("userScore").getAsInt());

        SignUpUserActivity.start(host, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SignUpUserActivity users = Robolectric.buildActivity(SignUpUserActivity.class, intent).setup().get();
        ActivitySignUpUserBinding ub = field(users, "binding");
        TestServer.waitFor("users", () -> ub.recyclerView.getAdapter() != null && ub.recyclerView.getAdapter().getItemCount() >= 1);
        // Rows exist only after layout, so child 0 is the first signed-up user.
        layOut(ub.recyclerView);
        android.widget.TextView name = ub.recyclerView.getChildAt(0).findViewById(com.teltevan.soulsoother.R.id.nicknameText);
        // The expected nickname belongs to user 1, the session user who has just signed up.
        assertEquals("早安君", name.getText().toString());
    }

    @Test
    public void aRefreshThatFindsSignedUpUsersHidesTheEmptyView() {
        SignUpUserActivity.start(host, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SignUpUserActivity users = Robolectric.buildActivity(SignUpUserActivity.class, intent).setup().get();
        ActivitySignUpUserBinding ub = field(users, "binding");
        // Activity 2 starts with no sign-ups here, so the empty view must show before the refresh.
        TestServer.waitFor("nobody signed up", () -> ub.includeEmptyData.getRoot().getVisibility() == android.view.View.VISIBLE);

        // The sign-up row is written straight into the store's giftSignUps table, as if the user
        // had signed up elsewhere, and the refresh must pick it up.
        JsonObject row = new JsonObject();
        row.addProperty("activityId", 2);
        row.addProperty("userId", 1);
        row.addProperty("isShare", 0);
        row.addProperty("createTime", System.currentTimeMillis());
        server.store().table("giftSignUps").add(row);
        // onRefresh is called directly, as a pull-to-refresh would call it.
        users.onRefresh();
        TestServer.waitFor("users", () -> ub.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.VISIBLE, ub.recyclerView.getVisibility());
        assertEquals(android.view.View.GONE, ub.includeEmptyData.getRoot().getVisibility());
    }

    @Test
    public void tooLittleScoreOffersTheTasksInstead() {
        // A score of 5 is below the 20 points that signing up cost in the test above.
        server.store().find("users", "id", 1).addProperty("userScore", 5);
        GiftContentActivity activity = openContent(2);
        ActivityGiftContentBinding binding = field(activity, "binding");
        TestServer.waitFor("details", () -> "报名参与".equals(binding.signUpText.getText().toString()));
        binding.signUpButton.performClick();
        tips(activity).tvPositive.performClick();
        // The dialog found may still be the confirmation, or none may be attached yet, so the
        // check repeats until the content starts with the low-score text. An AssertionError from
        // tips means no dialog yet and counts as not ready.
        TestServer.waitFor("score dialog", () -> {
            try {
                return tips(activity).tvTipsContent.getText().toString().startsWith("积分不足");
            } catch (AssertionError e) {
                return false;
            }
        });
        // With no sign-up row for user 1, the refused attempt has left the store unchanged.
        assertTrue(server.store().where("giftSignUps", s -> s.get("userId").getAsLong() == 1).isEmpty());
    }

    @Test
    public void theWinnersOfADrawnActivityAreListed() {
        // Activity 1 is expected to have been drawn with exactly one winner; the winner screen
        // uses the same binding class as the sign-up list.
        WinnerUserActivity.start(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WinnerUserActivity activity = Robolectric.buildActivity(WinnerUserActivity.class, intent).setup().get();
        ActivitySignUpUserBinding binding = field(activity, "binding");
        TestServer.waitFor("winners", () -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 1);
        assertNotNull(binding);
    }
}

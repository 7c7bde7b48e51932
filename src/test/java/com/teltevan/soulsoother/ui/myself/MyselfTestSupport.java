/*
 * Supplies shared steps for the Robolectric tests of the account and settings screens, all of them
 * working on app singletons and the main looper. signIn writes a user straight into UserSession
 * from a row of the stub server's store, while logIn goes through the login presenter and the
 * server; either must run before a screen that reads the session is built. resetClickGuard and
 * click keep ClickUtil's static click time from carrying over between taps and tests, and field,
 * shownTexts and myselfTab reach into the screens the tests assert on.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.util.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account and settings tests: a signed-in user from the server, clicks, fields. */
final class MyselfTestSupport {
    private MyselfTestSupport() {
    }

    /** Stores the server's user with this id as the signed-in user, as a sign-in does. */
    static UserInfo signIn(StubServer server, long id) {
        // The row is deep-copied, so removing the password and adding userId change only this copy
        // and leave the store's user as the server keeps serving it.
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        UserInfo user = new Gson().fromJson(row, UserInfo.class);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(user);
        return user;
    }

    /** Signs in through the login presenter, which stores the user as the server sends it. */
    static UserInfo logIn(String username) {
        // A bare Activity only hosts the presenter; the presenter finishing it marks the end of
        // the login round trip, which waitFor polls for.
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new com.teltevan.soulsoother.ui.auth.presenter.SelectLoginPresenter(login).login(username, "123456");
        TestServer.waitFor("login", login::isFinishing);
        return UserSession.getInstance(login).getUser();
    }

    /** ClickUtil keeps the last click time in a static field, which outlives a test. */
    static void resetClickGuard() {
        try {
            Field field = ClickUtil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            // The field is static, so the owner argument is null; it is reset to 0 so a value left
            // by an earlier test in the same JVM does not carry over.
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A click as a user makes it: some time after the previous one. */
    static void click(View view) {
        // Advances the paused main looper's clock before the tap, so two clicks in one test never
        // fall at the same instant on that clock; the idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its Myself tab, as the user reaches it (signed in before). */
    static HomePagerActivity myselfTab() {
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().visible().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestServer.waitFor("the main screen's tabs", () -> pager.getAdapter() != null);
        home.findViewById(R.id.layoutMainTabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The texts of the TextViews (switches too) shown under root. */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown is false under a hidden ancestor, so hidden rows add nothing; switches count
        // because they are TextView subclasses. Texts come depth-first, a parent before its
        // children.
        if (root.isShown() && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A private field of one of the app's objects (the bindings the screens keep). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class, so a field declared in a
            // superclass is not found and the lookup fails as an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

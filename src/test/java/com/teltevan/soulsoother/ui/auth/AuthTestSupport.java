/*
 * Gives the sign-in tests static helpers for driving Robolectric screens: type fills an EditText,
 * click idles the main looper before and after performClick, page finds a shown fragment by class,
 * and field reads a private field by reflection. resetClickGuard zeroes ClickUtil's static
 * lastClickTime, and each test class calls it in setUp before any click so that no click time from
 * an earlier test carries over.
 */
package com.teltevan.soulsoother.ui.auth;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltevan.soulsoother.util.ClickUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the sign-in tests: typing, clicking past ClickUtil's guard, finding pages. */
final class AuthTestSupport {
    private AuthTestSupport() {
    }

    /** ClickUtil keeps the last click time in a static field, which outlives a test. */
    static void resetClickGuard() {
        try {
            Field field = ClickUtil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            // Null is passed as the owner because the field is static. A missing field becomes an
            // AssertionError, so the test fails at once.
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A click as a user makes it: some time after the previous one. */
    static void click(View view) {
        // Idling 600 ms first runs everything due on the main looper in that span and moves
        // Robolectric's clock on. The idle after performClick then runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to EditText, so the id must name an EditText under root.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Idles first so pending fragment transactions commit, then returns the first fragment of the
     * given class in the manager's list. If none matches, it throws an AssertionError naming the
     * class.
     */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** A private field of one of the app's objects (the bindings the screens keep). */
    static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass is not found and ends in an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

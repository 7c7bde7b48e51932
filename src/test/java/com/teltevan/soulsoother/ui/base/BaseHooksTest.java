/*
 * Under Robolectric, HookActivity and HookFragment write each hook call into their own calls list,
 * and the tests compare that list with the expected sequence. The activity test reads the list
 * after setup(). The fragment test first builds HookActivity, because its onCreate provides the
 * FrameLayout with id android.R.id.custom that the fragment is added into. It then adds and hides
 * the fragment and reads the list again after each step.
 */
package com.teltevan.soulsoother.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The order in which the base classes call their subclasses' hooks. */
@RunWith(RobolectricTestRunner.class)
public class BaseHooksTest {

    /**
     * Its own entry comes after super.onCreate, so "subclass" marks the point where the base
     * onCreate has returned; every hook listed before it ran inside the base onCreate.
     */
    public static class HookActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            calls.add("subclass");
            // The fragment test adds HookFragment into this container by its id, so without it
            // that transaction has no container view.
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
        }

        @Override
        protected void initPresenter() {
            calls.add("initPresenter");
        }

        @Override
        protected void createPresenter() {
            calls.add("createPresenter");
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
        }

        @Override
        protected void initViews() {
            calls.add("initViews");
        }
    }

    /**
     * Records createPresenter, onCreateView and each visibility report, so the test can check
     * which came first and what the latest report was.
     */
    public static class HookFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void createPresenter() {
            calls.add("createPresenter");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("onCreateView");
            // Builds the view from hostContext, which the test expects to already be the host
            // activity here. It also sets the inherited rootView to the view it returns.
            rootView = new View(hostContext);
            return rootView;
        }

        @Override
        protected void onVisibilityChanged(boolean visible) {
            calls.add("visible=" + visible);
        }
    }

    @Test
    public void activityHooksRunInTheBaseOnCreateBeforeSubclassCode() {
        // setup() drives create, start, resume and visible, so every hook has fired before the
        // list is read.
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        List<String> expected = new ArrayList<>();
        expected.add("initPresenter");
        expected.add("createPresenter");
        expected.add("loadData");
        expected.add("initViews");
        expected.add("subclass");
        assertEquals(expected, activity.calls);
        // Both context fields are expected to be the activity itself, and prefs and settings the
        // same object.
        assertSame(activity, activity.activityContext);
        assertSame(activity, activity.context);
        assertNotNull(activity.userSession);
        assertSame(activity.prefs, activity.settings);
    }

    @Test
    public void fragmentMakesItsPresenterFirstAndReportsWhenShown() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        HookFragment fragment = new HookFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        assertSame(activity, fragment.hostContext);
        assertEquals("createPresenter", fragment.calls.get(0));
        assertEquals("onCreateView", fragment.calls.get(1));
        // Checked with contains rather than an index, so the test passes wherever the shown report
        // falls after the first two entries.
        assertTrue(fragment.calls.contains("visible=true"));
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // After hiding, the most recent entry must be the hidden report.
        assertEquals("visible=false", fragment.calls.get(fragment.calls.size() - 1));
    }
}

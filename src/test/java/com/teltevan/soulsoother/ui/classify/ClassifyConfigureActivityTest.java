/*
 * Each test starts TestServer and ends by stopping it. Before stopping, tearDown saves null so
 * that one test's choice does not carry into the next. Screens are reached through open(), which
 * builds the screen from the intent that ClassifyConfigureActivity.start actually recorded, so the
 * launch intent itself is checked. Taps go through tap(), which pairs the reset ClickUtil time
 * with a two-second clock advance so that each click is taken. Outcomes are read from the screen's
 * result code and from what ClassifyManager returns afterwards.
 */
package com.teltevan.soulsoother.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.ui.sentence.ClassifyConfigureActivity;
import com.teltevan.soulsoother.widget.classify.ClassifyLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing and ordering the shown sentence classifies: the classifies come from the server (through
 * ClassifyLoader into ClassifyManager); ClassifyConfigureActivity, opened from a fragment as
 * SentenceFm opens it, shows the chosen ones and the others; a tapped one joins the chosen at the
 * end; done saves that order, and the screen shows it again when reopened. The sentence tab keeps
 * the classifies it loads there, its gear opens the screen with them, and it shows the chosen ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyConfigureActivityTest {
    /**
     * The app-wide ClassifyManager. The tests both seed it and read back what the screen saved
     * into it.
     */
    private ClassifyManager manager;

    @Before
    public void setUp() {
        TestServer.start();
        // Without this reset, a click time left by an earlier test could make ClickUtil treat the
        // first tap here as too soon.
        resetClickGuard();
        manager = ClassifyManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Saving null clears the choice, and getSelectedClassifies then returns every classify.
        // The first test checks exactly that at its start.
        manager.saveSelectedClassifies(null);
        TestServer.stop();
    }

    /** ClickUtil keeps the last click time in a static field, which outlives a test. */
    static void resetClickGuard() {
        try {
            // Written by reflection, with setAccessible, to get past the field's access. A renamed
            // field becomes an AssertionError at once instead of a silently ignored tap later.
            java.lang.reflect.Field field = com.teltevan.soulsoother.util.ClickUtil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(View view) {
        // Advancing the main looper's clock by two seconds spaces consecutive taps apart in time.
        // The idle after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<ClassifyInfo> list) {
        List<String> names = new ArrayList<>();
        for (ClassifyInfo c : list) {
            names.add(c.getClassifyName());
        }
        return names;
    }

    /** The screen as ClassifyConfigureActivity.start(fragment) opens it. */
    private static ActivityController<ClassifyConfigureActivity> open() {
        // A plain FragmentActivity hosts a view-less fragment, added by tag only, purely so start
        // has a fragment to launch from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "caller").commitNow();
        ClassifyConfigureActivity.start(fragment);
        // start launches for a result through the host, so the intent is taken from the host's
        // for-result queue. Its component is then checked to point at the screen.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ClassifyConfigureActivity.class.getName(), intent.getComponent().getClassName());
        // setup() brings the screen to resumed, so its tag rows are filled by the time callers
        // read them.
        return Robolectric.buildActivity(ClassifyConfigureActivity.class, intent).setup();
    }

    @Test
    public void theChosenOrderIsSavedAndShownAgain() {
        List<ClassifyInfo> loaded = new ArrayList<>();
        // Loading through ClassifyLoader fills ClassifyManager the way the app does. The callback
        // fills loaded, and loaded being non-empty is the wait condition.
        new ClassifyLoader(RuntimeEnvironment.getApplication()).loadClassifies(loaded::addAll);
        TestServer.waitFor("classifies", () -> !loaded.isEmpty());
        assertEquals(Arrays.asList("励志", "情感", "经典"), names(manager.getAllClassifies()));
        // nothing chosen yet: all are shown
        assertEquals(names(manager.getAllClassifies()), names(manager.getSelectedClassifies()));

        List<ClassifyInfo> chosen = new ArrayList<>();
        // Index 2 is the last of the three, so the chosen row holds only it and the others row
        // keeps the server order of the remaining two.
        chosen.add(manager.getAllClassifies().get(2));
        manager.saveSelectedClassifies(chosen);

        ClassifyConfigureActivity screen = open().get();
        TagContainerLayout selected = screen.findViewById(R.id.tagView);
        TagContainerLayout others = screen.findViewById(R.id.tagView1);
        assertEquals(Arrays.asList("经典"), selected.getTags());
        assertEquals(Arrays.asList("励志", "情感"), others.getTags());

        // Child 1 of the others row is the second remaining tag. Tapping it appends it after the
        // already chosen tag instead of placing it in server order, and removes it from the others
        // row.
        tap(others.getChildAt(1));
        assertEquals(Arrays.asList("经典", "情感"), selected.getTags());
        assertEquals(Arrays.asList("励志"), others.getTags());

        // Done returns RESULT_OK and finishes. What it saves is the tapped order, not the server
        // order.
        tap(screen.findViewById(R.id.layoutActionDone));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(true, screen.isFinishing());
        assertEquals(Arrays.asList("经典", "情感"), names(manager.getSelectedClassifies()));

        // A fresh screen reads the saved order back from ClassifyManager into both rows.
        ClassifyConfigureActivity again = open().get();
        assertEquals(Arrays.asList("经典", "情感"), ((TagContainerLayout) again.findViewById(R.id.tagView)).getTags());
        assertEquals(Arrays.asList("励志"), ((TagContainerLayout) again.findViewById(R.id.tagView1)).getTags());
    }

    @Test
    public void aClassifyWhoseNameHoldsAnEarlierOnesIsSavedAsItself() {
        // The inserted name contains an earlier classify's whole name. The test expects that
        // tapping the new tag saves the new entry and not the earlier one.
        com.google.gson.JsonObject quotes = new com.google.gson.JsonObject();
        quotes.addProperty("classifyName", "情感语录");
        // Inserted into the server's classifies collection with classifyId named as the key. It is
        // expected last, after the three already there.
        stubserver.StubServer.current().store().insert("classifies", "classifyId", quotes);
        new ClassifyLoader(RuntimeEnvironment.getApplication()).loadClassifies(list -> { });
        TestServer.waitFor("classifies", () -> manager.getAllClassifies() != null);
        // An empty saved list, unlike null, means nothing is chosen, so all four tags land in the
        // others row.
        manager.saveSelectedClassifies(new ArrayList<>());

        ClassifyConfigureActivity screen = open().get();
        TagContainerLayout others = screen.findViewById(R.id.tagView1);
        assertEquals(Arrays.asList("励志", "情感", "经典", "情感语录"), others.getTags());
        // Child 3 is the inserted tag, the fourth in the others row.
        tap(others.getChildAt(3));
        tap(screen.findViewById(R.id.layoutActionDone));
        assertEquals(Arrays.asList("情感语录"), names(manager.getSelectedClassifies()));
    }

    @Test
    public void theScreenOpensBeforeTheClassifiesHaveLoaded() {
        // No loader runs, so ClassifyManager has no classifies. The screen must still open with no
        // chosen tags, and done then cancels instead of saving.
        ClassifyConfigureActivity screen = open().get();
        assertEquals(0, ((TagContainerLayout) screen.findViewById(R.id.tagView)).getTags().size());
        tap(screen.findViewById(R.id.layoutActionDone));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(true, screen.isFinishing());
    }

    /** The sentence tab's titles, as its pager hands them to the tab strip. */
    private static List<String> tabTitles(SentenceFm tab) {
        PagerAdapter adapter = tab.getBinding().viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        // Pages 0 to 3 are the built-in tabs, so classify titles start at index 4. A null adapter
        // yields an empty list, which keeps size-based waits false until the pager is ready.
        for (int i = 4; adapter != null && i < adapter.getCount(); i++) { // after the four built-in tabs
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void theSentenceTabsGearChangesTheClassifiesItShows() {
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        // The discover tab's view is waited for before it is clicked.
        TestServer.waitFor("the tabs", () -> home.findViewById(R.id.layoutMainTabDiscover) != null);
        home.findViewById(R.id.layoutMainTabDiscover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SentenceFm tab = null;
        // If several SentenceFm instances are present, the last one is kept. A missing one leaves
        // tab null and fails in the wait below.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SentenceFm) {
                tab = (SentenceFm) f;
            }
        }
        // Copied into an effectively final variable so the wait lambdas can capture it.
        SentenceFm sentences = tab;
        // Three classify tabs mean all classifies are shown, since none has been chosen in this
        // test.
        TestServer.waitFor("classify tabs", () -> tabTitles(sentences).size() == 3);
        assertEquals(Arrays.asList("励志", "情感", "经典"), tabTitles(sentences));

        tap(sentences.getBinding().ivDeploy);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ClassifyConfigureActivity screen = Robolectric.buildActivity(ClassifyConfigureActivity.class, started.intent).setup().visible().get();
        TagContainerLayout selected = screen.findViewById(R.id.tagView);
        assertEquals(Arrays.asList("励志", "情感", "经典"), selected.getTags());
        View first = selected.getChildAt(0); // its cross takes it out of the chosen ones
        // A touch-down one pixel inside the top-right corner (width minus 1, y 1) precedes the
        // click. The test expects this to register as a tap on the tag's cross.
        first.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getWidth() - 1, 1, 0));
        tap(first);
        tap(screen.findViewById(R.id.layoutActionDone));

        // Feeding the screen's result code back to home with the original intent runs the sentence
        // tab's result handling. Only the two classifies left chosen should then remain as tabs.
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        TestServer.waitFor("the chosen tabs", () -> tabTitles(sentences).size() == 2);
        assertEquals(Arrays.asList("情感", "经典"), tabTitles(sentences));
    }

    @Test
    public void backLeavesTheChoiceAsItWas() {
        new ClassifyLoader(RuntimeEnvironment.getApplication()).loadClassifies(list -> { });
        // Loading first gives the chosen row all three classifies.
        TestServer.waitFor("classifies", () -> manager.getAllClassifies() != null);
        ClassifyConfigureActivity screen = open().get();
        TagContainerLayout selected = screen.findViewById(R.id.tagView);
        assertNotNull(selected);
        assertEquals(3, selected.getTags().size());
        // Back cancels, and the saved choice still reads as all three in server order.
        tap(screen.findViewById(R.id.layoutActionBack));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("励志", "情感", "经典"), names(manager.getSelectedClassifies()));
    }
}

/*
 * Renders each screen of the app's start to a PNG and prints its texts. It runs under Robolectric
 * with native graphics on a 360x640dp xhdpi screen, so views really draw into bitmaps. It starts
 * the seeded server, launches the splash and follows the splash's intent to HomePagerActivity,
 * then clicks each tab in turn. After each click it waits until the current page shows some text
 * and no RunningView, then saves the whole window. Failed waits are printed instead of thrown, so
 * one slow tab does not end the tour.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: its name keeps it out of "mvn test"; run it with
 * "mvn -B test -Dtest=StartTour"): starts the seeded stand-in server, opens the app from
 * LauncherActivity, goes through the splash to HomePagerActivity, visits each tab, prints the
 * texts each screen shows and writes a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {
    /**
     * TABS and TAB_IDS are parallel arrays: index i names the screenshot of the tab whose layout
     * id sits at i, so both must keep the same length and order.
     */
    private static final String[] TABS = {"home", "sentences", "occasional", "myself"};
    private static final int[] TAB_IDS = {R.id.layoutMainTabHome, R.id.layoutMainTabDiscover, R.id.layoutMainTabStar, R.id.layoutMainTabMine};

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void tour() throws IOException {
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        // The result of mkdirs is ignored; an existing directory is reused, and files with the
        // same name are overwritten.
        dir.mkdirs();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash is captured at once, before the looper runs, with its whole window used both
        // for the picture and for the texts.
        show("splash", launcher.getWindow().getDecorView(), launcher.getWindow().getDecorView(), dir);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // If the splash started nothing within two seconds, the tour prints that and ends without
        // failing.
        if (next == null) {
            System.out.println("[start] the splash opened nothing");
            return;
        }
        System.out.println("[start] splash -> " + next.getComponent().getShortClassName());

        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class, next).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        settle(() -> pager.getAdapter() != null);
        for (int i = 0; i < TABS.length; i++) {
            home.findViewById(TAB_IDS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lays the tab's page out on screen
            View root = home.getWindow().getDecorView();
            // Takes the fragment the pager holds at its current item. Its view can be null, which
            // the wait condition checks before walking it.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            // a tab has loaded once its page shows no loading view any more and some text
            settle(() -> page != null && HomePagerActivityTest.shownTexts(page).size() > 0 && !loadingShown(page));
            show("tab-" + (i + 1) + "-" + TABS[i], root, page, dir);
        }
    }

    /**
     * Depth-first search for a RunningView that is shown and has part of itself inside the window.
     * Subtrees that are hidden or lie outside the window are skipped whole.
     */
    private static boolean loadingShown(View view) {
        // a view outside the window (a pager's page beside the current one, loaded once it is
        // turned to) is not what the user sees
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        if (view instanceof com.teltevan.soulsoother.view.RunningView) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loadingShown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, at most 10 seconds. */
    private static void settle(BooleanSupplier condition) {
        try {
            TestServer.waitFor("the screen", condition);
        } catch (AssertionError e) {
            System.out.println("[start] " + e.getMessage());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Prints the texts that the screen's part "texts" shows and writes a screenshot of the screen. */
    private static void show(String name, View root, View texts, File dir) throws IOException {
        List<String> shown = HomePagerActivityTest.shownTexts(texts);
        System.out.println("[start] " + name + ": " + String.join(" | ", shown));
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero size from a
        // view that has not been laid out.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas white first, so transparent areas of the window are saved as white.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getPath());
    }
}

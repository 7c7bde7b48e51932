/*
 * Drives the figure screens under Robolectric against the stub server that TestServer starts
 * before each test and stops after it. Each test builds an activity, waits through
 * TestServer.waitFor until the server's reply has reached the views, and then checks text found by
 * walking the view tree. A tap or a search is followed through the next started Intent, which the
 * test uses to build the following activity itself, because Robolectric records the start but does
 * not create the activity. find and shows make the same depth-first search; one returns the
 * matching view and the other returns only whether it exists.
 */
package com.teltevan.soulsoother.ui.figure;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The figure list: opened as the app opens it, it shows the stand-in server's figures; a tap on
 * one opens its page with its sentences. Its search (the toolbar's right icon) tells when no
 * figure matches.
 */
@RunWith(RobolectricTestRunner.class)
public class FigureScreensTest {

    @Before
    public void setUp() {
        // The server runs before any activity is built, so the activity's first load can reach it.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Walks the tree depth first, parent before children, and returns the first TextView whose
     * whole text equals the given text; a partial match does not count. It returns null when
     * nothing matches, so a caller that dereferences the result fails with a NullPointerException,
     * not an assertion.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same walk as find but returns only whether a match exists, which suits assertions
     * and waitFor conditions.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheServersFigures() {
        FigureActivity activity = Robolectric.buildActivity(FigureActivity.class).setup().visible().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Checks both visibility and a count of at least two, because the adapter can exist before
        // the server's figures fill it.
        TestServer.waitFor("the figures", () -> recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.getAdapter().getItemCount() >= 2);
        // the retry tip is hidden while the list shows, and leaves no band above it
        assertEquals(0, ((View) activity.findViewById(R.id.tvTip).getParent()).getHeight());
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080x1920 before its rows are searched for names.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        assertTrue(shows(recyclerView, "苏轼"));
        assertTrue(shows(recyclerView, "李白"));

        // A tap on a figure opens its page, which lists the figure's sentences.
        ((View) find(recyclerView, "苏轼").getParent()).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow; building the page from
        // that same intent carries over whatever extras the tap put in it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FigureContentActivity.class.getName(), next.getComponent().getClassName());
        FigureContentActivity content = Robolectric.buildActivity(FigureContentActivity.class, next).setup().get();
        RecyclerView sentences = content.findViewById(R.id.recyclerView);
        // Measuring and laying out inside the condition binds rows again on each check, so
        // sentences that arrive after the first pass still become views.
        TestServer.waitFor("the sentences", () -> {
            sentences.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            sentences.layout(0, 0, 1080, 1920);
            return shows(sentences, "人生如逆旅，我亦是行人。");
        });
    }

    @Test
    public void aSearchWithNoResultSaysSo() {
        // The activity is not made visible, since this test checks only a click and the tip's
        // text.
        FigureActivity activity = Robolectric.buildActivity(FigureActivity.class).setup().get();
        activity.findViewById(R.id.g3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FigureSearchActivity.class.getName(), next.getComponent().getClassName());
        FigureSearchActivity search = Robolectric.buildActivity(FigureSearchActivity.class, next).setup().get();
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("无名氏");
        // The search runs through the editor action, as the keyboard's search key would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView tip = search.findViewById(R.id.tvTip);
        // isShown is true only when the tip and all its ancestors are visible, so the wait ends
        // once the no-result state is actually displayed.
        TestServer.waitFor("the tip", tip::isShown);
        assertEquals("没有找到“无名氏“相关的内容", tip.getText().toString());
    }
}

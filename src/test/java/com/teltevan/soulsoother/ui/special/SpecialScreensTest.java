/*
 * Walks the three special screens in order, each built from the Intent the previous screen
 * started: the list, the special's content page and one item's page. Private fields (specialList,
 * binding, headerBinding) are read by reflection through field(), and every list that comes from
 * the server is waited on before its RecyclerView is laid out and clicked.
 */
package com.teltevan.soulsoother.ui.special;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.SpecialActivityBinding;
import com.teltevan.soulsoother.databinding.SpecialContentBinding;
import com.teltevan.soulsoother.databinding.SpecialHeaderBinding;
import com.teltevan.soulsoother.databinding.SpecialItemContentBinding;
import com.teltevan.soulsoother.model.SpecialInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Specials: SpecialActivity lists the server's specials; a tap opens SpecialContentActivity, whose
 * header lists the special's items; an item opens SpecialItemContentActivity with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads a field declared on the object's own class, not its superclasses, cast to whatever
     * type the caller assigns; a missing field becomes an AssertionError so the test fails without
     * needing a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(RecyclerView rv) {
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0; the fixed 480 by 2000 layout that
        // follows is what gives the RecyclerView bounds, so it creates child rows that getChildAt
        // can reach.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
    }

    @Test
    public void aSpecialListsItsItemsAndOpensOne() {
        SpecialActivity list = Robolectric.buildActivity(SpecialActivity.class, new Intent()).setup().get();
        List<SpecialInfo> specials = field(list, "specialList");
        // specialList is the activity's own list, filled when the server answers, so the same
        // instance is polled until it holds both specials.
        TestServer.waitFor("specials", () -> specials.size() == 2);
        SpecialActivityBinding lb = field(list, "binding");
        layout(lb.recyclerView);
        assertEquals("专题二", ((TextView) lb.recyclerView.getChildAt(0).findViewById(R.id.topic_title)).getText().toString());
        lb.recyclerView.getChildAt(0).performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialContentActivity.class.getName(), open.getComponent().getClassName());
        SpecialContentActivity content = Robolectric.buildActivity(SpecialContentActivity.class, open).setup().get();
        SpecialContentBinding cb = field(content, "binding");
        assertEquals("专题二", cb.titleText.getText().toString());
        SpecialHeaderBinding header = field(content, "headerBinding");
        // The item list gets its adapter only once the special's items arrive, so the header
        // checks below wait for that.
        TestServer.waitFor("items", () -> header.itemList.getAdapter() != null);
        // the layout it shares with the topic screen: no loading view, error row or empty text row above the special
        assertEquals(View.GONE, cb.loadingView.getVisibility());
        assertEquals(View.GONE, cb.errorLayout.getRoot().getVisibility());
        assertEquals(View.GONE, header.getRoot().findViewById(R.id.text).getVisibility());
        layout(cb.recyclerView);
        layout(header.itemList);
        // Both the outer list and the header's item list are laid out, since the item rows only
        // exist after their own list has bounds.
        header.itemList.getChildAt(0).performClick();

        Intent item = shadowOf(content).getNextStartedActivity();
        assertEquals(SpecialItemContentActivity.class.getName(), item.getComponent().getClassName());
        SpecialItemContentActivity itemScreen = Robolectric.buildActivity(SpecialItemContentActivity.class, item).setup().get();
        SpecialItemContentBinding ib = field(itemScreen, "binding");
        assertEquals("专题二的第一篇", ib.tvTitle.getText().toString());
    }
}

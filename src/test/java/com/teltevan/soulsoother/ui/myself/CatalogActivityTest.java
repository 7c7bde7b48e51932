/*
 * Works on user 1's catalogs in TestServer's store through the catalog list screen and a catalog's
 * sentence screen. Both screens are made visible so their RecyclerViews lay out rows, and the
 * tests wait on row or item counts because loading is asynchronous. The delete test confirms
 * through the TipsDialog's listener, called directly. The sentence test finds user 1's own
 * sentence 301 by scrolling to each position and matching its text. Afterwards each test checks
 * the store: the catalog record is gone, or only the link between catalog and sentence is gone.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityCatalogBinding;
import com.teltevan.soulsoother.databinding.ActivityCollectSentenceBinding;
import com.teltevan.soulsoother.dialog.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens "my catalogs" from the "my" page's start helper, deletes the seeded catalog 101 through
 * its row's delete action and the confirmation, and finds it gone here and on the server. A
 * sentence taken out of an opened catalog (CollectSentenceActivity) leaves the catalog only.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void deletesACatalog() {
        // visible() attaches the window, so the list lays out child views that getChildCount and
        // getChildAt can reach.
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().visible().get();
        ActivityCatalogBinding binding = MyselfTestSupport.field(activity, "binding");
        RecyclerView list = binding.recyclerView;
        // the built-in default catalog first, then catalog 101
        TestServer.waitFor("catalogs", () -> list.getChildCount() == 2);

        // Row 1 is catalog 101; row 0 is the default catalog, which this test never deletes.
        click(list.getChildAt(1).findViewById(R.id.tvDelete));
        TipsDialog confirm = null;
        // The confirmation is found by its type among the attached fragments; if there are
        // several, the last one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipsDialog) confirm = (TipsDialog) f;
        }
        // Calling the private listener's onPositive confirms the delete without clicking the
        // dialog's own button.
        TipsDialog.ClickListener listener = MyselfTestSupport.field(confirm, "listener");
        listener.onPositive();

        // This waits on the adapter's item count, not the child count, so the check holds even if
        // the removed row is still laid out.
        TestServer.waitFor("deleted", () -> list.getAdapter().getItemCount() == 1);
        // find returns null once catalog 101 has no record.
        assertNull(server.store().find("catalogs", "catalogId", 101));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aSentenceLeavesTheCatalogAndStaysOnTheServer() {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().visible().get();
        RecyclerView list = ((ActivityCatalogBinding) MyselfTestSupport.field(activity, "binding")).recyclerView;
        TestServer.waitFor("catalogs", () -> list.getChildCount() == 2);
        // Tapping the row's content only records the intent, which is then used to build the
        // catalog's sentence screen by hand.
        click(list.getChildAt(1).findViewById(R.id.layoutContent));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        CollectSentenceActivity catalog = Robolectric.buildActivity(CollectSentenceActivity.class, opened).setup().visible().get();
        RecyclerView rows = ((ActivityCollectSentenceBinding) MyselfTestSupport.field(catalog, "binding")).recyclerView;
        TestServer.waitFor("the catalog's sentences", () -> rows.getAdapter().getItemCount() == 2);
        View own = null; // the signed-in user's own sentence 301
        // Each position is scrolled into view and the looper is idled so that its row is laid out
        // before findViewByPosition; the loop stops at the first row whose text starts with the
        // expected prefix, and own stays null if none does.
        for (int i = 0; own == null && i < 2; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (((TextView) row.findViewById(R.id.tvContent)).getText().toString().startsWith("时光不语")) {
                own = row;
            }
        }
        click(own.findViewById(R.id.layoutZam));
        TestServer.waitFor("the entry gone", () -> rows.getAdapter().getItemCount() == 1);
        // No catalogSentences record may still link catalog 101 with sentence 301.
        assertTrue(server.store().where("catalogSentences", c -> Store.matches(c, "catalogId", 101)
                && Store.matches(c, "sentenceId", 301)).isEmpty());
        // The sentence itself must still be stored after it leaves the catalog.
        assertNotNull(server.store().find("sentences", "sentenceId", 301));
    }
}

package com.teltevan.soulsoother.ui.myself;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityCatalogBinding;
import com.teltevan.soulsoother.dialog.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Opens "my catalogs" from the "my" page's start helper, deletes the seeded catalog 101 through
 * its row's delete action and the confirmation, and finds it gone here and on the server.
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
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class).setup().visible().get();
        ActivityCatalogBinding binding = MyselfTestSupport.field(activity, "binding");
        RecyclerView list = binding.recyclerView;
        // the built-in default catalog first, then catalog 101
        TestServer.waitFor("catalogs", () -> list.getChildCount() == 2);

        click(list.getChildAt(1).findViewById(R.id.tvDelete));
        TipsDialog confirm = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipsDialog) confirm = (TipsDialog) f;
        }
        TipsDialog.ClickListener listener = MyselfTestSupport.field(confirm, "listener");
        listener.onPositive();

        TestServer.waitFor("deleted", () -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("catalogs", "catalogId", 101));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}

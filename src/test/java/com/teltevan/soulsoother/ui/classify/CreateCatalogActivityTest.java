/*
 * Tests CreateCatalogActivity as started for a result from a plain host Activity, against the
 * TestServer with user 2 signed in. Each test calls start or startForEdit on the host, builds the
 * screen from the Intent the host recorded, fills the fields and taps save. It then checks the
 * result Intent and the catalogs table in the store. Taps go through a helper that advances the
 * main looper clock by two seconds before each click, and the static lastClickTime in ClickUtil is
 * reset before every test.
 */
package com.teltevan.soulsoother.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.sentence.CreateCatalogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CreateCatalogActivity opened for a result (as the catalog list and the catalog dialog open it):
 * a named catalog is created on the server, handed back under CATALOG_INFO and listed among the
 * user's catalogs; editing renames it; an empty name is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCatalogActivityTest {
    /**
     * Handle on the running TestServer, used to read and filter the catalogs table.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Sets lastClickTime back to 0, so a click time from an earlier test does not carry into
        // this one.
        resetClickGuard();
        // A minimal user with only id 2 and a nickname. The catalogs checked below are filtered by
        // userId 2.
        UserInfo user = new UserInfo();
        user.setId(2);
        user.setNickname("晚安君");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        // Replaces the saved user with null, so the user set up here does not stay in the session
        // for later tests.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    /** ClickUtil keeps the last click time in a static field, which outlives a test. */
    static void resetClickGuard() {
        try {
            // The field is private and static, so it is made accessible and set with a null
            // target.
            java.lang.reflect.Field field = com.teltevan.soulsoother.util.ClickUtil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(View view) {
        // Advances the main looper clock by two seconds, clicks, then runs whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startedFrom(Activity host) {
        // Takes the Intent the host recorded for a result and checks that it targets
        // CreateCatalogActivity, so start and startForEdit are tested as launch paths.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CreateCatalogActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<JsonObject> catalogsOf(long userId) {
        // Filters the catalogs table with Store.matches on the userId column.
        return server.store().where("catalogs", c -> stubserver.Store.matches(c, "userId", userId));
    }

    /** Opens the new-catalog screen from host, as CreateCatalogActivity.start does, fills it in and saves it. */
    private CreateCatalogActivity saveNewCatalog(Activity host, String name, String desc) {
        CreateCatalogActivity.start(host);
        CreateCatalogActivity screen = Robolectric.buildActivity(CreateCatalogActivity.class, startedFrom(host)).setup().get();
        ((EditText) screen.findViewById(R.id.nameInput)).setText(name);
        ((EditText) screen.findViewById(R.id.descInput)).setText(desc);
        // The save reaches the server before the screen closes, so waiting for isFinishing means
        // the reply was handled.
        tap(screen.findViewById(R.id.saveButton));
        TestServer.waitFor("the catalog saved", screen::isFinishing);
        return screen;
    }

    @Test
    public void aCreatedCatalogIsHandedBackAndListedThenRenamed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateCatalogActivity screen = saveNewCatalog(host, "雨夜", "下雨时读");

        // The result carries a CatalogInfo with the given name and a positive id. The same id must
        // appear among user 2's catalogs with the given description.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CatalogInfo created = shadowOf(screen).getResultIntent().getParcelableExtra("CATALOG_INFO");
        assertNotNull(created);
        assertEquals("雨夜", created.getCatalogName());
        assertTrue(created.getCatalogId() > 0);
        boolean listed = false;
        for (JsonObject c : catalogsOf(2)) {
            listed |= c.get("catalogId").getAsLong() == created.getCatalogId() && c.get("catalogDesc").getAsString().equals("下雨时读");
        }
        assertTrue("listed among the user's catalogs", listed);

        // startForEdit opens a new screen that must prefill the name from the CatalogInfo. Saving
        // a new name must change the catalogName of the row with the same catalogId.
        CreateCatalogActivity.startForEdit(host, created);
        Intent edit = startedFrom(host);
        CreateCatalogActivity editor = Robolectric.buildActivity(CreateCatalogActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.nameInput);
        assertEquals("雨夜", name.getText().toString());
        name.setText("晴天");
        tap(editor.findViewById(R.id.saveButton));
        TestServer.waitFor("the catalog renamed", editor::isFinishing);
        assertEquals("晴天", server.store().find("catalogs", "catalogId", created.getCatalogId()).get("catalogName").getAsString());
    }

    /** Picks a network image as the cover, through the cover's action dialog. */
    private static ImageInfo pickNetworkCover(CreateCatalogActivity screen) {
        // Tapping the cover shows a dialog fragment tagged imageSelectorActionDialog. Its
        // tvNetWork view starts a picker for a result, which the test answers with an ImageInfo
        // under NETWORK_IMAGE_INFO.
        tap(screen.findViewById(R.id.coverImage));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("imageSelectorActionDialog");
        tap(dialog.getView().findViewById(R.id.tvNetWork));
        Intent networkIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageInfo cover = new ImageInfo();
        cover.setImageUrl("http://data.upload-host.example/seed/head2.png");
        shadowOf(screen).receiveResult(networkIntent, Activity.RESULT_OK, new Intent().putExtra("NETWORK_IMAGE_INFO", cover));
        return cover;
    }

    @Test
    public void aNetworkCoverPickedWhileEditingIsSaved() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A catalog is created with an empty description, and its CatalogInfo is taken from the
        // result to edit.
        CatalogInfo created = shadowOf(saveNewCatalog(host, "雨夜", "")).getResultIntent().getParcelableExtra("CATALOG_INFO");

        CreateCatalogActivity.startForEdit(host, created);
        CreateCatalogActivity editor = Robolectric.buildActivity(CreateCatalogActivity.class, startedFrom(host)).setup().get();
        ImageInfo cover = pickNetworkCover(editor);
        tap(editor.findViewById(R.id.saveButton));
        TestServer.waitFor("the catalog saved", editor::isFinishing);
        // The cover picked while editing must end up in the stored row's coverUrl.
        assertEquals(cover.getImageUrl(), server.store().find("catalogs", "catalogId", created.getCatalogId()).get("coverUrl").getAsString());
    }

    @Test
    public void aNetworkCoverPickedBeforeTheScreenIsRecreatedIsSaved() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateCatalogActivity.start(host);
        ActivityController<CreateCatalogActivity> controller = Robolectric.buildActivity(CreateCatalogActivity.class, startedFrom(host)).setup();
        ImageInfo cover = pickNetworkCover(controller.get());

        // The cover is picked before recreation and the name only after, so the cover has to
        // survive the activity's saved state.
        CreateCatalogActivity again = controller.recreate().get();
        ((EditText) again.findViewById(R.id.nameInput)).setText("雪夜");
        tap(again.findViewById(R.id.saveButton));
        TestServer.waitFor("the catalog saved", again::isFinishing);
        // The row is found by its name because this test never reads a returned id.
        assertEquals(cover.getImageUrl(), server.store().find("catalogs", "catalogName", "雪夜").get("coverUrl").getAsString());
    }

    @Test
    public void anEmptyNameIsRefused() {
        // Counted before any screen opens, to show at the end that no catalog was created.
        int before = catalogsOf(2).size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateCatalogActivity.start(host);
        CreateCatalogActivity screen = Robolectric.buildActivity(CreateCatalogActivity.class, startedFrom(host)).setup().get();
        ((EditText) screen.findViewById(R.id.nameInput)).setText("   ");
        tap(screen.findViewById(R.id.saveButton));
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No result was set, the screen stays open and the count is unchanged, so nothing was
        // created.
        assertNull(shadowOf(screen).getResultIntent());
        assertEquals(before, catalogsOf(2).size());
    }
}

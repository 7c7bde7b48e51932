/*
 * Drives the ana screens under Robolectric against StubServer, started through TestServer. signIn
 * copies a user row from the server's store into UserSession, so the activities act as that user.
 * find walks a view tree for a TextView with the exact text, and field reads private bindings by
 * reflection. One test picks a picture through the grid's add cell and feeds the picker result
 * back. The other publishes an ana, checks the store, opens the ana in AnaDetailActivity and posts
 * a comment through PostCommentDialog. Server replies arrive asynchronously, so each check polls
 * through TestServer.waitFor, and the main looper is idled between UI steps.
 */
package com.teltevan.soulsoother.ui.ana;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityAnaDetailBinding;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.model.AnaInfo;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An ana written and published in WriteAnaActivity is stored by the stand-in server; opened in
 * AnaDetailActivity (with the "AnaInfo" extra) it shows its text, and a comment posted there is
 * listed. Pictures picked from the add cell come back into its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class AnaScreensTest {

    /**
     * The running server, kept so the tests can read and check its stored tables.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Turns the stored user row into the signed-in UserInfo. deepCopy keeps the store's own row
     * unchanged when password is removed and userId is added, and saveUser then makes this the
     * session user.
     */
    private void signIn(long id) {
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null if
     * no view in the tree matches.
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

    @Test
    public void picturesPickedFromTheAddCellShowInTheGrid() {
        // Grants storage and camera permissions before the tap that is expected to start the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WriteAnaActivity write = Robolectric.buildActivity(WriteAnaActivity.class).setup().visible().get();
        GridView grid = write.findViewById(R.id.gvImages);
        // Idling lets the grid lay out its cells, so child 0 exists; with nothing picked yet, that
        // child is the add cell.
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The tap must have started the picker for a result with the ACTION_PICK action; its
        // intent is reused below to deliver the result.
        ShadowActivity.IntentForResult picker = shadowOf(write).getNextStartedActivityForResult();
        assertNotNull("the picker", picker);
        assertEquals(PictureConfig.ACTION_PICK, picker.intent.getAction());

        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/sea.jpg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns one picked picture as if the picker had finished, with the list carried under
        // EXTRA_RESULT_SELECTION.
        shadowOf(write).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount()); // the picture, then the add cell
        assertEquals("/sdcard/DCIM/sea.jpg", grid.getAdapter().getItem(0));
    }

    @Test
    public void writeAnAnaAndOpenIt() {
        // Signs in as user 3 so the publish request is made for a known user.
        signIn(3);
        WriteAnaActivity write = Robolectric.buildActivity(WriteAnaActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.etContent)).setText("今天的风很温柔");
        // The send control is located by its label text. The loop then climbs to the nearest
        // ancestor that has a click listener, because the matching TextView itself may not be the
        // clickable view.
        View send = find(write.getWindow().getDecorView(), write.getString(R.string.text_sent));
        assertNotNull("send button", send);
        while (!send.hasOnClickListeners()) {
            send = (View) send.getParent();
        }
        // Moves the main looper clock 700 ms ahead and runs whatever falls due before the click;
        // the same step comes before every click in this class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity finishing marks a successful publish, and the latest toast text is put into
        // the failure message to show what went wrong otherwise.
        TestServer.waitFor("ana published, toast " + ShadowToast.getTextOfLatestToast(), write::isFinishing);

        // Exactly one stored ana must hold the typed text. That row, read as an AnaInfo, becomes
        // the "AnaInfo" extra that the detail screen is opened with.
        List<JsonObject> anas = server.store().where("anas", a -> "今天的风很温柔".equals(a.get("content").getAsString()));
        assertTrue("ana stored", anas.size() == 1);
        AnaInfo ana = new Gson().fromJson(anas.get(0), AnaInfo.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnaDetailActivity.class);
        intent.putExtra("AnaInfo", ana);
        AnaDetailActivity detail = Robolectric.buildActivity(AnaDetailActivity.class, intent).setup().get();
        RecyclerView recyclerView = detail.findViewById(R.id.recyclerView);
        // RecyclerView creates and binds item views only during layout, so the list is measured
        // and laid out at 1080 by 1920 on every poll; without this, find would see no rows.
        TestServer.waitFor("the ana's text", () -> {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recyclerView.layout(0, 0, 1080, 1920);
            return find(recyclerView, "今天的风很温柔") != null;
        });

        // A comment posted from the comment dialog is listed under the ana.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The activity's private binding supplies the comment area to click, which is expected to
        // show the dialog under the tag postCommentDialog.
        ActivityAnaDetailBinding detailBinding = field(detail, "binding");
        detailBinding.commentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PostCommentDialog dialog = (PostCommentDialog) detail.getSupportFragmentManager()
                .findFragmentByTag("postCommentDialog");
        assertNotNull("comment dialog", dialog);
        DialogPostCommentBinding dialogBinding = field(dialog, "binding");
        dialogBinding.inputField.setText("说得真好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // textThird acts as the dialog's send control, and the posted text must then appear as a
        // row in the detail list.
        dialogBinding.textThird.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor("the comment", () -> {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recyclerView.layout(0, 0, 1080, 1920);
            return find(recyclerView, "说得真好") != null;
        });
    }

    /**
     * Reads a private field declared on owner's own class only, not on its superclasses; a missing
     * field fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

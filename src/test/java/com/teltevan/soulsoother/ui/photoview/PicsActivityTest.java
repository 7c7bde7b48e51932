/*
 * Robolectric tests of the two image viewer screens, with the stub server started and stopped
 * around each test. The first test builds PicsActivity's intent by hand (image list, start
 * position, download flag), pages the ViewPager, and checks the save by counting the files in the
 * app's image folder before and after. The second starts the photobrowser PicsActivity through its
 * own start() from a plain host activity, then checks the starting page and waits until a picture
 * is drawn by walking the view tree.
 */
package com.teltevan.soulsoother.ui.photoview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image viewers: opened with the stand-in server's images, the newer one pages through them
 * and saves the shown one into the app's image folder; the older one (ui.photobrowser) opens on
 * the same layout with its toolbar and picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PicsActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * listFiles returns null when the folder does not exist, and mapping that to an empty array
     * makes the count before the first save 0.
     */
    private static File[] savedImages() {
        File[] files = new File(StoragePaths.getImageDir(RuntimeEnvironment.getApplication())).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void pagesImagesAndSavesTheShownOne() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "http://data.upload-host.example/seed/head1.png",
                "http://data.upload-host.example/seed/head2.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicsActivity.class);
        intent.putStringArrayListExtra("IMAGE_PATH_LIST", urls);
        intent.putExtra("POSITION", 0);
        intent.putExtra("IS_SHOW_DOWNLOAD", true);
        // Granted before setup, so the save path finds both storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PicsActivity> controller = Robolectric.buildActivity(PicsActivity.class, intent).setup();
        PicsActivity activity = controller.get();

        // The page counter (R.id.g2: the layout is shared with the older screens).
        TextView title = activity.findViewById(R.id.g2);
        assertEquals("1/2", title.getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Changing the page posts its callbacks, and the idle below runs them before the counter
        // text is read again.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2/2", title.getText().toString());

        // Checking for before + 1 instead of an absolute count lets files left over from earlier
        // runs stay in the folder.
        int before = savedImages().length;
        activity.findViewById(R.id.layoutActionSave).performClick();
        // The file count and the toast are awaited separately because the save finishes off the
        // main thread.
        TestServer.waitFor("the image to be saved", () -> savedImages().length == before + 1);
        TestServer.waitFor("the saved toast", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File saved = savedImages()[0];
        // The file found must be non-empty, so a created but empty file fails.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void theOlderViewerShowsItsToolbarAndPicture() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "http://data.upload-host.example/seed/head1.png",
                "http://data.upload-host.example/seed/head2.png"));
        // as FarContentActivity opens it from a picture of a post
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Start position 1 of two URLs, which the asserts below read back as the counter "2/2" and
        // pager item 1.
        com.teltevan.soulsoother.ui.photobrowser.PicsActivity.start(host, 1, urls);
        Intent intent = shadowOf(host).getNextStartedActivity();
        com.teltevan.soulsoother.ui.photobrowser.PicsActivity activity = Robolectric.buildActivity(
                com.teltevan.soulsoother.ui.photobrowser.PicsActivity.class, intent).setup().visible().get();

        assertEquals("2/2", ((TextView) activity.findViewById(R.id.g2)).getText().toString());
        View back = activity.findViewById(R.id.fz);
        assertEquals(View.VISIBLE, back.getVisibility());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // Polls until the view search finds a loaded drawable, because the picture arrives from
        // the server asynchronously.
        TestServer.waitFor("the picture", () -> pictureShown(pager));
        assertTrue(pager.getHeight() > 0);

        back.performClick();
        // The click runs its listener synchronously, so finishing can be checked at once with no
        // looper idle.
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search through the tree for a view with id R.id.je whose drawable is set; the
     * cast means any view with that id that is not an ImageView throws ClassCastException.
     */
    private static boolean pictureShown(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.je && ((ImageView) child).getDrawable() != null) {
                return true;
            }
            if (child instanceof ViewGroup && pictureShown((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}

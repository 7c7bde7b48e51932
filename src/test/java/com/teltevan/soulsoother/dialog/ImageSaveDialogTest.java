/*
 * Drives ImageSaveDialog inside a plain FragmentActivity against the TestServer, which is started
 * before each test and stopped after it. One test grants storage-write permission, clicks the
 * dialog's idLabel view, and waits for one more file in StoragePaths.voiceDirectory and for the
 * success toast. It then checks the clipboard text and that the saved file is not empty. The other
 * test recreates the host, finds the dialog again by its "save" tag, and checks that clicking its
 * icon still copies the text.
 */
package com.teltevan.soulsoother.dialog;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.databinding.DialogCopyDownloadBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The copy-and-download dialog of the older screens: "download" saves the image (from the
 * stand-in server) into the app's download folder and copies the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSaveDialogTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * listFiles returns null when the folder does not exist yet or cannot be listed. That case
     * counts as zero, so the count taken before the first save can be 0.
     */
    private static int savedCount() {
        File[] files = new File(StoragePaths.voiceDirectory).listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void downloadSavesTheImageAndCopiesTheText() {
        // Grants the permission on the shadowed application before the dialog exists, so any check
        // made on the click sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageSaveDialog dialog = ImageSaveDialog.newInstance(host, new RxPermissions(host), "雪落下的时候",
                "http://data.upload-host.example/seed/head1.png");
        // commitNow adds the fragment synchronously, so its view and data binding exist on the
        // next lines.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "save").commitNow();
        int before = savedCount();

        DialogCopyDownloadBinding binding = androidx.databinding.DataBindingUtil.getBinding(dialog.getView());
        binding.idLabel.performClick();
        // The save finishes asynchronously after the click, so the test polls for the file count
        // to rise by exactly one rather than checking at once.
        TestServer.waitFor("the image to be saved", () -> savedCount() == before + 1);
        TestServer.waitFor("the toast", () -> "复制并下载成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("雪落下的时候", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The listed file must have a length above zero, so bytes were written and not just an
        // empty file created.
        assertTrue(new File(StoragePaths.voiceDirectory).listFiles()[0].length() > 0);
    }

    @Test
    public void aRecreatedDialogStillCopiesTheText() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(ImageSaveDialog.newInstance(host, new RxPermissions(host),
                "雪落下的时候", "http://data.upload-host.example/seed/head1.png"), "save").commitNow();

        // recreate destroys the activity and builds a new one from saved state. The fragment
        // manager restores the dialog under the same tag, so the text has to survive that restore.
        FragmentActivity again = controller.recreate().get();
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("save");
        DialogCopyDownloadBinding binding = androidx.databinding.DataBindingUtil.getBinding(dialog.getView());
        // This click goes to the icon view, with no permission granted, and only the clipboard is
        // checked.
        binding.icon.performClick();
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("雪落下的时候", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

/*
 * Runs ImageUploader end to end against TestServer. setUp starts the server and a Robolectric
 * activity before each test, and tearDown stops the server. The test writes a small PNG to a temp
 * file, uploads it by path, and then fetches the returned URL from the same server to compare the
 * bytes.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.QnPathData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Upload an image through ImageUploader (token, Qiniu stand-in) and download it from its URL. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void uploadedImageCanBeDownloaded() throws Exception {
        File image = File.createTempFile("avatar", ".png");
        // The bytes are read back from the file, so the later comparison checks exactly what was
        // on disk.
        byte[] content = Files.readAllBytes(writePng(image).toPath());
        final List<QnPathData> uploaded = new ArrayList<>();

        // The callback receives the dialog together with the uploaded list and must dismiss the
        // dialog itself. The result arrives later, so the assertions wait for the list to fill.
        ImageUploader.create(activity).uploadPath(image.getPath(), (dialog, list) -> {
            uploaded.addAll(list);
            dialog.dismiss();
        });
        TestServer.waitFor("upload", () -> !uploaded.isEmpty());

        assertEquals(1, uploaded.size());
        String url = uploaded.get(0).getUrl();
        // The URL must sit under the YuLu folder of the upload host and keep the .png extension of
        // the source file.
        assertTrue(url, url.startsWith("http://data.upload-host.example/YuLu/") && url.endsWith(".png"));
        assertArrayEquals(content, TestServer.download(url));
        // An unknown key gives null, which shows that the earlier match is not the server
        // answering any path with the same bytes.
        assertNull("a key never uploaded is not served",
                TestServer.download("http://data.upload-host.example/YuLu/none.png"));
    }

    private static File writePng(File file) throws Exception {
        // A fixed Base64 PNG is decoded and written, so the uploader gets a real image file.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Files.write(file.toPath(), png);
        return file;
    }
}

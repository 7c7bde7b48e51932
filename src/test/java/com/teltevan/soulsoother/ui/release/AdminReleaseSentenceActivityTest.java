/*
 * A Robolectric test of the administrator's sentence form against the stub server, with user 1
 * saved into UserSession before the test and cleared after. The classify list is fetched from the
 * server through ApiClient and saved into ClassifyManager first, because the classify dialog lists
 * what the manager holds. The test then answers the gallery picker with a temporary file, picks
 * the first classify, types the content and publishes. Finally it reads the newest sentence back
 * through the API and checks its text, its stored classifyId, and that the uploaded cover
 * downloads as the same bytes.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.data;
import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The administrator's form: cover, classify and content, published as a sentence. */
@RunWith(RobolectricTestRunner.class)
public class AdminReleaseSentenceActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        ReleaseSentenceActivityTest.resetClickGuard();
        // A saved user with id 1 makes the form act as signed in; tearDown saves null to clear it.
        UserInfo user = new UserInfo();
        user.setId(1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    @Test
    public void publishesWithAClassifyAndAnUploadedCover() throws Exception {
        // blockingFirst makes the request synchronous against the stub server, so the classifies
        // exist before the activity is built.
        List<ClassifyInfo> classifies = ApiClient.getDefaultService().getClassifyList(data()).blockingFirst().getData();
        ClassifyManager.getInstance(RuntimeEnvironment.getApplication()).saveAllClassifies(classifies);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdminReleaseSentenceActivity.start(host);
        // Built from the intent start() recorded, so the extras it set reach the activity.
        AdminReleaseSentenceActivity admin = Robolectric.buildActivity(AdminReleaseSentenceActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // A temporary file with fixed bytes, written so the uploaded cover can later be compared
        // byte for byte.
        File image = File.createTempFile("cover", ".png");
        Files.write(image.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        tap(admin.findViewById(R.id.layoutAddCover));
        // The cover tap starts the gallery for a result, and receiveResult answers that same
        // intent with one LocalMedia pointing at the file.
        Intent pick = shadowOf(admin).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(admin).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        tap(admin.findViewById(R.id.layoutSentenceClassify));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list position 0 selects the first classify, the positive button confirms it,
        // and the idle runs the posted update before the label is read.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(classifies.get(0).getClassifyName(),
                ((TextView) admin.findViewById(R.id.tvSentenceClassify)).getText().toString());

        ((EditText) admin.findViewById(R.id.etSentence)).setText("每天清晨的第一缕光，都是新的开始。");
        tap(admin.findViewById(R.id.layoutActionDone));
        // Publishing finishes the activity when the server accepts the sentence.
        TestServer.waitFor("publish", admin::isFinishing);

        // The first item of page 1 is expected to be the sentence just published.
        SentenceInfo newest = ApiClient.getDefaultService().getNewSentences(data("page", 1, "pageSize", 5))
                .blockingFirst().getData().get(0);
        assertEquals("每天清晨的第一缕光，都是新的开始。", newest.getSentenceContent());
        // The classifyId is read from the server's stored record because SentenceInfo is not
        // checked for it here.
        assertEquals(classifies.get(0).getClassifyId(), stubserver.StubServer.current().store()
                .find("sentences", "sentenceId", newest.getSentenceId()).get("classifyId").getAsInt());
        // Downloading picSrc must return exactly the bytes written to the temporary file.
        assertArrayEquals(Files.readAllBytes(image.toPath()), TestServer.download(newest.getPicSrc()));
    }
}

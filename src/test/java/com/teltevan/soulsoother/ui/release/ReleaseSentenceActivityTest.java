/*
 * Drives the sentence publish screen end to end under Robolectric, and supplies the static helpers
 * the picker tests reuse: a click-guard reset, a tap that waits out that guard, a
 * request-parameter encoder and an opener that starts the screen through its own start helper. One
 * test picks a label and a topic, uploads a gallery image and then confirms through the API that
 * the sentence, its image bytes and its labels reached the server. The other two tests check that
 * the screen's input rules and a failed upload both leave the "sentences" table unchanged. setUp
 * starts the server and resets the guard before saving user 1 to the session, and tearDown clears
 * the user before stopping the server.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.SentenceDetailsInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a sentence: the screen as its start helper opens it, a label and a topic picked
 * through their screens, a gallery image uploaded through the Qiniu stand-in, and the sentence
 * found afterwards in the newest-sentence feed and with its label; the rules the screen checks
 * before it sends anything, and a failed upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseSentenceActivityTest {
    /**
     * The server handle gives direct access to its store, used to count the "sentences" rows
     * before and after a refused publish.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        resetClickGuard();
        UserInfo user = new UserInfo();
        user.setId(1);
        user.setNickname("早安君");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    /**
     * Forgets the click guard's last click: the guard keeps it in a static field, and each test
     * starts the clock anew.
     */
    static void resetClickGuard() {
        // Both guard fields are zeroed, so single and double clicks start from a clean state.
        try {
            for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
                java.lang.reflect.Field field = com.teltevan.soulsoother.util.ClickUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                // The fields are static, so setLong takes null as its target.
                field.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving the guard
            // armed.
            throw new AssertionError(e);
        }
    }

    /** Lets the click guard's interval pass, then clicks. */
    static void tap(View view) {
        // Two seconds of idle time on the main looper pass the click guard's interval first, and
        // the idle after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs are read as key then value, so data("page", 1, "pageSize", 5) gives the map {page=1,
     * pageSize=5}, which is turned to JSON and URL-encoded. With no arguments the map is empty, an
     * odd count throws on keyValues[i + 1], and a repeated key keeps its last value.
     */
    static String data(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /** The screen as ReleaseSentenceActivity.start opens it. */
    static ReleaseSentenceActivity openRelease() {
        // A plain host activity lets start run as any caller would, and the shadow records the
        // started intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReleaseSentenceActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReleaseSentenceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReleaseSentenceActivity.class, intent).setup().get();
    }

    /** Picks a local image through the image-source dialog; the picker answers with the file. */
    static void pickGalleryImage(ReleaseSentenceActivity release, File image) {
        // Both storage permissions are granted up front, so tapping the local source goes straight
        // to the picker with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(release.findViewById(R.id.btnImageSource));
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                release.getSupportFragmentManager().findFragmentByTag("imageSelectorActionDialog");
        assertNotNull("the image source dialog is shown", dialog);
        tap(dialog.getView().findViewById(R.id.tvLocal));
        // The picker itself is not run; its answer is a one-item LocalMedia list under
        // PictureConfig.EXTRA_RESULT_SELECTION that points at the given file.
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Test
    public void publishesWithLabelTopicAndUploadedImage() throws Exception {
        ReleaseSentenceActivity release = openRelease();

        // the label picker offers the server's hot labels; its answer fills the label field
        tap(release.findViewById(R.id.btnSelectLabel));
        Intent labelIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        SelectLabelActivity labels = Robolectric.buildActivity(SelectLabelActivity.class, labelIntent).setup().get();
        // Waiting for the hot-label layout shows the picker got the server's answer; the label
        // result below is built by hand rather than picked.
        TestServer.waitFor("hot labels", () -> labels.findViewById(R.id.layoutHotLabel).getVisibility() == View.VISIBLE);
        // The two labels are joined by a full-width comma, and the details check later finds them
        // as separate labels.
        shadowOf(release).receiveResult(labelIntent, Activity.RESULT_OK,
                new Intent().putExtra("SENTENCE_LABEL_STR", "成长，初雪"));
        assertEquals("成长，初雪", ((TextView) release.findViewById(R.id.tvLabel)).getText().toString());

        // the topic picker lists the server's topics; a tap on one returns it
        tap(release.findViewById(R.id.btnSelectTopic));
        Intent topicIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        SelectTopicActivity topics = Robolectric.buildActivity(SelectTopicActivity.class, topicIntent).setup().get();
        RecyclerView topicList = topics.findViewById(R.id.recyclerView);
        // More than one topic must be listed before the first is tapped, which also ensures the
        // adapter exists.
        TestServer.waitFor("topics", () -> topicList.getAdapter() != null && topicList.getAdapter().getItemCount() > 1);
        topicList.measure(0, 0);
        topicList.layout(0, 0, 1080, 1920);
        // The list is laid out first so that position 0 has a view holder to tap.
        tap(topicList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(topics.isFinishing());
        Intent topicResult = shadowOf(topics).getResultIntent();
        SentenceTopicInfo topic = topicResult.getParcelableExtra("SENTENCE_TOPIC_INFO");
        shadowOf(release).receiveResult(topicIntent, Activity.RESULT_OK, topicResult);
        assertEquals(topic.getTopicName(), ((TextView) release.findViewById(R.id.tvTopicName)).getText().toString());

        File image = File.createTempFile("cover", ".png");
        // The image bytes are written to a temp file and later compared byte for byte with what
        // the server serves back.
        Files.write(image.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        pickGalleryImage(release, image);

        // The content is padded with spaces, and the published sentence is expected to hold the
        // trimmed text.
        String content = "  初雪落下的时候，我想起了你写的那封信。  ";
        ((EditText) release.findViewById(R.id.etContent)).setText(content);
        tap(release.findViewById(R.id.btnSubmit));
        // The screen uploads the image and then sends the sentence, finishing only after both
        // succeed, so its finishing is polled.
        TestServer.waitFor("publish", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The newest-sentence feed puts this sentence at index 0, which is then matched on
        // content, author and topic.
        SentenceInfo newest = ApiClient.getDefaultService().getNewSentences(data("page", 1, "pageSize", 5))
                .blockingFirst().getData().get(0);
        assertEquals(content.trim(), newest.getSentenceContent());
        assertEquals(1, newest.getUserId());
        assertEquals(topic.getTopicId(), newest.getTopicId());
        // Downloading the stored picture address must return exactly the uploaded file's bytes.
        assertArrayEquals(Files.readAllBytes(image.toPath()), TestServer.download(newest.getPicSrc()));

        // The details request carries albumId 0 along with the new sentence's id and topic.
        SentenceDetailsInfo details = ApiClient.getDefaultService().getSentenceDetails(data(
                "sentenceId", newest.getSentenceId(), "albumId", 0, "topicId", newest.getTopicId()))
                .blockingFirst().getData();
        List<String> labelNames = new ArrayList<>();
        for (SentenceLabelInfo label : details.getLabelList()) {
            labelNames.add(label.getLabelName());
        }
        assertTrue(labelNames.toString(), labelNames.contains("初雪") && labelNames.contains("成长"));
        // data() with no pairs sends an empty map, and the hot labels must now include one of the
        // new labels.
        List<String> hot = ApiClient.getDefaultService().getHotLabels(data()).blockingFirst().getData();
        assertTrue(hot.contains("初雪"));
    }

    @Test
    public void refusesAnEmptyOrShortSentenceWithoutSending() throws Exception {
        // The row count is taken before the screen opens, so any sentence the checks let through
        // would change it.
        int before = server.store().table("sentences").size();
        ReleaseSentenceActivity release = openRelease();

        // With no image picked, the cover check fires first, before the content is looked at.
        tap(release.findViewById(R.id.btnSubmit));
        assertEquals("请添加封面！", ShadowToast.getTextOfLatestToast());

        File image = File.createTempFile("cover", ".png");
        // Three arbitrary bytes are enough here, because every refusal below happens before any
        // upload.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        pickGalleryImage(release, image);
        ((EditText) release.findViewById(R.id.etContent)).setText("    ");
        // Content made only of spaces counts as empty.
        tap(release.findViewById(R.id.btnSubmit));
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.etContent)).setText("   太短了   ");
        // Trimmed content that is too short is refused with its own message.
        tap(release.findViewById(R.id.btnSubmit));
        assertEquals("内容过短，不适合摘录！", ShadowToast.getTextOfLatestToast());

        // Every refusal keeps the screen open and leaves the server's table untouched.
        assertFalse(release.isFinishing());
        assertEquals(before, server.store().table("sentences").size());
    }

    @Test
    public void aFailedUploadReportsItsErrorAndPublishesNothing() throws Exception {
        int before = server.store().table("sentences").size();
        ReleaseSentenceActivity release = openRelease();
        // The file lives in a fresh temp directory and is never created, so the upload has nothing
        // to read and fails.
        File gone = new File(Files.createTempDirectory("picked").toFile(), "deleted.png");
        pickGalleryImage(release, gone);
        ((EditText) release.findViewById(R.id.etContent)).setText("这张图片已经不在了，但句子足够长。");
        tap(release.findViewById(R.id.btnSubmit));
        // The upload error is reported in a toast, which is polled until it appears.
        TestServer.waitFor("upload error", () -> "上传图片资源失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.isFinishing());
        // The screen stays open, and no sentence is stored when the upload fails.
        assertEquals(before, server.store().table("sentences").size());
    }
}

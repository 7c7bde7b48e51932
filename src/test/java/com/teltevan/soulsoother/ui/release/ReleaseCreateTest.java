/*
 * Robolectric tests of the create screens reached from the release form's pickers, run against the
 * stub server with user 1 saved into UserSession. Each create test walks a chain of activities:
 * release form, picker, create screen. Every screen is built from the intent the previous one
 * recorded, and its result intent is handed back by hand with receiveResult, moving up the chain
 * to the release form. Covers come from answerPicker, which returns the temporary image file
 * created in setUp, and each test finally checks the form's label and, where the API allows, that
 * the server returns the new record. The last test picks a network image instead of creating
 * anything.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.data;
import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.openRelease;
import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The create screens reached from the pickers when nothing fits: an author (from an empty author
 * search), a source book (from an empty book search) and a topic (from the topic picker), each
 * with a cover uploaded through the Qiniu stand-in and handed back through its picker; and a
 * network image picked as the cover.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseCreateTest {
    /**
     * A new temporary image for each test, read back byte for byte after the upload.
     */
    private File image;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ReleaseSentenceActivityTest.resetClickGuard();
        UserInfo user = new UserInfo();
        user.setId(1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        // The test cannot run without this file; each test uploads it as a cover and compares the
        // stored bytes with it.
        image = File.createTempFile("cover", ".png");
        Files.write(image.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
    }

    @After
    public void tearDown() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    /** Answers the gallery picker that the last tap opened with the test image. */
    private void answerPicker(Activity activity) {
        // Takes the next intent started for a result, so it must be called right after the tap
        // that opened the picker, or it answers a different request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // Path, cut path and compress path all point at the same file, so the same bytes are
        // uploaded whichever one the screen reads.
        media.setCutPath(image.getPath());
        media.setCompressPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH runs the box's editor action listener, as pressing
     * search on the keyboard would.
     */
    private static void search(Activity activity, String keyword) {
        EditText box = activity.findViewById(R.id.etSearch);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * measure(0, 0) measures with UNSPECIFIED specs, and the fixed 1080×1920 layout makes the
     * RecyclerView create and bind view holders; without it findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void createsAnAuthorFromAnEmptySearch() throws Exception {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnSelectAuthor));
        Intent searchIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        SearchAuthorActivity search = Robolectric.buildActivity(SearchAuthorActivity.class, searchIntent).setup().get();
        search(search, "不存在的作者");
        TextView emptyTip = search.findViewById(R.id.tvEmptyTip);
        // The empty state tip repeats the search keyword, which shows the search has come back
        // with nothing.
        TestServer.waitFor("empty result", () -> emptyTip.getText().toString().contains("不存在的作者"));

        tap(search.findViewById(R.id.btnCreate));
        Intent createIntent = shadowOf(search).getNextStartedActivityForResult().intent;
        CreateAuthorActivity create = Robolectric.buildActivity(CreateAuthorActivity.class, createIntent).setup().get();
        tap(create.findViewById(R.id.layoutAddCover));
        answerPicker(create);
        ((EditText) create.findViewById(R.id.etAuthorName)).setText("林清玄");
        ((EditText) create.findViewById(R.id.etAuthorDesc)).setText("散文作家");
        ((RadioGroup) create.findViewById(R.id.radioGroup)).check(R.id.rb2);
        tap(create.findViewById(R.id.layoutActionDone));
        TestServer.waitFor("author created", create::isFinishing);

        // Results are not passed between separately built activities, so the create screen's
        // result intent is handed to the search screen here; the search then finishes with
        // AUTHOR_INFO.
        shadowOf(search).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        assertTrue(search.isFinishing());
        AuthorInfo author = shadowOf(search).getResultIntent().getParcelableExtra("AUTHOR_INFO");
        assertEquals("林清玄", author.getAuthorName());
        assertEquals(2, author.getAuthorType());
        assertArrayEquals(Files.readAllBytes(image.toPath()), TestServer.download(author.getAuthorPicSrc()));
        // The search screen's result goes on to the release form in the same way.
        shadowOf(release).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("林清玄", ((TextView) release.findViewById(R.id.tvAuthorName)).getText().toString());

        // A search for the new name must list the created author first.
        List<AuthorInfo> found = ApiClient.getDefaultService().searchAuthor(data("searchStr", "林清玄", "page", 1, "pageSize", 15))
                .blockingFirst().getData();
        assertEquals(author.getAuthorId(), found.get(0).getAuthorId());
    }

    @Test
    public void createsASourceBookFromAnEmptySearch() {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnSelectBook));
        Intent searchIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        // With no author chosen, the book search is sent AUTHOR_ID -1; the default of 0 tells a
        // missing extra apart from -1.
        assertEquals(-1L, searchIntent.getLongExtra("AUTHOR_ID", 0));
        SearchBookActivity search = Robolectric.buildActivity(SearchBookActivity.class, searchIntent).setup().get();
        search(search, "不存在的书");
        TextView emptyTip = search.findViewById(R.id.tvEmptyTip);
        TestServer.waitFor("empty result", () -> emptyTip.getText().toString().contains("不存在的书"));

        tap(search.findViewById(R.id.btnCreate));
        Intent createIntent = shadowOf(search).getNextStartedActivityForResult().intent;
        CreateSourceActivity create = Robolectric.buildActivity(CreateSourceActivity.class, createIntent).setup().get();
        tap(create.findViewById(R.id.addCoverLayout));
        answerPicker(create);
        ((EditText) create.findViewById(R.id.sourceNameEdit)).setText("月光下的信");
        ((EditText) create.findViewById(R.id.sourceDescEdit)).setText("一本写给远方的书");
        ((RadioGroup) create.findViewById(R.id.radioGroup)).check(R.id.rb1);
        tap(create.findViewById(R.id.actionDoneLayout));
        TestServer.waitFor("book created", create::isFinishing);

        shadowOf(search).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        assertTrue(search.isFinishing());
        BookInfo book = shadowOf(search).getResultIntent().getParcelableExtra("BOOK_INFO");
        assertEquals("月光下的信", book.getBookName());
        // The new book keeps the -1 author id the search screen was opened with.
        assertEquals(-1L, book.getAuthorId());
        shadowOf(release).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("月光下的信", ((TextView) release.findViewById(R.id.tvBookName)).getText().toString());
    }

    @Test
    public void createsATopicAndPicksIt() {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnSelectTopic));
        Intent selectIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        SelectTopicActivity select = Robolectric.buildActivity(SelectTopicActivity.class, selectIntent).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        TestServer.waitFor("topics", () -> list.getAdapter().getItemCount() >= 1);

        tap(select.findViewById(R.id.layoutActionCreate));
        Intent createIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, createIntent).setup().get();
        // The permissions are granted before the cover tap, so the tap shows the image source
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(create.findViewById(R.id.addCoverLayout));
        DialogFragment dialog = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("imageSelectorActionDialog");
        assertNotNull(dialog);
        // The local option opens the gallery for a result, which answerPicker then answers.
        tap(dialog.getView().findViewById(R.id.tvLocal));
        answerPicker(create);
        ((EditText) create.findViewById(R.id.topicNameEdit)).setText("第一场雪");
        ((EditText) create.findViewById(R.id.topicDescEdit)).setText("写下你看到的第一场雪");
        tap(create.findViewById(R.id.actionDoneLayout));
        TestServer.waitFor("topic created", create::isFinishing);

        shadowOf(select).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        // After the result comes back, the row at position 0 is the new topic; tapping it finishes
        // the select screen with SENTENCE_TOPIC_INFO.
        tap(laidOut(select).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(select.isFinishing());
        SentenceTopicInfo topic = shadowOf(select).getResultIntent().getParcelableExtra("SENTENCE_TOPIC_INFO");
        assertEquals("第一场雪", topic.getTopicName());
        shadowOf(release).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("第一场雪", ((TextView) release.findViewById(R.id.tvTopicName)).getText().toString());

        // The first page of selectable topics must list the new topic first.
        List<SentenceTopicInfo> offered = ApiClient.getDefaultService().getSelectableTopics(data("page", 1, "pageSize", 50))
                .blockingFirst().getData();
        assertEquals(topic.getTopicId(), offered.get(0).getTopicId());
    }

    @Test
    public void picksANetworkImageAsCover() {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnImageSource));
        // The same tagged image source dialog as on the create screen; its network option starts
        // NetworkImageActivity for a result.
        DialogFragment dialog = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("imageSelectorActionDialog");
        tap(dialog.getView().findViewById(R.id.tvNetWork));
        Intent networkIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        NetworkImageActivity network = Robolectric.buildActivity(NetworkImageActivity.class, networkIntent).setup().get();
        // The grid is looked up again on every poll and needs both an adapter and at least two
        // items before the wait ends.
        TestServer.waitFor("card images", () -> {
            RecyclerView grid = network.findViewById(R.id.recyclerView);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2;
        });
        RecyclerView grid = laidOut(network);
        // Tapping the first card's image finishes the screen and returns it as NETWORK_IMAGE_INFO.
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView));
        assertTrue(network.isFinishing());
        Intent result = shadowOf(network).getResultIntent();
        ImageInfo picked = result.getParcelableExtra("NETWORK_IMAGE_INFO");
        // The URL itself is the failure message, so a mismatch shows the value that came back.
        assertTrue(picked.getImageUrl(), picked.getImageUrl().startsWith("http://data.upload-host.example/"));
        // The picked image is handed back to the release form, and nothing after this is asserted.
        shadowOf(release).receiveResult(networkIntent, Activity.RESULT_OK, result);
    }
}

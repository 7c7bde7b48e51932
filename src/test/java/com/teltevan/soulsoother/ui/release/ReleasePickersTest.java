/*
 * Drives the publish screen's album, author and book pickers under Robolectric against TestServer,
 * with user 1 stored in UserSession for each test and cleared afterwards. Each picker test taps a
 * button on the release screen and takes the intent it started for a result. It builds the picker
 * activity from that intent, acts on the picker, then hands the picker's result intent back
 * through receiveResult so the release screen shows the pick. tap, openRelease and data are shared
 * from ReleaseSentenceActivityTest, so the click-guard reset in setUp must come before any tap.
 * Lists filled from the network are polled with TestServer.waitFor rather than assumed ready.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.model.UseBookHistoryInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.data;
import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.openRelease;
import static com.teltevan.soulsoother.ui.release.ReleaseSentenceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers of the publish screen: an album created (with a network cover) from the album
 * picker and picked from it, an author searched and picked, and the books used before.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleasePickersTest {

    @Before
    public void setUp() {
        TestServer.start();
        // ClickUtil keeps its last click times in static fields that outlive a test, while the
        // looper clock starts again, so without this reset an early tap could be swallowed.
        ReleaseSentenceActivityTest.resetClickGuard();
        // The album queries below ask for user 1, so the stored user's id must match the userId
        // they send.
        UserInfo user = new UserInfo();
        user.setId(1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        // Clearing the session keeps a logged-in user from leaking into other test classes that
        // share the process.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out; measure(0, 0) passes
     * unspecified specs, and the fixed 1080 by 1920 layout gives rows room, so
     * findViewHolderForAdapterPosition no longer returns null.
     */
    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void createsAnAlbumAndPicksIt() {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnSelectAlbum));
        Intent selectIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        // Building the picker from the captured intent gives it exactly the extras the release
        // screen sent.
        SelectAlbumActivity select = Robolectric.buildActivity(SelectAlbumActivity.class, selectIntent).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // user 1 owns one seeded album
        TestServer.waitFor("albums", () -> list.getAdapter().getItemCount() >= 1);
        // The expected name is read back through the same API query (user 1, page 1, page size
        // 15), so the check does not depend on the seed's text.
        String seeded = ApiClient.getDefaultService().getUserAlbums(data("userId", 1, "page", 1, "pageSize", 15))
                .blockingFirst().getData().get(0).getAlbumName();
        assertEquals(seeded, ((TextView) laidOut(select).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvAlbumName)).getText().toString());

        tap(select.findViewById(R.id.layoutActionCreate));
        Intent createIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        CreateAlbumActivity create = Robolectric.buildActivity(CreateAlbumActivity.class, createIntent).setup().get();
        tap(create.findViewById(R.id.layoutAddCover));
        // The cover dialog is looked up by the same tag the release screen uses for its
        // image-source dialog.
        DialogFragment dialog = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("imageSelectorActionDialog");
        assertNotNull(dialog);
        tap(dialog.getView().findViewById(R.id.tvNetWork));
        Intent networkIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(NetworkImageActivity.class.getName(), networkIntent.getComponent().getClassName());
        ImageInfo cover = new ImageInfo();
        cover.setImageUrl("http://data.upload-host.example/seed/head2.png");
        // The network image screen is never run; its answer is delivered as an ImageInfo under
        // "NETWORK_IMAGE_INFO", as that screen would return it.
        shadowOf(create).receiveResult(networkIntent, Activity.RESULT_OK, new Intent().putExtra("NETWORK_IMAGE_INFO", cover));

        ((EditText) create.findViewById(R.id.etAlbumName)).setText(" 初雪 ");
        ((EditText) create.findViewById(R.id.etAlbumDesc)).setText("冬天的句子");
        // The name was typed with a space on each side, and the returned album is expected to
        // carry it without them.
        tap(create.findViewById(R.id.layoutActionDone));
        // Creation waits on the server, and the screen finishes only once it answers, so
        // isFinishing is polled rather than checked once.
        TestServer.waitFor("album created", create::isFinishing);
        Intent created = shadowOf(create).getResultIntent();
        SentenceAlbumInfo album = created.getParcelableExtra("SENTENCE_ALBUM_INFO");
        assertEquals("初雪", album.getAlbumName());
        assertEquals(cover.getImageUrl(), album.getAlbumImgUrl());
        // A positive id shows the album was stored and numbered by the server, not only echoed
        // back.
        assertTrue(album.getAlbumId() > 0);

        // Passing the create screen's own result intent back makes the picker insert the new
        // album, which the next check expects at position 0, ahead of the seeded one.
        shadowOf(select).receiveResult(createIntent, Activity.RESULT_OK, created);
        RecyclerView shown = laidOut(select);
        assertEquals("初雪", ((TextView) shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAlbumName)).getText().toString());
        // Tapping a row finishes the picker, and its result intent is then forwarded to the
        // release screen.
        tap(shown.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(select.isFinishing());
        shadowOf(release).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("初雪", ((TextView) release.findViewById(R.id.tvAlbumName)).getText().toString());

        List<SentenceAlbumInfo> mine = ApiClient.getDefaultService().getUserAlbums(data("userId", 1, "page", 1, "pageSize", 15))
                .blockingFirst().getData();
        // The server's list puts the new album first, and the size of 2 is the seeded album plus
        // this one.
        assertEquals(album.getAlbumId(), mine.get(0).getAlbumId());
        assertEquals(2, mine.size());

        // the same name again is refused by the server, and the screen stays open with the message
        CreateAlbumActivity again = Robolectric.buildActivity(CreateAlbumActivity.class, createIntent).setup().get();
        // The fresh screen gets the same cover, so the only repeated part of the request is the
        // name.
        shadowOf(again).receiveResult(networkIntent, Activity.RESULT_OK, new Intent().putExtra("NETWORK_IMAGE_INFO", cover));
        ((EditText) again.findViewById(R.id.etAlbumName)).setText("初雪");
        tap(again.findViewById(R.id.layoutActionDone));
        // The refusal is only visible as the server's message in a toast, so the latest toast text
        // is polled until it matches.
        TestServer.waitFor("refusal", () -> "专辑已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchesAnAuthorAndPicksIt() {
        ReleaseSentenceActivity release = openRelease();
        tap(release.findViewById(R.id.btnSelectAuthor));
        Intent searchIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        SearchAuthorActivity search = Robolectric.buildActivity(SearchAuthorActivity.class, searchIntent).setup().get();
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("三毛");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Both conditions are needed: rows arriving in the adapter, and the result layout being
        // shown.
        TestServer.waitFor("authors", () -> list.getAdapter().getItemCount() >= 1
                && search.findViewById(R.id.layoutSearchResult).getVisibility() == android.view.View.VISIBLE);
        laidOut(search);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        // The picked author comes back as an AuthorInfo under "AUTHOR_INFO".
        AuthorInfo author = result.getParcelableExtra("AUTHOR_INFO");
        assertEquals("三毛", author.getAuthorName());
        shadowOf(release).receiveResult(searchIntent, Activity.RESULT_OK, result);
        assertEquals("三毛", ((TextView) release.findViewById(R.id.tvAuthorName)).getText().toString());
    }

    @Test
    public void theBookPickerNamesTheBooksUsedBefore() {
        // The use history is written before the picker is built, because the picker reads it when
        // it is created and shows each used book by its title alone.
        UseBookHistoryInfo.saveUseHistory(7, "撒哈拉的故事", 3, "三毛");
        SearchBookActivity search = Robolectric.buildActivity(SearchBookActivity.class, new Intent()).setup().get();
        TagContainerLayout used = search.findViewById(R.id.tagView);
        // singletonList requires exactly one tag, so any other history entry would fail the check.
        assertEquals(Collections.singletonList("撒哈拉的故事"), used.getTags());
    }
}

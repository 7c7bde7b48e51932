/*
 * Starts the follow, fans, collection, personal homepage, modify and music scan screens directly
 * with the intents they read, signed in as user 1 from the store's users table before each test.
 * rows waits for a RecyclerView's adapter to have items, then measures and lays it out at 720 by
 * 1280 so child rows exist. row then finds a child by the text of one of its views. Results are
 * checked in the server store, in toasts and in result intents. SongsProvider is registered under
 * the media store authority so the music screen's queries return cursors the test builds.
 */
package com.teltevan.soulsoother.ui.far;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityModifyFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.MusicMode;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older far screens that nothing in the program opens, each started with the intent its code
 * reads: whom the user follows and the user's fans (a follow toggles), the collected posts, a
 * user's posts, modifying a post, and picking a song found on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class FarUserScreensTest {
    /**
     * Holds the song files; the rule deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every test runs as user 1 unless it reads another user's row itself.
        signIn(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private UserInfo signIn(long id) {
        // deepCopy keeps the stored row unchanged when the password is removed and userId added.
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        UserInfo user = new Gson().fromJson(row, UserInfo.class);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's rows as laid out on a phone-sized screen. */
    private static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out make the RecyclerView create its child views; getChildCount and
        // row see only laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Searches laid-out children only, so a row below the 1280-pixel height is not found.
     */
    private static View row(RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(viewId);
            if (shown != null && text.equals(shown.getText().toString())) {
                return row;
            }
        }
        // Reports the missing text so a failing lookup names the row it wanted.
        throw new AssertionError("no row " + text);
    }

    private static String title(Activity activity) {
        // g2 is the title view in these screens' layouts.
        return ((TextView) activity.findViewById(R.id.g2)).getText().toString();
    }

    @Test
    public void unfollowAUserTheUserFollows() {
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class, new Intent()).setup().get();
        assertEquals("我的关注", title(follow));
        // The row of the user being followed is picked by its nickname.
        View row = row(rows(follow), R.id.tvNickname, "晚安");
        View unfollow = row.findViewById(R.id.btnUnfollow);
        assertEquals(View.VISIBLE, unfollow.getVisibility());
        unfollow.performClick();
        TestServer.waitFor("unfollowed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // No follows by user 1 remain, so this one unfollow removed all of them.
        assertTrue(server.store().where("follows", f -> f.get("userId").getAsLong() == 1).isEmpty());
        // The row switches to the follow button in place, without reloading the list.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnFollow).getVisibility());
    }

    @Test
    public void followAFanBack() {
        FollowMeActivity fans = Robolectric.buildActivity(FollowMeActivity.class, new Intent()).setup().get();
        assertEquals("我的粉丝", title(fans));
        RecyclerView list = rows(fans);
        // A fan already followed back shows unfollow; the other fan shows follow.
        assertEquals(View.VISIBLE, row(list, R.id.tvNickname, "晚安").findViewById(R.id.btnUnfollow).getVisibility());
        View reader = row(list, R.id.tvNickname, "读者");
        reader.findViewById(R.id.btnFollow).performClick();
        TestServer.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one follow row from user 1 to user 3, so a repeated request would show up as
        // two.
        assertEquals(1, server.store().where("follows",
                f -> f.get("userId").getAsLong() == 1 && f.get("followUserId").getAsLong() == 3).size());
        // The same row now offers unfollow.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.btnUnfollow).getVisibility());
    }

    @Test
    public void listsTheCollectedPosts() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", 1);
        params.put("farId", 1);
        // The collection is added through the API first, since this screen only lists collections.
        ApiService.getInstance().addFarCollect(params).blockingFirst();
        FarCollectionActivity collection = Robolectric.buildActivity(FarCollectionActivity.class, new Intent()).setup().get();
        assertEquals("我的收藏", title(collection));
        // One laid-out row for the one collected post.
        assertEquals(1, rows(collection).getChildCount());
        // collectionAdapter's items hold the FarInfo shown in the rows.
        List<FarInfo> shown = field(field(collection, "collectionAdapter"), "items");
        assertEquals("远方的海，夜里也有灯。", shown.get(0).getContent());
    }

    @Test
    public void listsAUsersPosts() {
        // User 2's stored row is mapped straight to UserInfo.
        UserInfo writer = new Gson().fromJson(server.store().find("users", "id", 2), UserInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class)
                .putExtra("UserInfo", (Serializable) writer);
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        assertEquals("晚安的远方", title(page));
        assertEquals(1, rows(page).getChildCount());
        List<FarInfo> shown = field(field(page, "farAdapter"), "items");
        assertEquals("远方的海，夜里也有灯。", shown.get(0).getContent());
    }

    @Test
    public void modifyAPost() {
        // a post as the older editor stored it: its content a JSON list of EditData
        Map<String, Object> params = new HashMap<>();
        params.put("userId", 1);
        // Content is stored as a JSON array of objects with inputStr, the form the modify screen
        // reads into its editor.
        params.put("content", "[{\"inputStr\":\"旧的内容\"}]");
        ApiService.getInstance().addFar(params).blockingFirst();
        params = new HashMap<>();
        params.put("creatorId", 1);
        // get(0) is taken as the post just added by user 1.
        FarInfo far = ApiService.getInstance().getFarListByCreatorId(params).blockingFirst().getData().get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyFarActivity.class).putExtra("FarInfo", far);
        ModifyFarActivity modify = Robolectric.buildActivity(ModifyFarActivity.class, intent).setup().get();
        ActivityModifyFarBinding binding = field(modify, "binding");
        // The editor shows the inputStr of the stored list.
        assertEquals("旧的内容", binding.etContent.getText().toString());
        binding.etTitle.setText("去海边");
        String content = "清晨的海风吹过来，带着一点点咸味，远处的灯塔还亮着，我们沿着海岸慢慢走，等太阳升起来。";
        binding.etContent.setText(content);
        // g3 is the save control.
        modify.findViewById(R.id.g3).performClick();
        TestServer.waitFor("modified", modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("fars", "id", far.getId());
        assertEquals("去海边", row.get("title").getAsString());
        // The saved content is again a JSON list, and its first inputStr holds the whole new text.
        assertEquals(content, new Gson().fromJson(row.get("content").getAsString(), JsonObject[].class)[0].get("inputStr").getAsString());
    }

    @Test
    public void pickASongFoundOnTheDevice() throws Exception {
        // A real file in the temporary folder gives the DATA column a path that exists.
        File song = folder.newFile("晚风.mp3");
        // Columns ARTIST, TITLE, DATA and ALBUM_ID, with one song row whose album id is 7.
        MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID});
        songs.addRow(new Object[]{"小溪", "晚风", song.getPath(), 7});
        // The cursor is static, so it is set before the provider is built and queried; each test
        // replaces it.
        SongsProvider.songs = songs;
        // Registers the provider under MediaStore.AUTHORITY so audio queries through the content
        // resolver reach query below.
        Robolectric.buildContentProvider(SongsProvider.class).create(MediaStore.AUTHORITY);

        ScanMusicListActivity scan = Robolectric.buildActivity(ScanMusicListActivity.class, new Intent()).setup().get();
        assertEquals("本地音乐", title(scan));
        RecyclerView list = rows(scan);
        View row = row(list, R.id.tvMusicTitle, "晚风");
        assertEquals("小溪", ((TextView) row.findViewById(R.id.tvArtist)).getText().toString());
        row.performClick();
        // A row click finishes at once with RESULT_OK, with no server involved.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The MusicMode extra carries the picked file's path.
        MusicMode picked = (MusicMode) shadowOf(scan).getResultIntent().getSerializableExtra("MusicMode");
        assertEquals(song.getPath(), picked.getPath());
    }

    @Test
    public void pickASongFileFromTheActionBar() throws Exception {
        File song = folder.newFile("晨光.mp3");
        // Only a DATA column and no rows, so the scanned list is empty here.
        SongsProvider.songs = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
        Robolectric.buildContentProvider(SongsProvider.class).create(MediaStore.AUTHORITY);
        // visible() so the action bar and its menu item are shown.
        ScanMusicListActivity scan = Robolectric.buildActivity(ScanMusicListActivity.class, new Intent()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.getSupportActionBar().isShowing());
        // The menu item lives in the action bar, so it is found from the decor view rather than
        // the content view.
        TextView pick = scan.getWindow().getDecorView().findViewById(R.id.itemMusic);
        assertTrue(pick.isShown());
        assertEquals("选择文件", pick.getText().toString());
        pick.performClick();

        Intent chooser = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("audio/*", chooser.getType());
        // The returned uri is resolved through a query, so the provider gets a one-row cursor with
        // the file path before the result arrives.
        MatrixCursor picked = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        picked.addRow(new Object[]{song.getPath()});
        SongsProvider.songs = picked;
        // EXTERNAL_CONTENT_URI is returned because SongsProvider answers only that uri; any other
        // gets null.
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        assertTrue(scan.isFinishing());
        // The FilePath extra must be the path from the cursor's DATA column.
        assertEquals(song.getPath(), shadowOf(scan).getResultIntent().getStringExtra("FilePath"));
    }

    /** The device's media store as the test fills it: the songs it lists. */
    public static class SongsProvider extends ContentProvider {
        /**
         * Shared by every provider instance and across tests; set before the provider is built.
         */
        static Cursor songs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the external audio uri is answered; projection, selection and sort order are
            // ignored, so the screen sees the cursor's own columns.
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.equals(uri) ? songs : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are accepted and dropped: nothing is stored and no uri is returned.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

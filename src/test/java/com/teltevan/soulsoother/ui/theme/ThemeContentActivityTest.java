/*
 * Tests the theme detail screen under Robolectric against a stub server, with user 3 saved into
 * UserSession before each test. Each test fetches the newest-theme list straight from ApiService,
 * takes the last entry, launches the screen through ThemeContentActivity.launch from a
 * ThemeSearchActivity caller and builds it from the recorded intent. Private fields such as
 * commentAdapter, binding and comments are read by reflection. Results are checked on the adapter,
 * toasts, clipboard and the stub server's comments and themeZam records.
 */
package com.teltevan.soulsoother.ui.theme;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityThemeContentBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ThemeContentActivity opened by its launch helper from ThemeSearchActivity: the theme's
 * comments from the server, posting a comment, and liking the theme; a long press on a comment
 * offers to copy it (CopyTextDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeContentActivityTest {
    /**
     * Handle to this test's stub server, used to read back stored comments and likes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // deepCopy leaves the stored user row unchanged while the copy drops its password and
        // gains a userId field before it is turned into a UserInfo.
        JsonObject row = server.store().find("users", "id", 3L).deepCopy();
        row.remove("password");
        row.addProperty("userId", 3);
        Context context = RuntimeEnvironment.getApplication();
        // Saving the user here makes user 3 the session user, and the posted comment and like are
        // checked against id 3.
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads a private field declared directly on the object's own class; a field inherited from a
     * superclass is not found and throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void commentOnAThemeAndLikeIt() throws Exception {
        // blockingFirst waits for the first response on the test thread, so the list is ready
        // before any screen is built.
        List<AppTheme> themes = ApiService.getInstance().getNewTheme(new HashMap<>()).blockingFirst().getData();
        AppTheme theme = themes.get(themes.size() - 1); // theme 1, which has a comment in the seed
        assertEquals(1, theme.getThemeId());

        ThemeSearchActivity caller = Robolectric.buildActivity(ThemeSearchActivity.class).setup().get();
        ThemeContentActivity.launch(caller, theme, 2);
        // launch starts the screen through the caller, so the intent is taken back from the
        // caller's shadow and built into the real activity.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        CommentAdapter comments = (CommentAdapter) field(activity, "commentAdapter");
        // Waits until the single seeded comment has loaded into the adapter.
        TestServer.waitFor("comments", () -> comments.getItemCount() == 1);

        // onSubmit is called directly with a null first argument instead of typing into the input
        // bar.
        activity.onSubmit(null, "这句话真暖");
        TestServer.waitFor("comment posted", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the list holds 1 seeded plus 1 posted comment, giving 2.
        assertEquals(2, comments.getItemCount());
        // Exactly one stored comment may match the text with postId 1 and cUid 3, so a duplicate
        // post would fail here.
        assertEquals(1, server.store().where("comments", c -> "这句话真暖".equals(c.get("content").getAsString())
                && c.get("postId").getAsLong() == 1 && c.get("cUid").getAsLong() == 3).size());

        ActivityThemeContentBinding binding = (ActivityThemeContentBinding) field(activity, "binding");
        // Checking the like box sends the like, and the wait below looks for the themeZam record
        // for 3 and 1.
        binding.mBottomAction.zamBox.setChecked(true);
        TestServer.waitFor("theme liked", () -> server.store().isOn("themeZam", 3, 1));
        // After this one like the box text shows the count 1.
        assertEquals("1", binding.mBottomAction.zamBox.getText().toString());
        // Drains remaining main-looper work so nothing posted by the like runs after the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLongPressOnACommentOffersToCopyIt() throws Exception {
        List<AppTheme> themes = ApiService.getInstance().getNewTheme(new HashMap<>()).blockingFirst().getData();
        ThemeSearchActivity caller = Robolectric.buildActivity(ThemeSearchActivity.class).setup().get();
        ThemeContentActivity.launch(caller, themes.get(themes.size() - 1), 2);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        CommentAdapter comments = (CommentAdapter) field(activity, "commentAdapter");
        TestServer.waitFor("comments", () -> comments.getItemCount() == 1);
        // The ej list is measured and laid out by hand at 720 by 1280 so its rows exist as child
        // views that can be pressed.
        RecyclerView list = activity.findViewById(R.id.ej);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The last child is pressed; with one loaded comment this is the row checked against
        // comments.get(0) below.
        list.getChildAt(list.getChildCount() - 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The long press shows a DialogFragment under the tag copyDialog.
        DialogFragment copy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("copyDialog");
        ViewGroup content = (ViewGroup) copy.getView();
        TextView word = (TextView) content.getChildAt(0);
        assertEquals("复制文字", word.getText().toString());
        // The size check catches a dialog that exists but collapses to zero width or height.
        assertTrue("shown at a real size", word.isShown() && word.getWidth() > 0 && word.getHeight() > 0);
        // A click on the whole content view, not just the label, triggers the copy.
        content.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected text comes from the activity's own comments list, not a hard-coded string,
        // so it follows the seed.
        CommentInfo shown = ((List<CommentInfo>) field(activity, "comments")).get(0);
        assertEquals(shown.getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRecreatedCopyDialogStillCopiesTheComment() {
        List<AppTheme> themes = ApiService.getInstance().getNewTheme(new HashMap<>()).blockingFirst().getData();
        ThemeSearchActivity caller = Robolectric.buildActivity(ThemeSearchActivity.class).setup().get();
        ThemeContentActivity.launch(caller, themes.get(themes.size() - 1), 2);
        ActivityController<ThemeContentActivity> controller =
                Robolectric.buildActivity(ThemeContentActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // showCopyDialog is called directly with fixed text, skipping the long press, so only
        // survival across recreation is tested.
        controller.get().showCopyDialog("这句话真暖");
        shadowOf(Looper.getMainLooper()).idle();

        ThemeContentActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("copyDialog")).getView().performClick();
        // The restored dialog must still copy the text it was first shown with, read here through
        // the new activity's clipboard service.
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这句话真暖", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

/*
 * Exercises the article screens end to end against the TestServer, whose store is read directly to
 * check what each request wrote. Tests sign in by copying a seeded user row into UserSession, and
 * reach private views and state through the reflective field helper. They drive screens by
 * clicking views or by calling handlers directly. The flows are: publishing from
 * WriteArticleActivity, then reading and commenting in ArticleActivity; the refusal of short text;
 * and the section editor reached from EditArticleTitleActivity, with picked pictures surviving
 * recreation and not replacing an existing cover. They also cover the bold toggle of
 * AddArticleTextItemActivity.
 */
package com.teltevan.soulsoother.ui.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityAddArticleTextItemBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteArticleBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.view.richview.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Articles: write one with a text and an image section in WriteArticleActivity (as
 * HomePageActivity opens it), publish it (it waits for review and the screen goes back to
 * HomePageActivity), read it back in ArticleActivity and comment on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    /**
     * Handle returned by TestServer.start, used to look up and count rows in the server's store
     * tables.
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
     * Signs in as a seeded user: it drops the password, adds userId equal to id so the parsed
     * UserInfo carries it, and saves the result as the session user.
     */
    private void signIn(long id) {
        // deepCopy keeps the removal and addition below off the row held in the store.
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Class<?> c = o.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException e) {
                    // Not declared on this class, so move up one level. Once the superclass of
                    // Object, null, is reached, the original NoSuchFieldException is rethrown.
                    c = c.getSuperclass();
                    if (c == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an AssertionError, so the test fails with the cause
            // attached instead of needing a throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Repeats a ten-character phrase until the text has at least 320 characters. The loop stops
     * after 32 appends at exactly 320, above the 300 the short-article toast names.
     */
    private static String longText() {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 320) {
            sb.append("冬夜读书，灯下写字。");
        }
        return sb.toString();
    }

    @Test
    public void writePublishAndReadAnArticle() throws Exception {
        signIn(3);
        // An Intent with no extras opens the editor on a new, blank article.
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class, new Intent()).setup().get();
        ActivityWriteArticleBinding wb = field(write, "binding");
        RichTextEditor editor = wb.richEditor;
        // The title field sits inside the editor's titleBinding, so two reflective reads are
        // needed to reach it.
        EditText title = field(field(editor, "titleBinding"), "titleView");
        title.setText("冬夜");
        LinearLayout sections = field(editor, "editLayout");
        String text = longText();
        ((EditText) sections.getChildAt(0)).setText(text);

        LocalMedia picture = pngPicture();
        // insertImage adds the picture as a further section. Idling lets the work it posts finish
        // before publishing.
        editor.insertImage(Collections.singletonList(picture));
        shadowOf(Looper.getMainLooper()).idle();

        // Publishing completes asynchronously, so the test waits until the activity is finishing,
        // then checks the toast and that the next started activity is HomePageActivity.
        write.findViewById(R.id.g3).performClick();
        TestServer.waitFor("article published", write::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(write).getNextStartedActivity();
        assertEquals("com.teltevan.soulsoother.ui.launcher.HomePageActivity", home.getComponent().getClassName());

        JsonObject row = server.store().find("oldArticles", "title", "冬夜");
        assertNotNull(row);
        // The row is found by title. Its stateType must be 2, and its content must hold the full
        // text and an item of type 1 but not the picture's local path.
        assertEquals(2, row.get("stateType").getAsInt());
        String content = row.get("content").getAsString();
        assertTrue(content.contains(text));
        assertTrue(content.contains("\"type\":1"));
        assertFalse(content.contains(picture.getPath()));

        // the author reads it back (as ArticleActivity.launch opens it) and comments on it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
        // The new row's server id and list position 0 are passed as the extras ArticleActivity
        // reads.
        intent.putExtra("articleId", row.get("id").getAsInt());
        intent.putExtra("position", 0);
        ArticleActivity read = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // articleInfo is only set once the article has loaded, so the test polls for it instead of
        // reading it right after setup.
        TestServer.waitFor("article shown", () -> field(read, "articleInfo") != null);
        ArticleInfo shown = field(read, "articleInfo");
        assertEquals("冬夜", shown.getTitle());

        // onSubmit is called directly with null as its first argument, so no comment input view is
        // involved.
        read.onSubmit(null, "冬夜一篇，写得真好");
        TestServer.waitFor("comment stored", () -> server.store().find("comments", "content", "冬夜一篇，写得真好") != null);
        JsonObject comment = server.store().find("comments", "content", "冬夜一篇，写得真好");
        // The stored comment has itemType 3, and its postId equals the article row's id.
        assertEquals(3, comment.get("itemType").getAsInt());
        assertEquals(row.get("id").getAsLong(), comment.get("postId").getAsLong());
    }

    @Test
    public void aShortArticleIsNotPublished() {
        signIn(3);
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class, new Intent()).setup().get();
        ActivityWriteArticleBinding wb = field(write, "binding");
        LinearLayout sections = field(wb.richEditor, "editLayout");
        ((EditText) sections.getChildAt(0)).setText("太短了");
        write.findViewById(R.id.g3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("文章字数不足300字哦", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        assertEquals(2, server.store().table("oldArticles").size());
    }

    /** The section editor, as the title screen's next step opens it. */
    /** Signs in, opens the section editor and, from its text button, the text item screen. */
    private ActivityAddArticleTextItemBinding openTextItem() {
        // The section editor comes from openSectionEditor, so it receives whatever extras the
        // title screen passes on.
        signIn(3);
        EditArticleContentActivity editor = openSectionEditor();
        editor.findViewById(R.id.textButton).performClick();
        // getNextStartedActivityForResult returns the Intent the editor's text button started, so
        // the text item activity is built from exactly what the editor sent.
        Intent add = shadowOf(editor).getNextStartedActivityForResult().intent;
        AddArticleTextItemActivity text = Robolectric.buildActivity(AddArticleTextItemActivity.class, add).setup().get();
        // Returns the text item screen's binding, read from its private binding field.
        return field(text, "binding");
    }

    private static EditArticleContentActivity openSectionEditor() {
        // Starts at EditArticleTitleActivity with a title extra, clicks g3, and builds
        // EditArticleContentActivity from the Intent that click recorded.
        Intent titled = new Intent(RuntimeEnvironment.getApplication(), EditArticleTitleActivity.class)
                .putExtra("articleTitle", "冬夜");
        EditArticleTitleActivity title = Robolectric.buildActivity(EditArticleTitleActivity.class, titled).setup().get();
        title.findViewById(R.id.g3).performClick();
        Intent intent = shadowOf(title).getNextStartedActivity();
        return Robolectric.buildActivity(EditArticleContentActivity.class, intent).setup().get();
    }

    /** A picked picture: a small PNG file in the temp folder. */
    private static LocalMedia pngPicture() throws IOException {
        // A temp file with a few bytes of content stands as the picked picture. Path and compress
        // path both point at it, and width 100 by height 50 give it a nonzero size.
        File picture = File.createTempFile("section", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setCompressPath(picture.getAbsolutePath());
        media.setWidth(100);
        media.setHeight(50);
        return media;
    }

    /** Adds a picture through the section editor's picture button, as the picker hands it back. */
    private static LocalMedia pickPicture(EditArticleContentActivity editor) throws IOException {
        // The picture button starts the picker for a result. The test answers that same Intent
        // with RESULT_OK and the media list under PictureConfig.EXTRA_RESULT_SELECTION, then idles
        // so the editor handles it.
        editor.findViewById(R.id.picButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        LocalMedia media = pngPicture();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
        return media;
    }

    @Test
    public void aPictureAddedInTheSectionEditorIsListed() throws Exception {
        signIn(3);
        EditArticleContentActivity editor = openSectionEditor();
        pickPicture(editor);

        // laying the list out binds the new picture row
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // The activity was set up without visible(), so the list is measured and laid out by hand
        // at 720 by 1280 to bind and size the picture row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ImageView row = list.findViewById(R.id.picture);
        assertNotNull("picture row", row);
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        // Once the list holds a picture, the footer layout must be visible.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.footerLayout).getVisibility());
    }

    @Test
    public void aRecreatedSectionEditorStillHoldsTheArticle() throws Exception {
        signIn(3);
        // Opened directly with a title extra, without going through the title screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditArticleContentActivity.class)
                .putExtra("articleTitle", "冬夜");
        ActivityController<EditArticleContentActivity> controller = Robolectric.buildActivity(EditArticleContentActivity.class, intent).setup();
        String path = pickPicture(controller.get()).getPath();

        // After recreation, items, coverUrl and articleInfo must come back from saved state. That
        // means one item whose value is the picked path, the cover set to that same path, and the
        // title unchanged.
        EditArticleContentActivity again = controller.recreate().get();
        List<ArticleItem> items = field(again, "items");
        assertEquals(1, items.size());
        assertEquals(path, items.get(0).getValue());
        assertEquals(path, field(again, "coverUrl"));
        assertEquals("冬夜", ((ArticleInfo) field(again, "articleInfo")).getTitle());
    }

    @Test
    public void anEditedArticleKeepsItsCoverWhenAPictureIsAdded() throws Exception {
        signIn(3);
        String cover = "http://data.upload-host.example/seed/cover3.png";
        // An existing article has a long text item and a type 1 item whose value is a remote URL
        // that is also its cover. The whole object is passed as the articleInfo extra.
        ArticleItem remote = new ArticleItem();
        remote.setType(1);
        remote.setValue(cover);
        ArticleInfo article = new ArticleInfo();
        article.setTitle("旧文");
        article.setCover(cover);
        article.setContent(JsonHelper.toJson(Arrays.asList(new ArticleItem(longText()), remote)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditArticleContentActivity.class)
                .putExtra("articleInfo", article);
        EditArticleContentActivity editor = Robolectric.buildActivity(EditArticleContentActivity.class, intent).setup().get();

        // A local picture is added after the remote one. After publishing, the stored cover must
        // still be the remote URL.
        pickPicture(editor);

        editor.findViewById(R.id.publishButton).performClick();
        TestServer.waitFor("article published", editor::isFinishing);
        JsonObject row = server.store().find("oldArticles", "title", "旧文");
        assertNotNull(row);
        assertEquals(cover, row.get("cover").getAsString());
    }

    @Test
    public void theFirstBoldTapTurnsBoldOn() {
        ActivityAddArticleTextItemBinding tb = openTextItem();
        // The addImage indicator starts hidden and shows after the first rightLayout click, which
        // turns bold on.
        assertEquals(View.GONE, tb.addImage.getVisibility());

        tb.rightLayout.performClick();
        assertEquals(View.VISIBLE, tb.addImage.getVisibility());
        tb.articleEditText.append("冬夜");
        boolean bold = false;
        // Checks that some StyleSpan over the two typed characters, 0 to 2, is bold.
        for (StyleSpan span : tb.articleEditText.getText().getSpans(0, 2, StyleSpan.class)) {
            bold |= span.getStyle() == Typeface.BOLD;
        }
        assertTrue("typed text is bold", bold);
    }

    @Test
    public void boldTurnedOffAfterABoldWordStaysOff() {
        ActivityAddArticleTextItemBinding tb = openTextItem();
        // Bold is turned on, two characters are typed, then it is turned off and two more follow.
        // Any StyleSpan overlapping 2 to 4 must end by 2, so the bold covers only the first two
        // characters.
        tb.rightLayout.performClick();
        tb.articleEditText.append("冬夜");
        tb.rightLayout.performClick();
        tb.articleEditText.append("读");
        assertEquals(View.GONE, tb.addImage.getVisibility());
        tb.articleEditText.append("书");
        for (StyleSpan span : tb.articleEditText.getText().getSpans(2, 4, StyleSpan.class)) {
            assertTrue("plain text after the bold word", tb.articleEditText.getText().getSpanEnd(span) <= 2);
        }
    }
}

/*
 * Opens ShareCardActivity through launch from a plain Activity, takes the started Intent from
 * Robolectric's shadow, and builds the activity from that Intent. Sentence 201 is fetched through
 * the API in setUp. Helpers reach the seven included card layouts through the activity's binding,
 * find RecyclerViews in the view tree by adapter class, click laid-out items, and find dialogs by
 * type among the FragmentManager's fragments. idle runs after every action so posted work
 * finishes. Choices kept in ShareCardConfigStore carry over from one open to the next within a
 * test. Results are read from card visibility, text, background colour, toasts, files in the image
 * and font directories, and the server.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.config.ShareCardConfigStore;
import com.teltevan.soulsoother.databinding.ActivityShareCardBinding;
import com.teltevan.soulsoother.dialog.FontDownloadDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.CardColorStyle;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.model.CardStyle;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ShareCardConfigInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardColorStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardStyleAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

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
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share card opened as the sentence screens open it (ShareCardActivity.launch) with a sentence
 * from the stand-in server: it shows the sentence, a style and a colour picked in its pages change
 * the card and are kept for the next card once it is saved, the save writes an image file, and a
 * font of the font list is downloaded from the server and judged by the font's digest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {
    private Application app;
    /**
     * The sentence each open() launches with; a test may replace it before calling open.
     */
    private SentenceInfo sentence;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // the screens' repeated-click guard keeps its last click time across tests (each test's clock starts anew)
        java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Both storage permissions are granted up front, so the save and the font download write
        // their files without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, String> map = new HashMap<>();
        map.put("sentenceId", "201");
        // The request body is the JSON of the map, URL-encoded, and blockingFirst waits for the
        // server's reply.
        BaseModel<SentenceInfo> reply = ApiClient.getDefaultService()
                .getSentence(UrlEncoder.encode(JsonHelper.toJson(map))).blockingFirst();
        sentence = reply.getData();
        assertNotNull(sentence);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private ShareCardActivity open() {
        // as the sentence screens do: from an activity
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareCardActivity.launch(host, sentence);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareCardActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the Intent launch started gives the activity the same extras a real launch
        // would carry.
        ShareCardActivity activity = Robolectric.buildActivity(ShareCardActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper and moves the clock past the screens' repeated-click guard. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ActivityShareCardBinding binding(ShareCardActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The root of one of the seven card layouts (1 to 7). */
    private static View card(ShareCardActivity activity, int number) {
        ActivityShareCardBinding b = binding(activity);
        // Card number 1 maps to index 0; a number outside 1 to 7 throws
        // ArrayIndexOutOfBoundsException.
        ViewDataBinding[] cards = {b.includeCard01, b.includeCard02, b.includeCard03, b.includeCard04,
                b.includeCard05, b.includeCard06, b.includeCard07};
        return cards[number - 1].getRoot();
    }

    private static String content(ShareCardActivity activity, int number) {
        return ((TextView) card(activity, number).findViewById(R.id.tvContent)).getText().toString();
    }

    private static int background(ShareCardActivity activity, int number) {
        // The cast requires the card's background to be a ColorDrawable; any other drawable fails
        // the test here.
        return ((ColorDrawable) card(activity, number).findViewById(R.id.layoutCard).getBackground()).getColor();
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView, in child order, whose
     * adapter is an instance of adapterClass; null when there is none.
     */
    private static RecyclerView list(View root, Class<?> adapterClass) {
        if (root instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lays the found list out at 1080 by 1920 so the holder at position exists, clicks viewId
     * inside it, then idles so that the click's posted work runs and the next click clears the
     * guard.
     */
    private static void clickItem(ShareCardActivity activity, Class<?> adapterClass, int position, int viewId) {
        RecyclerView list = list(activity.getWindow().getDecorView(), adapterClass);
        assertNotNull(adapterClass.getSimpleName() + " list", list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        holder.itemView.findViewById(viewId).performClick();
        idle();
    }

    @Test
    public void theCardShowsTheSentence() {
        ShareCardActivity activity = open();
        assertEquals(View.VISIBLE, card(activity, 1).getVisibility());
        // startsWith and not equals: card 1 may show more than the sentence, while card 3 below
        // must equal it exactly.
        assertTrue(content(activity, 1).startsWith(sentence.getSentenceContent()));
        assertEquals(View.GONE, card(activity, 2).getVisibility());
    }

    @Test
    public void styleThreeShowsTheAuthorOnlyInItsOwnRow() {
        // a sentence with an author, and style three kept with the author shown
        sentence = ApiClient.getDefaultService().getSentence(UrlEncoder.encode(JsonHelper.toJson(
                Collections.singletonMap("sentenceId", "202")))).blockingFirst().getData();
        ShareCardConfigInfo config = ShareCardConfigStore.getInstance(app).getConfig();
        config.setCardStyle(CardStyle.CardStyle_3);
        config.setShowAuthor(true);
        ShareCardConfigStore.getInstance(app).saveConfig(config);

        ShareCardActivity activity = open();
        assertEquals(View.VISIBLE, card(activity, 3).getVisibility());
        assertEquals(sentence.getAuthorName(), ((TextView) card(activity, 3).findViewById(R.id.tvAuthor)).getText().toString());
        assertEquals(sentence.getSentenceContent(), content(activity, 3));
    }

    @Test
    public void styleAndColourChangeTheCardAreKeptAndTheSaveWritesAnImage() {
        ShareCardActivity activity = open();
        // Position 1 of the style list is the second style, so card 2 replaces card 1.
        clickItem(activity, CardStyleAdapter.class, 1, R.id.imageView);
        assertEquals(View.VISIBLE, card(activity, 2).getVisibility());
        assertEquals(View.GONE, card(activity, 1).getVisibility());
        assertTrue(content(activity, 2).startsWith(sentence.getSentenceContent()));

        // Position 2 of the colour list is CardColorStyle_3; its bgColor string, parsed, is the
        // colour card 2's background must take.
        clickItem(activity, CardColorStyleAdapter.class, 2, R.id.bgView);
        int colour = android.graphics.Color.parseColor(CardColorStyle.CardColorStyle_3.getBgColor());
        assertEquals(colour, background(activity, 2));
        // the coloured part of the card is the one the sentence stands on
        assertNotNull(card(activity, 2).findViewById(R.id.layoutCard).findViewById(R.id.tvContent));

        // done: the card is drawn into a bitmap, the settings are kept, the share sheet opens
        activity.findViewById(R.id.layoutActionDone).performClick();
        // Either a fragment tagged ShareDialog or any ShareDialog instance ends the wait; the kept
        // settings are checked only after it.
        TestServer.waitFor("the share sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null
                || findShareDialog(activity) != null);
        assertEquals(CardStyle.CardStyle_2, ShareCardConfigStore.getInstance(app).getConfig().getCardStyle());
        assertEquals(CardColorStyle.CardColorStyle_3, ShareCardConfigStore.getInstance(app).getConfig().getCardColorStyle());

        // save: an image file is written
        File dir = new File(StoragePaths.getImageDir(activity));
        // Files are counted before the save, so the check holds even when the directory already
        // has images or does not exist yet.
        int before = count(dir);
        idle();
        // Toasts are cleared so that only the save's toast can end the wait below.
        ShadowToast.reset();
        findShareDialog(activity).getView().findViewById(R.id.layoutDownload).performClick();
        TestServer.waitFor("the saved card", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one new file must appear in the image directory.
        assertEquals(before + 1, count(dir));

        // the next card starts from the kept style and colour
        ShareCardActivity next = open();
        // A fresh activity reads the kept style and colour from ShareCardConfigStore, so card 2 in
        // CardColorStyle_3 shows at once.
        assertEquals(View.VISIBLE, card(next, 2).getVisibility());
        assertEquals(colour, background(next, 2));
    }

    private static ShareDialog findShareDialog(ShareCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) {
                return (ShareDialog) f;
            }
        }
        return null;
    }

    private static int count(File dir) {
        // list() returns null for a missing or unreadable directory, which counts as zero files.
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }

    private static FontDownloadDialog findFontDialog(ShareCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FontDownloadDialog) {
                return (FontDownloadDialog) f;
            }
        }
        return null;
    }

    /** Picks a font of the list, confirms the download and waits for the download's toast. */
    private File downloadFont(ShareCardActivity activity, CardFontStyle style, String expectedToast) {
        ShadowToast.reset();
        // onStyleSelected is called directly with the style; for a font not on disk it brings up
        // FontDownloadDialog.
        activity.onStyleSelected(style);
        idle();
        FontDownloadDialog dialog = findFontDialog(activity);
        assertNotNull("the download dialog", dialog);
        dialog.getView().findViewById(R.id.tvDownload).performClick();
        TestServer.waitFor("the font download", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
        return new File(StoragePaths.getFontDir(activity) + style.getFontName());
    }

    @Test
    public void theFontDownloadReachesTheServerAndTheDigestDecides() throws Exception {
        ShareCardActivity activity = open();
        CardFontStyle style = CardFontStyle.CardFontStyle_3;
        // the font list's address is served by the stand-in server (a copy of a font of this machine)
        byte[] served = TestServer.download(style.getFontPath());
        assertNotNull(served);
        // The body is checked to be more than a thousand bytes, so a short error reply cannot pass
        // for the font.
        assertTrue(served.length > 1000);

        // its digest is not the one the list expects: the file is refused and deleted
        File refused = downloadFont(activity, style, "字体文件不完整，请重新下载！");
        assertFalse(refused.exists());

        // a list entry whose digest matches the served file is taken
        String expected = style.getFileHash();
        File tmp = File.createTempFile("font", ".ttf");
        java.nio.file.Files.write(tmp.toPath(), served);
        try {
            // The digest of a temporary copy of the served bytes is exactly what the second
            // download will compute, so this time the file is accepted.
            style.setFileHash(FontUtil.getFileHash(tmp.getPath()));
            // A new click follows, so the clock is moved past the guard first.
            idle();
            File taken = downloadFont(activity, style, "设置成功");
            assertTrue(taken.exists());
        } finally {
            style.setFileHash(expected);
            tmp.delete();
        }
    }

    @Test
    public void replacingTheQrCodeIsForMembersOnly() {
        ShareCardActivity activity = open();
        ShadowToast.reset();
        activity.findViewById(R.id.ivQrCode).performClick();
        idle();
        // The member-only toast is shown, and no InputQRCodeDialog may have been added.
        assertEquals("替换二维码功能，会员可用！", ShadowToast.getTextOfLatestToast());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof com.teltevan.soulsoother.dialog.InputQRCodeDialog);
        }
    }

    /**
     * Returns tvShowQrCode from whichever CardTextStyleFm is attached now, or null; after recreate
     * that is a new fragment instance.
     */
    private static View qrCodeToggle(ShareCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardTextStyleFm) {
                return f.getView().findViewById(R.id.tvShowQrCode);
            }
        }
        return null;
    }

    @Test
    public void theTextPageKeepsItsQrCodeToggleWhenTheScreenIsRebuilt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareCardActivity.launch(host, sentence);
        ActivityController<ShareCardActivity> controller =
                Robolectric.buildActivity(ShareCardActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        idle();
        // Opens the text style page, which holds the QR code toggle.
        controller.get().findViewById(R.id.layoutCardTextStyle).performClick();
        idle();
        assertTrue(qrCodeToggle(controller.get()).isEnabled());

        // rotated: the text page comes back from its saved state
        controller.recreate();
        idle();
        // controller.get() now returns the rebuilt activity, whose restored text page must still
        // have the toggle enabled.
        assertTrue(qrCodeToggle(controller.get()).isEnabled());
    }

    @Test
    public void theImageTabListsTheServersCardImages() {
        ShareCardActivity activity = open();
        activity.findViewById(R.id.layoutCardPic).performClick();
        idle();
        // The list is searched again on every poll, since the images list is created when the tab
        // opens and filled only after the server replies.
        TestServer.waitFor("the card images", () -> {
            RecyclerView images = list(activity.getWindow().getDecorView(), LoadMoreWrapper.class);
            return images != null && images.getAdapter().getItemCount() > 0;
        });
        clickItem(activity, LoadMoreWrapper.class, 0, R.id.imageView);
        // Picking the first image keeps card 1 as the card shown.
        assertEquals(View.VISIBLE, card(activity, 1).getVisibility());
    }
}

/*
 * Drives ShareThemeCardActivity under Robolectric against the TestServer: setUp fetches sentence
 * 201 through ApiClient, open() starts the activity from the exact Intent that launch() builds,
 * and the test reads the card through its data binding. Views are found by walking the tree
 * (themes) and the fragment list (shareSheetShown) rather than by id. Clicks and loads post their
 * work, so each check follows idle(), which advances the main looper by one second of virtual
 * time.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.config.ShareConfigManager;
import com.teltevan.soulsoother.databinding.ActivityShareThemeCardBinding;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.ThemeCardStyle;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sharecard.adapter.ThemeStyleAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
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

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The theme card opened as the sentence screens open it (ShareThemeCardActivity.launch): it shows
 * the sentence, a theme picked in its page restyles the card, and sharing it is for members only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareThemeCardActivityTest {
    /**
     * Filled in setUp from the server and passed to launch(), so the card is compared against the
     * same data the activity received.
     */
    private SentenceInfo sentence;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ClickUtil keeps lastClickTime in a static field, which survives between tests in one
        // JVM; setting it back to zero keeps a click from an earlier test from bearing on the
        // clicks here.
        java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // The request body is the JSON object {"sentenceId":"201"} run through UrlEncoder;
        // blockingFirst waits for the first emission, so the sentence is ready before any activity
        // starts.
        sentence = ApiClient.getDefaultService().getSentence(UrlEncoder.encode(JsonHelper.toJson(
                Collections.singletonMap("sentenceId", "201")))).blockingFirst().getData();
        assertNotNull(sentence);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ShareThemeCardActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareThemeCardActivity.launch(host, sentence);
        // launch() only records the start on the host's shadow, so the Intent is taken from there
        // and used to build the real activity, keeping its extras exactly as launch set them.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareThemeCardActivity.class.getName(), intent.getComponent().getClassName());
        ShareThemeCardActivity activity = Robolectric.buildActivity(ShareThemeCardActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ActivityShareThemeCardBinding binding(ShareThemeCardActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root view is the first child of android.R.id.content; getBinding returns
        // the binding attached to that root, or null if it is not data-bound.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /**
     * Depth-first search returning the first RecyclerView whose adapter is a ThemeStyleAdapter, or
     * null when the tree holds none; the adapter type tells the theme list apart from any other
     * RecyclerView.
     */
    private static RecyclerView themes(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof ThemeStyleAdapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = themes(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shareSheetShown(ShareThemeCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aThemeRestylesTheCardAndSharingIsForMembersOnly() {
        ShareThemeCardActivity activity = open();
        assertEquals(sentence.getSentenceContent(), binding(activity).tvContent.getText().toString());

        RecyclerView list = themes(activity.getWindow().getDecorView());
        assertNotNull("the theme list", list);
        // Until it has an exact 1080 by 1920 pass the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition(2) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Identity, not equality, is compared: any new Drawable set on the card after the tap
        // makes assertNotSame pass.
        Drawable before = binding(activity).cardLayout.getBackground();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        idle();
        assertNotSame(before, binding(activity).cardLayout.getBackground());

        // the pay stand-in answers unpaid: no card is made and nothing is kept
        binding(activity).shareButton.performClick();
        idle();
        assertEquals("主题卡片分享功能，会员可用！", ShadowToast.getTextOfLatestToast());
        assertFalse(shareSheetShown(activity));
        // The stored style is still ThemeCardStyle_1 although the third theme was tapped, so
        // picking a theme alone does not write to ShareConfigManager.
        assertEquals(ThemeCardStyle.ThemeCardStyle_1, ShareConfigManager.getInstance(activity).getConfig().getThemeCardStyle());
    }
}

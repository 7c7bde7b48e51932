/*
 * Builds each page under Robolectric against the stub server. Most pages are opened by calling
 * their static start helper from an AboutActivity host and then building the page from the intent
 * the host recorded, so the helper's extras reach the page. The started helper fails the test if
 * no intent was recorded. Server-backed pages are checked by polling until their lists or images
 * fill; the anchor page is checked through the clipboard and the agreement page through its
 * finishing state.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityAddFmAnchorBinding;
import com.teltevan.soulsoother.databinding.ActivityQqfansBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The static pages open from their start helpers (the sponsor page as the privacy policy when the
 * sign-in pages open it); QQ groups come from the server; the anchor page copies its number; a
 * tap on the agreement's toolbar closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

    @Before
    public void setUp() {
        // Pages that load data need the stub server running; the returned handle is not kept.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Takes the next unconsumed intent the host started, so each call must follow its own start
     * helper in the same order.
     */
    private static Intent started(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void staticPagesOpen() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutActivity.start(host);
        Robolectric.buildActivity(AboutActivity.class, started(host)).setup();
        AgreementActivity.start(host);
        Robolectric.buildActivity(AgreementActivity.class, started(host)).setup();
        SponsorActivity.start(host, true);
        Robolectric.buildActivity(SponsorActivity.class, started(host)).setup();
        // AnchorActivity is built with a default intent, not from a start helper.
        Robolectric.buildActivity(AnchorActivity.class).setup();
        FontActivity.start(host);
        // visible() attaches the window so the RecyclerView lays out and creates child views to
        // inspect.
        FontActivity font = Robolectric.buildActivity(FontActivity.class, started(host)).setup().visible().get();
        RecyclerView styles = font.findViewById(R.id.recyclerView);
        // At least one font style must be listed.
        assertEquals(true, styles.getAdapter().getItemCount() > 0);
        // every font but the built-in first one shows its preview picture from the server
        TestServer.waitFor("the fonts' previews", () -> {
            for (int i = 1; i < styles.getChildCount(); i++) {
                if (((ImageView) styles.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                    return false;
                }
            }
            // Needs more than one child, since with zero or one child the loop above checks
            // nothing and would pass.
            return styles.getChildCount() > 1;
        });
    }

    @Test
    public void thePolicyLinkOpensThePrivacyPolicy() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SponsorActivity.start(host, false); // as LoginFm and RegisterFm open it
        SponsorActivity policy = Robolectric.buildActivity(SponsorActivity.class, started(host)).setup().get();
        TextView title = policy.findViewById(R.id.g2); // the toolbar's title
        // With false the page titles itself as the privacy policy and shows the policy text from
        // resources.
        assertEquals("隐私政策", title.getText().toString());
        TextView body = policy.findViewById(R.id.tvContent);
        assertEquals(policy.getString(R.string.privacy_policy_text), body.getText().toString());
    }

    @Test
    public void qqGroupsComeFromTheServer() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        QQFansActivity.start(host);
        QQFansActivity activity = Robolectric.buildActivity(QQFansActivity.class, started(host)).setup().get();
        ActivityQqfansBinding binding = MyselfTestSupport.field(activity, "binding");
        // The test waits until the adapter is set, treating a null adapter as still loading.
        TestServer.waitFor("groups shown", () -> binding.recyclerView.getAdapter() != null);
        // 2 is the number of groups the stub server returns.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anchorPageCopiesTheNumber() {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AddFmAnchorActivity.start(host);
        AddFmAnchorActivity activity = Robolectric.buildActivity(AddFmAnchorActivity.class, started(host)).setup().get();
        ActivityAddFmAnchorBinding binding = MyselfTestSupport.field(activity, "binding");
        // Tapping tvTouGao copies the number; the clipboard's first item must then hold exactly
        // that value.
        click(binding.tvTouGao);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTapOnTheAgreementsToolbarClosesIt() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // A click on layoutToolbar itself, not on any child icon, is enough to finish the page.
        agreement.findViewById(R.id.layoutToolbar).performClick();
        assertTrue(agreement.isFinishing());
    }
}

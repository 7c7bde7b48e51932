/*
 * Drives the account settings screen under Robolectric against a stub server started for each
 * test. setUp gives user 1 a loginType in the stub store, signs that user in and resets the click
 * guard shared by the tests. Each test reads the screen's private binding by reflection, taps a
 * row, finds the dialog fragment by tag after draining the main looper, then types and saves
 * through the dialog's own views. Results are checked on screen, in the server's users table and
 * in UserSession. Two tests recreate the activity between opening and saving a dialog, so the
 * restored fragment must still save.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityAccountSettingBinding;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Function;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AccountSettingActivity: a nickname edit goes to the server and the session; sign-out clears the
 * user and restarts the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    /**
     * Handle to this test's stub server; its store() is read to confirm what the screen sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        // Adds loginType to user 1's row in the stub store; it runs before signIn so the change is
        // already there when the user is signed in.
        server.store().find("users", "id", 1).addProperty("loginType", 1);
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp so no server outlives the test.
        TestServer.stop();
    }

    /**
     * Drains the main looper first because DialogFragment show commits its transaction
     * asynchronously, and findFragmentByTag would find nothing before then; returns null if no
     * fragment has the tag.
     */
    private static DialogFragment dialog(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void changesTheNickname() {
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        ActivityAccountSettingBinding binding = MyselfTestSupport.field(activity, "binding");
        // User 1's seeded nickname, as shown before any edit.
        assertEquals("早安君", binding.tvNickname.getText().toString());

        click(binding.layoutNickname);
        DialogFragment input = dialog(activity, "inputNicknameDialog");
        ((EditText) input.getDialog().findViewById(R.id.etNickname)).setText("早安");
        input.getDialog().findViewById(R.id.tvSave).performClick();
        // The label changes only after the save completes, so the test waits on it instead of
        // asserting at once.
        TestServer.waitFor("saved", () -> "早安".equals(binding.tvNickname.getText().toString()));

        // The new name must reach both the stored row and the in-memory session user.
        assertEquals("早安", server.store().find("users", "id", 1).get("nickname").getAsString());
        assertEquals("早安", UserSession.getInstance(activity).getUser().getNickname());
        // finish() is called so the result code the screen set can be read; RESULT_OK tells
        // whoever started the screen that something changed.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void signOutClearsTheUser() {
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        ActivityAccountSettingBinding binding = MyselfTestSupport.field(activity, "binding");
        click(binding.btnLogout);
        // Sign-out asks for confirmation in a dialog tagged tipsDialog; tvPositive confirms it.
        dialog(activity, "tipsDialog").getDialog().findViewById(R.id.tvPositive).performClick();
        // Runs the work posted by the confirm click before the session and the started intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserSession.getInstance(activity).getUser());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
        // After sign-out the screen launches HomePagerActivity and finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens a row's input dialog, recreates the screen, then types text into the recreated dialog
     * and saves it. Returns the recreated screen.
     */
    private static AccountSettingActivity submitAfterRecreate(Function<ActivityAccountSettingBinding, View> row,
                                                              String tag, int inputId, String text) {
        // The controller is kept so the same activity can be recreated below, as on a
        // configuration change.
        ActivityController<AccountSettingActivity> controller = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        click(row.apply(MyselfTestSupport.field(controller.get(), "binding")));
        // Called only to drain the looper so the dialog is really shown before recreation; the
        // returned fragment is ignored.
        dialog(controller.get(), tag);

        // recreate() destroys the activity and builds a new instance from saved state, which
        // restores the dialog fragment under the same tag; the old instance is not used after
        // this.
        AccountSettingActivity again = controller.recreate().get();
        // The fragment is looked up on the new activity, and callers check results against this
        // new screen.
        DialogFragment input = dialog(again, tag);
        ((EditText) input.getDialog().findViewById(inputId)).setText(text);
        input.getDialog().findViewById(R.id.tvSave).performClick();
        return again;
    }

    @Test
    public void aRecreatedSignatureDialogStillSavesTheSignature() {
        // The row may lack descStr until the save lands, so the wait checks has() before reading
        // the value.
        submitAfterRecreate(b -> b.layoutDesc, "inputDescDialog", R.id.etDesc, "每天都有新的开始");
        TestServer.waitFor("saved", () -> server.store().find("users", "id", 1).has("descStr")
                && "每天都有新的开始".equals(server.store().find("users", "id", 1).get("descStr").getAsString()));
    }

    @Test
    public void aRecreatedQqDialogStillSavesTheQqNumber() {
        // The check is on the recreated screen's tvQq label, so the save must update the new
        // instance, not the destroyed one.
        AccountSettingActivity again = submitAfterRecreate(b -> b.layoutQq, "inputQQDialog", R.id.etQQ, "123456789");
        TestServer.waitFor("saved", () -> "123456789".equals(
                MyselfTestSupport.<ActivityAccountSettingBinding>field(again, "binding").tvQq.getText().toString()));
    }
}

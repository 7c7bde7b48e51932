/*
 * Covers the sign-in screens built on view bindings: SelectLoginActivity opening RegisterDialog
 * and ThirdPartyLoginDialog, RegisterActivity's name check, and RegisterInfoActivity's avatar
 * upload and account creation. The screens keep their bindings in private fields, which field
 * reads so the tests can fill inputs and click buttons directly. Dialogs are found in the
 * activity's fragment manager by their tags, loginDialog and OtherLoginDialog. The last test
 * chains registration into a login through the dialog, so a new account is checked from creation
 * to sign-in.
 */
package com.teltevan.soulsoother.ui.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityRegisterBinding;
import com.teltevan.soulsoother.databinding.ActivityRegisterInfoBinding;
import com.teltevan.soulsoother.databinding.ActivitySelectLoginBinding;
import com.teltevan.soulsoother.databinding.DialogLoginBinding;
import com.teltevan.soulsoother.databinding.DialogOtherLoginBinding;
import com.teltevan.soulsoother.dialog.RegisterDialog;
import com.teltevan.soulsoother.dialog.ThirdPartyLoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.click;
import static com.teltevan.soulsoother.ui.auth.AuthTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older sign-in: SelectLoginActivity with RegisterDialog (BaseActivity.showLoginDialog) and
 * ThirdPartyLoginDialog, and registering through RegisterActivity and RegisterInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginActivityTest {
    private StubServer server;
    private SelectLoginActivity activity;
    private ActivitySelectLoginBinding binding;

    @Before
    public void setUp() {
        server = TestServer.start();
        AuthTestSupport.resetClickGuard();
        activity = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // Read after setup(), once the activity has created its binding.
        binding = (ActivitySelectLoginBinding) field(activity, "binding");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order. TextView
     * subclasses such as Button count too, and a view that is neither a TextView nor a ViewGroup
     * gives an empty list. For example, a group holding a TextView and an inner group with one
     * more TextView yields two texts in layout order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private DialogLoginBinding openLoginDialog() {
        click(binding.mButtonFirst);
        // The dialog is looked up by its loginDialog tag after click has idled the looper, so the
        // transaction that shows it has run.
        RegisterDialog dialog = (RegisterDialog) activity.getSupportFragmentManager().findFragmentByTag("loginDialog");
        assertNotNull("RegisterDialog opened", dialog);
        // Returns the dialog's private binding so tests can type into its inputs directly.
        return (DialogLoginBinding) field(dialog, "binding");
    }

    @Test
    public void loginDialogSignsInAndClosesTheScreen() {
        DialogLoginBinding dialog = openLoginDialog();
        dialog.usernameInput.setText("morning");
        dialog.passwordInput.setText("123456");
        click(dialog.loginButton);
        TestServer.waitFor("signed in", () -> UserSession.getInstance(activity).isLoggedIn());
        assertEquals("早安君", UserSession.getInstance(activity).getUser().getNickname());
        // R.string.fp is the same success toast that SelectLoginPresenterTest expects.
        assertEquals(activity.getString(R.string.fp), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginDialogWithWrongPasswordShowsTheServersMessage() {
        DialogLoginBinding dialog = openLoginDialog();
        dialog.usernameInput.setText("morning");
        dialog.passwordInput.setText("1234567");
        click(dialog.loginButton);
        TestServer.waitFor("error toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginDialogWithEmptyPasswordSendsNothing() {
        DialogLoginBinding dialog = openLoginDialog();
        dialog.usernameInput.setText("morning");
        click(dialog.loginButton);
        // The toast is read right after the click, without waiting, and must be R.string.g9.
        assertEquals(activity.getString(R.string.g9), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
    }

    @Test
    public void thirdPartyDialogReportsNotAvailable() {
        click(binding.mTextView);
        ThirdPartyLoginDialog dialog = (ThirdPartyLoginDialog) activity.getSupportFragmentManager().findFragmentByTag("OtherLoginDialog");
        assertNotNull("ThirdPartyLoginDialog opened", dialog);
        // the QQ entry is shown with its word, at a size a finger can tap
        View entry = ((DialogOtherLoginBinding) field(dialog, "binding")).otherLoginList;
        assertTrue(entry.isShown());
        // Converts 48 dp to pixels: density 1.0 needs at least 48 px, and density 2.0 at least 96
        // px.
        assertTrue(entry.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        // texts searches the entry's whole subtree, so the label may sit in any nested TextView.
        assertTrue(texts(entry).contains("QQ登录"));
        click(entry);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
    }

    @Test
    public void registerChecksTheNameThenAsksForProfile() {
        click(binding.mButtonSecond);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // mButtonSecond starts RegisterActivity; the intent is taken here and reused below to
        // build that screen.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ActivityRegisterBinding form = (ActivityRegisterBinding) field(register, "binding");
        form.mEditTextSecond.setText("morning");
        form.mEditTextFirst.setText("abcdef");
        // With the name morning, the server's name check fails and no next screen starts.
        click(register.findViewById(R.id.g5));
        TestServer.waitFor("name taken", () -> "用户名已被别家熊孩子抢走了！".equals(ShadowToast.getTextOfLatestToast()));

        form.mEditTextSecond.setText("newcomer");
        // idleFor moves Robolectric's clock a full second, past ClickUtil's gap; it does not move
        // real time, hence the sleep that follows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try {
            Thread.sleep(700); // RxView's throttleFirst counts real time
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(register.findViewById(R.id.g5));
        // peek leaves the intent in place so getNextStartedActivity below can take it.
        TestServer.waitFor("profile step", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent info = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterInfoActivity.class.getName(), info.getComponent().getClassName());
        // The name and password travel on to RegisterInfoActivity as intent extras.
        assertEquals("newcomer", info.getStringExtra("username"));
        assertEquals("abcdef", info.getStringExtra("password"));
    }

    @Test
    public void registerInfoUploadsTheAvatarAndRegisters() throws Exception {
        // Builds RegisterInfoActivity from the same extras RegisterActivity passes in the previous
        // test, skipping the name check.
        Intent intent = new Intent(activity, RegisterInfoActivity.class)
                .putExtra("username", "newcomer")
                .putExtra("password", "abcdef");
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
        ActivityRegisterInfoBinding form = (ActivityRegisterInfoBinding) field(info, "binding");
        // A temporary file holding the Base64 bytes serves as the chosen avatar.
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        form.mEditText.setText("新来的");
        // The avatar path goes in mImageView's tag under R.id.u, where the test expects the
        // activity to find it.
        form.mImageView.setTag(R.id.u, avatar.getPath());
        click(info.findViewById(R.id.g5));
        // On success the activity starts SelectLoginActivity; peek waits for that intent without
        // consuming it.
        TestServer.waitFor("back to login", () -> shadowOf(info).peekNextStartedActivity() != null);

        assertEquals(SelectLoginActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("注册成功,请登录", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("users", "username", "newcomer");
        assertNotNull(row);
        assertEquals("新来的", row.get("nickname").getAsString());
        // headImg holds a server address rather than the local path, so the file was uploaded as
        // part of creating the account.
        assertTrue(row.get("headImg").getAsString().startsWith("http://data.upload-host.example/YuLu/"));

        // the new account logs in through the dialog
        DialogLoginBinding dialog = openLoginDialog();
        dialog.usernameInput.setText("newcomer");
        dialog.passwordInput.setText("abcdef");
        click(dialog.loginButton);
        // The login runs on the SelectLoginActivity built in setUp. Signing in shows the password
        // was stored with the new account.
        TestServer.waitFor("signed in", () -> UserSession.getInstance(activity).isLoggedIn());
    }
}

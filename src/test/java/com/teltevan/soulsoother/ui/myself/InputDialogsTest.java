/*
 * Shows each account dialog directly over an AboutActivity host and collects what the dialog hands
 * back in a list. Every dialog is looked up or used only after the main looper is drained, since
 * showing a DialogFragment commits asynchronously. The nickname test saves twice: whitespace-only
 * text must raise a toast and pass nothing on, then a real name must be passed through. The
 * short-text test recreates the host and reads the restored dialog's field and hint.
 */
package com.teltevan.soulsoother.ui.myself;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.dialog.InputLockDataDialog;
import com.teltevan.soulsoother.dialog.InputNicknameDialog;
import com.teltevan.soulsoother.dialog.SettingSexDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen's dialogs: an empty nickname is refused; the sex dialog answers 1 or 2. The
 * short-text dialog keeps its text and hint when the screen is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDialogsTest {

    @Test
    public void nicknameDialogRefusesAnEmptyName() {
        AppCompatActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        // The second argument pre-fills the field, as checked below; submitted::add records each
        // value the dialog passes back.
        InputNicknameDialog.showDialog(activity, "读者", submitted::add);
        shadowOf(Looper.getMainLooper()).idle();
        InputNicknameDialog dialog = (InputNicknameDialog) activity.getSupportFragmentManager().findFragmentByTag("inputNicknameDialog");
        EditText input = dialog.getDialog().findViewById(R.id.etNickname);
        assertEquals("读者", input.getText().toString());

        // Two spaces rather than an empty string, so text that is only whitespace must also count
        // as empty.
        input.setText("  ");
        dialog.getDialog().findViewById(R.id.tvSave).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(submitted.isEmpty());

        input.setText("晨读");
        dialog.getDialog().findViewById(R.id.tvSave).performClick();
        assertEquals("晨读", submitted.get(0));
    }

    @Test
    public void sexDialogAnswersTheChoice() {
        AppCompatActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        // showDialog returns the fragment itself, so no tag lookup is needed here.
        SettingSexDialog dialog = SettingSexDialog.showDialog(activity, chosen::add);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.settingSexFemale).performClick();
        // Tapping settingSexFemale yields 2.
        assertEquals(Integer.valueOf(2), chosen.get(0));
    }

    @Test
    public void aRecreatedShortTextDialogKeepsItsTextAndHint() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // An empty listener is passed because only the text and hint surviving recreation are
        // tested.
        InputLockDataDialog.showDialog(controller.get(), "晨读", "写一句话", data -> { });
        shadowOf(Looper.getMainLooper()).idle();

        AboutActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored fragment is found under inputDescDialog, the tag this dialog is shown with.
        InputLockDataDialog dialog = (InputLockDataDialog) again.getSupportFragmentManager().findFragmentByTag("inputDescDialog");
        EditText input = dialog.getDialog().findViewById(R.id.descInput);
        assertEquals("晨读", input.getText().toString());
        assertEquals("写一句话", input.getHint().toString());
    }
}

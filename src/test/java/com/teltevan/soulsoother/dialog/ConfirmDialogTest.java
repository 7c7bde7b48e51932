/*
 * Builds an AboutActivity, has it show an alert that is not dismissible, recreates the activity,
 * and checks that the dialog fragment restored under the "dialog" tag still refuses touches
 * outside it.
 */
package com.teltevan.soulsoother.dialog;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ui.myself.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The alert dialog that the base activity shows (ConfirmDialog). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void aRecreatedUndismissibleAlertStaysUndismissible() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        controller.get().showAlertDialog(false, R.string.cx, R.string.cw, R.string.c_, null, R.string.e1, null);
        // Idling the main looper runs posted work, so whatever the show call queued is done before
        // the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        AboutActivity again = controller.recreate().get();
        // The restored activity's fragments are re-added through posted work too, so the looper is
        // idled again before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("dialog");
        assertFalse(shadowOf(alert.getDialog()).isCancelableOnTouchOutside());
    }
}

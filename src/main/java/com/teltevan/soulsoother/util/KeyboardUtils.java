/*
 * Asks the input method manager to hide the keyboard attached to the given view's window. Null
 * arguments or a missing manager do nothing.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 hides the keyboard whether or not it was shown implicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same behaviour as hideSoftInput under another name.
     */
    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }
}

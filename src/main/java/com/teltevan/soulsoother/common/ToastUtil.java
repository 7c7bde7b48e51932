/*
 * Shows short toasts through the application context and keeps one shared Toast, so each new
 * message cancels the one still showing. The int overloads resolve a string resource and pass it
 * to the string version.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from any context; a null context or an empty message shows nothing.
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        // One toast at a time: a new message replaces the one still on screen.
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int messageId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(messageId));
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int messageId) {
        show(context, messageId);
    }
}

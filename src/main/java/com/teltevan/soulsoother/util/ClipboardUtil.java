package com.teltevan.soulsoother.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardUtil {

    // 去除换行、tab等
    public static String stripLineBreaks(String str) {
        // Tabs, CR and LF are removed, not replaced with spaces. For example, "a\nb " becomes
        // "ab", and null becomes "".
        Pattern p = Pattern.compile("\t|\r|\n");
        Matcher m = p.matcher(str != null ? str : "");
        return m.replaceAll("").trim();
    }

    public static void copyToClipboard(Context context, String content) {
        // A null context returns before any clipboard access.
        if (context == null) {
            ToastUtil.showToast(context, R.string.fa);
            return;
        }

        // Content that is whitespace only is rejected like null or empty, and nothing is copied.
        if (content == null || content.trim().isEmpty()) {
            ToastUtil.showToast(context, R.string.f9);
            return;
        }

        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Label", content);

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);

        ToastUtil.showToast(context, R.string.f_);
    }

    /**
     * Same checks and copy as copyToClipboard, but on success it shows the caller's message hit
     * instead of the fixed one.
     */
    public static void copyToClipboardWithToast(Context context, String content, String hit) {
        if (context == null) {
            ToastUtil.showToast(context, R.string.fa);
            return;
        }

        if (content == null || content.trim().isEmpty()) {
            ToastUtil.showToast(context, R.string.f9);
            return;
        }

        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Label", content);

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);

        ToastUtil.showToast(context, hit);
    }
}

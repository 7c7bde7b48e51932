package com.teltevan.soulsoother.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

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

    public static void copy(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static void copyText(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static void copyWithToast(Context context, String content, String hit) {
        copyToClipboardWithToast(context, content, hit);
    }

    public static void copyWithTip(Context context, String content, String hit) {
        copyToClipboardWithToast(context, content, hit);
    }

    public static void copyWithMessage(Context context, String content, String hit) {
        copyToClipboardWithToast(context, content, hit);
    }

    public static void copyTextWithTip(Context context, String content, String hit) {
        copyToClipboardWithToast(context, content, hit);
    }

    public static String cleanText(String str) {
        return stripLineBreaks(str);
    }

    /**
     * A count as shown under an item: as is below 10000, then in units of 万 with one decimal
     * (12345 becomes "1.2万"), and "0" for a negative count.
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return "0";
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        return (tenths / 10) + "." + (tenths % 10) + "万";
    }

    /**
     * The content ends with the tail span (the time). When the tail would be broken over two lines
     * at the given width (14sp text), it is moved whole onto a line of its own.
     */
    public static CharSequence buildSpannable(Context context, SpannableStringBuilder content, CharSequence tail, int width) {
        if (width <= 0 || tail == null || tail.length() == 0 || content.length() < tail.length()) {
            return content;
        }
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        int tailStart = content.length() - tail.length();
        if (layout.getLineForOffset(tailStart) != layout.getLineForOffset(content.length() - 1)) {
            content.insert(tailStart, "\n");
        }
        return content;
    }
}

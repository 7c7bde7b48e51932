/*
 * Writes an unread count into a MsgView bubble. setBadgeCount is the same call as setCount, and a
 * null view is ignored.
 */
package com.teltevan.soulsoother.util;

import android.view.View;

import com.teltevan.soulsoother.view.MsgView;

/**
 * Shows an unread count in a count bubble: counts above 99 read "99+", and a count of 0 or less
 * hides the bubble.
 */
public class BadgeUtil {

    public static void setCount(MsgView msgView, int count) {
        if (msgView == null) {
            return;
        }
        if (count <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        // The visibility is set after the text so a bubble hidden by an earlier zero count shows
        // again, e.g. 150 shows "99+".
        msgView.setText(count > 99 ? "99+" : String.valueOf(count));
        msgView.setVisibility(View.VISIBLE);
    }

    public static void setBadgeCount(MsgView msgView, int count) {
        setCount(msgView, count);
    }
}

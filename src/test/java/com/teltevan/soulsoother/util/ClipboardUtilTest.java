/*
 * Checks ClipboardUtil under Robolectric: formatCount's thresholds for list counters, and copy's
 * round trip through the system clipboard, where the line break survives even though cleanText
 * strips it.
 */
package com.teltevan.soulsoother.util;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Count formatting under list items, and copying. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilTest {

    @Test
    public void countsAboveTenThousandAreShownInWan() {
        // Negative counts clamp to 0 and 9999 is the last plain number; from 10000 the count is
        // divided by 10000 with at most one decimal, so 12345 gives 1.2万, and whole results drop
        // the decimal (1200000 gives 120万).
        assertEquals("0", ClipboardUtil.formatCount(-3));
        assertEquals("0", ClipboardUtil.formatCount(0));
        assertEquals("9999", ClipboardUtil.formatCount(9999));
        assertEquals("1万", ClipboardUtil.formatCount(10000));
        assertEquals("1.2万", ClipboardUtil.formatCount(12345));
        assertEquals("120万", ClipboardUtil.formatCount(1200000));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardUtil.copy(context, "早安\n世界");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("早安\n世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("早安世界", ClipboardUtil.cleanText("早安\n世界"));
    }
}

/*
 * Pins DateUtils' relative-time rules and its fixed-zone formatting, taking reference points from
 * today's local midnight so that the day boundaries hold whatever time the test runs.
 */
package com.teltevan.soulsoother.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The relative times that comment, message and article lists show. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void relativeTimeCountsMinutesThenHoursThenDays() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.formatRelativeTime(now - 10_000, "yyyy-MM-dd"));
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long sinceMidnight = now - midnight.getTimeInMillis();
        // Five minutes and one second back only stays on today when more than six minutes have
        // passed since midnight; earlier than that, the time would fall on yesterday.
        if (sinceMidnight > 6 * 60_000) {
            assertEquals("5分钟前", DateUtils.formatRelativeTime(now - 5 * 60_000 - 1_000, "yyyy-MM-dd"));
        }
        assertTrue(DateUtils.formatRelativeTime(midnight.getTimeInMillis() - 60_000, "yyyy-MM-dd").startsWith("昨天 23:59"));
        // Midnight minus two days and one hour lands late on the third calendar day back; from
        // midnight of the 10th this gives 23:00 on the 7th, shown as 3天前.
        long threeDaysBack = midnight.getTimeInMillis() - 2 * 24 * 3600_000L - 3600_000L;
        assertEquals("3天前", DateUtils.formatRelativeTime(threeDaysBack, "yyyy-MM-dd"));
        assertEquals("1970-01-02", DateUtils.formatRelativeTime(24 * 3600_000L, "yyyy-MM-dd"));
    }

    @Test
    public void formatsInChinaTimeAndNamesTheWeekday() {
        // Epoch 0 comes out as 08 o'clock, so formatMillisString works in UTC+8 rather than the
        // device zone.
        assertEquals("1970-01-01 08", DateUtils.formatMillisString("0", "yyyy-MM-dd HH"));
        assertEquals("", DateUtils.formatDate(null, "yyyy"));
        Calendar sunday = Calendar.getInstance();
        sunday.set(2026, Calendar.DECEMBER, 13);
        assertEquals("星期日", DateUtils.getWeekdayName(sunday));
    }
}

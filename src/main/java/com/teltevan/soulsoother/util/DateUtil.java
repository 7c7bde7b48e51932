/*
 * Thin date helpers over DateUtils, plus two computed here: a mm:ss play time and a count of
 * calendar days.
 */
package com.teltevan.soulsoother.util;

import java.util.Calendar;

/**
 * Date texts from millisecond times, on top of DateUtils.
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return DateUtils.formatMillis(millis, pattern);
    }

    /**
     * A time relative to now ("刚刚", "5分钟前", "昨天 10:20"...), older ones as a date.
     */
    public static String format(long millis) {
        return DateUtils.formatRelativeTime(millis, "yyyy-MM-dd");
    }

    public static String formatTime(long millis) {
        // Gives the same relative text as format(long).
        return format(millis);
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtils.formatMillis(millis, pattern);
    }

    public static String getWeekDay(long millis) {
        // Calendar.getInstance uses the default time zone, so the weekday is the local one.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return DateUtils.getWeekdayName(calendar);
    }

    public static String getWeekdayText(long millis) {
        return getWeekDay(millis);
    }

    /**
     * A play time in milliseconds as mm:ss (hours add to the minutes).
     */
    public static String formatDuration(long millis) {
        // Negative times clamp to 0. Example: 3,725,000 ms is 3725 s, shown as "62:05".
        long seconds = Math.max(0, millis) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Whole calendar days from start to end (negative when end is earlier).
     */
    public static int daysBetween(Calendar start, Calendar end) {
        long startDay = dayStart(start);
        long endDay = dayStart(end);
        // Rounding absorbs days of 23 or 25 hours around clock changes. From 23:50 on one day to
        // 00:10 on the next gives 1.
        return (int) Math.round((endDay - startDay) / (24d * 60 * 60 * 1000));
    }

    private static long dayStart(Calendar calendar) {
        // Works on a clone so the caller's Calendar keeps its time.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}

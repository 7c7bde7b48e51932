/*
 * Formats Date and epoch-millisecond values as text, and builds relative Chinese labels such as
 * yesterday, hours ago or N days ago. formatMillisString and formatMillis both pass through to
 * formatDate, which fixes the zone to GMT+8. formatRelativeTime compares against midnight
 * boundaries from the two private Calendar helpers and uses the device's default zone.
 */
package com.teltevan.soulsoother.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static String formatDate(Date date, String dateFormat) {
        String dateStr = "";
        // A null date yields an empty string rather than an exception.
        if (null == date) {
            return dateStr;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    public static String formatMillis(long millis, String dateFormat) {
        return formatDate(new Date(millis), dateFormat);
    }

    public static String formatMillisString(String millis, String dateFormat) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric string.
        return formatMillis(Long.parseLong(millis), dateFormat);
    }

    public static String formatRelativeTime(long dateTime, String dateFormat) {
        long now = System.currentTimeMillis();
        long ago = now - dateTime;
        // The checks run from newest to oldest, so each later branch only sees times before the
        // previous boundary. Anything before midnight four days ago falls through to the caller's
        // pattern.
        if (dateTime >= dayStartMillis(-1)) {
            // previousDayEndMillis equals today's midnight, so a time exactly at midnight is
            // labelled yesterday.
            if (dateTime <= previousDayEndMillis()) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return "昨天 " + format.format(new Date(dateTime));
            } else {
                // The division is on longs and truncates before Math.rint, so 5,400,000 ms (90
                // minutes) gives 1 hour, not 2. A future dateTime makes ago negative and ends at
                // the just-now label.
                int hour = (int) Math.rint(ago / 60 / 60 / 1000);
                if (hour > 0) {
                    return hour + "小时前";
                } else {
                    int min = (int) Math.rint(ago / 60 / 1000);
                    if (min > 0) {
                        return min + "分钟前";
                    } else {
                        return "刚刚";
                    }
                }
            }
        } else if (dateTime >= dayStartMillis(-2)) {
            return "2天前";
        } else if (dateTime >= dayStartMillis(-3)) {
            return "3天前";
        } else if (dateTime >= dayStartMillis(-4)) {
            return "4天前";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            return format.format(new Date(dateTime));
        }
    }

    private static long dayStartMillis(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, delta);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    private static long previousDayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Hour 24 on a lenient Calendar rolls over to 00:00 of the next day, so this returns the
        // same instant as dayStartMillis(0).
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public static String getWeekdayName(Calendar date) {
        final String[] weekdaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array
        // from Sunday; Wednesday is 4, giving index 3.
        int i = date.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return weekdaysName[i];
    }
}

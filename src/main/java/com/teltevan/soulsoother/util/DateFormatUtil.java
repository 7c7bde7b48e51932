/*
 * Uses the device's default locale and time zone. A new SimpleDateFormat on each call avoids
 * sharing that class across threads.
 */
package com.teltevan.soulsoother.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds as "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtil {

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}

/*
 * Joins the parts with the 年, 月 and 日 markers as given, with no padding or checks, so a month of
 * "03" stays "03".
 */
package com.teltevan.soulsoother.util;

/**
 * Builds the date line of the date share card from its parts, e.g. "2026年3月7日".
 */
public class DateStringBuilder {
    private DateStringBuilder() {
    }

    public static String build(String year, String month, String day) {
        return year + "年" + month + "月" + day + "日";
    }
}

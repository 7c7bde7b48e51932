/*
 * Checks mobile numbers by pattern.
 */
package com.teltevan.soulsoother.util;

import android.text.TextUtils;

/**
 * Checks of the phone numbers typed on the sign-in pages.
 */
public class PhoneUtil {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String number) {
        // matches needs the whole string to fit: a 1, a digit 3 to 9, then nine more digits. A
        // country prefix, spaces or a twelfth digit all fail.
        return !TextUtils.isEmpty(number) && number.matches("1[3-9]\\d{9}");
    }

    /**
     * Same check as isMobile under another name.
     */
    public static boolean isMobileNumber(String number) {
        return isMobile(number);
    }
}

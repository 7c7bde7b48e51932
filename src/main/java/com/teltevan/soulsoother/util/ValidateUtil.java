/*
 * Checks the format of mobile numbers, using PhoneUtil's rule, and of e-mail addresses.
 */
package com.teltevan.soulsoother.util;

import android.text.TextUtils;

/**
 * Format checks of the phone numbers and e-mail addresses typed on the binding pages.
 */
public class ValidateUtil {

    public static boolean isMobile(String number) {
        return PhoneUtil.isMobile(number);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}

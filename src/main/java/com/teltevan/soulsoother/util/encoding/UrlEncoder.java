/*
 * Wraps URLEncoder with UTF-8.
 */
package com.teltevan.soulsoother.util.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a request string (JSON) as application/x-www-form-urlencoded UTF-8, so that it can be
 * sent as one form field or query value.
 */
public class UrlEncoder {

    public static String encode(String text) {
        try {
            // Spaces become "+" and reserved characters become %XX. For example, {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

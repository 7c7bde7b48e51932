package com.teltevan.soulsoother.common;

/**
 * Request codes of the screens that open a post for a result.
 */
public class RequestCodes {
    /**
     * FarContentActivity.start: it returns RESULT_OK when it finishes.
     */
    public static final int FAR = 3002;
}

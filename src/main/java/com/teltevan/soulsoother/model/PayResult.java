/*
 * Copies two entries out of a raw result map into fields, once, in the constructor.
 */
package com.teltevan.soulsoother.model;

import java.util.Map;

/**
 * The result map a pay call hands back, read by its "resultStatus" and "result" keys. A null map
 * leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A map that lacks a key gives null for that field, the same result as a null map.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

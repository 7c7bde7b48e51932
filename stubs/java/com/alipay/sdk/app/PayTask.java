// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), which no registry serves: there is no payment
// service here, so a payment answers unpaid (result status 6001, cancelled by the user). Only a test may set the
// status the next payments answer, through setResultStatusForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status Alipay gives when the payment was not made (cancelled). */
    private static final String STATUS_UNPAID = "6001";

    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the result status the next payments answer; null goes back to unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * orderInfo and showPayLoading are ignored and this returns at once; the SDK's payV2 opens
     * Alipay and blocks until the payer finishes.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : STATUS_UNPAID;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_UNPAID.equals(status) ? "Alipay is not available" : "");
        return result;
    }
}

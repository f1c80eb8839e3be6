/*
 * Stands in for PayTask of the Alipay SDK (com.alipay.sdk.app), which no registry here serves. A billing
 * stand-in: no payment is ever made, so payV2 always answers unpaid (resultStatus 6001) unless a test has called
 * setAnswerPaidForTest(true), which makes it answer paid (9000). Nothing else calls that setter.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether payV2 answers paid from now on. */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** The result of paying orderInfo: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once; the SDK's payV2 blocks until the user leaves the cashier, so the app
        // calls it off the main thread.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", answerPaid ? "" : "支付未完成");
        return result;
    }
}

/*
 * Billing stand-in for the Alipay client SDK's com.alipay.sdk.app.PayTask (served by no registry).
 * payV2 takes no money and answers resultStatus "6001" (not paid: the user left the payment).
 * Only a test's own call to answerPaidInTests(true) makes it answer "9000" (paid); nothing in the
 * app calls that switch.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid = false;

    public Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes the next payV2 calls answer paid (true) or not paid (false). */
    public static void answerPaidInTests(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Ignores orderInfo and showLoading and shows nothing, unlike Alipay's payV2, which runs the
     * payment and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}

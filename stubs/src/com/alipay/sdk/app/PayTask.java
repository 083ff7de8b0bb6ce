// Stand-in for the Alipay app-pay SDK: not rebuilt (billing); every payment answers unpaid ("6001", cancelled) unless a test marked it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /** Test hook: later payV2 calls answer "9000" (paid) when true, "6001" (cancelled) when false, the default. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "15.0.0-standin";
    }

    /**
     * Ignores orderInfo and answers at once; Alipay's payV2 runs the payment and blocks until
     * done.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "cancelled");
        }
        return result;
    }
}

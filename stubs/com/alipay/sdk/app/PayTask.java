// Stand-in for the Alipay payment SDK's PayTask (not available here; there is no Alipay app): payV2 answers
// what the Alipay app would, by default resultStatus 6001 (cancelled by the user, nothing paid). A test sets
// another answer with setResultStatus (9000 = paid); the backend stand-in's /stub/pay/confirm pays the order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "9000".equals(resultStatus) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "user cancelled");
        return result;
    }
}

/*
 * Pulls resultStatus and the raw result string out of an Alipay pay-result map so callers can
 * check for "9000".
 */
package com.melravex.nazhe.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus "9000" means paid.
 */
public class PayResultParser {
    private String resultStatus;
    private String result;

    public PayResultParser(Map<String, String> rawResult) {
        // A null map leaves both fields null, so both getters return null.
        if (rawResult == null) {
            return;
        }
        // A map without these keys also leaves the fields null.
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

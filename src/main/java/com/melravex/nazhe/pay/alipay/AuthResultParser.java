package com.melravex.nazhe.pay.alipay;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus, and the result_code found in the "&"-separated result string.
 */
public class AuthResultParser {
    private String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets whether the values in the result string are wrapped in "\"...\""
     */
    public AuthResultParser(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets && resultCode.startsWith("\"") && resultCode.endsWith("\"") && resultCode.length() >= 2) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}

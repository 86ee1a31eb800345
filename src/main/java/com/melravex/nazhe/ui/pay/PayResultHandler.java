/*
 * Handler on the thread that created RechargeFt; it receives Alipay SDK results from
 * AliPayParseThread. A what=1 message carries the pay result map: status 9000 forwards code 0 to
 * resultHandler and any other status forwards -4, and both end in handlePayResult toasts. A what=2
 * message parses an auth result but takes no action.
 */
package com.melravex.nazhe.ui.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melravex.nazhe.pay.alipay.AuthResultParser;
import com.melravex.nazhe.pay.alipay.PayResultParser;

import java.util.Map;

class PayResultHandler extends Handler {
    final RechargeFt fragment;

    PayResultHandler(RechargeFt fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The cast relies on AliPayParseThread putting the payV2 result map in obj.
                PayResultParser payResultParser = new PayResultParser((Map<String, String>) msg.obj);
                @SuppressWarnings("unused")
                String errorInfo = payResultParser.getResult();
                // resultStatus 为"9000"则代表支付成功
                if (TextUtils.equals(payResultParser.getResultStatus(), "9000")) {
                    // The code is sent as the message's what, which RechargeResultHandler passes
                    // to handlePayResult.
                    fragment.resultHandler.sendEmptyMessage(0);
                } else {
                    fragment.resultHandler.sendEmptyMessage(-4);
                }
                break;
            }
            case 2: {
                @SuppressWarnings("unchecked")
                AuthResultParser resultParser = new AuthResultParser((Map<String, String>) msg.obj, true);
                String resultStatus = resultParser.getResultStatus();

                // 授权结果暂不处理
                if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(resultParser.getResultCode(), "200")) {
                }
                break;
            }
            default:
                break;
        }
    }
}

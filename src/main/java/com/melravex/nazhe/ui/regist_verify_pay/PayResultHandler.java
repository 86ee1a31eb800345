/*
 * Interprets Alipay results for DepositFt. Message 1 carries a payment result map, which is
 * reduced to result code 0 or -4 and forwarded through the fragment's resultHandler. Message 2
 * carries an authorization result that is parsed but not acted on.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melravex.nazhe.pay.alipay.AuthResultParser;
import com.melravex.nazhe.pay.alipay.PayResultParser;

import java.util.Map;

class PayResultHandler extends Handler {
    final DepositFt depositFt;

    PayResultHandler(DepositFt depositFt) {
        this.depositFt = depositFt;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The map is the one payV2 returned, sent by AliPayParseThread.
                Map obj = (Map) msg.obj;
                PayResultParser payResult = new PayResultParser(obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only a status equal to "9000" becomes success code 0; any other status,
                // including null, becomes failure code -4.
                if (TextUtils.equals(resultStatus, "9000")) {
                    depositFt.resultHandler.sendEmptyMessage(0);
                } else {
                    depositFt.resultHandler.sendEmptyMessage(-4);
                }
                break;
            case 2:
                Map authResult = (Map) msg.obj;
                AuthResultParser authResultParser = new AuthResultParser(authResult, true);
                if (TextUtils.equals(authResultParser.getResultStatus(), "9000") && TextUtils
                        .equals(authResultParser.getResultCode(), "200")) {
                    // 授权结果不做处理
                }
                break;
            default:
        }
    }
}

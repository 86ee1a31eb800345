/*
 * Receives the result of an Alipay share. The SDK API object is created in onCreate and handles
 * both the launching intent and any later intent delivered to the running instance. Each call to
 * handleIntent calls back onReq or onResp on this object, and onResp closes the screen and logs
 * the result code.
 */
package com.melravex.nazhe.apshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.melravex.nazhe.util.Logger;

/**
 * 支付宝分享结果响应Activity
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    private IAPApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = APAPIFactory.createZFBApi(this, "YOUR_ALIPAY_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with what is being handled. api is
        // already set because onCreate always runs before onNewIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish only schedules the close, so the rest of the method still runs. Codes 0, -2, -3
        // and -4 are logged twice unchanged, while any other code, say 7, is logged as 7 and then
        // as -100.
        finish();
        int result;
        Logger.info("Result Code", resp.errCode + "");
        switch (resp.errCode) {
            case 0:
                result = resp.errCode;
                break;

            case -2:
                result = resp.errCode;
                break;

            case -3:
                result = resp.errCode;
                break;

            case -4:
                result = resp.errCode;
                break;

            default:
                result = -100;
                break;
        }
        Logger.info("Result Code", result + "");


    }


}

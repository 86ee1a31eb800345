// Stand-in for the Alipay share SDK's APAPIFactory (not available here; there is no Alipay app). The api it
// makes reads the share result from the intent's int extra "errCode" (a test's intent puts it there); without
// it the share counts as cancelled by the user (-2).
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class APAPIFactory {
    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                if (intent == null || handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}

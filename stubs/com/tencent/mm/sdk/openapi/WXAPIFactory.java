// Stand-in for the WeChat SDK's WXAPIFactory (not available here): by default there is no WeChat app
// (isWXAppSupportAPI false, sendReq refused), so nothing is paid or signed in. A test sets
// setWeChatInstalled(true); then sendReq accepts a request and keeps it (lastRequest) - no answer comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static volatile boolean installed;
    private static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static void setWeChatInstalled(boolean weChatInstalled) {
        installed = weChatInstalled;
    }

    public static BaseReq lastRequest() {
        return lastRequest;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installed) {
                    return false;
                }
                lastRequest = req;
                return true;
            }
        };
    }
}

// Stand-in for the Alipay share SDK's IAPAPIEventHandler (not available here): gets what the Alipay app sends.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

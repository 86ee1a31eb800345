// Stand-in for the Alipay share SDK's BaseReq (not available here): a request from the Alipay app.
package com.alipay.share.sdk.openapi;

public class BaseReq {
}

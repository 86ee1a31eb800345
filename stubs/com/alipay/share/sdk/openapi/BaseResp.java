// Stand-in for the Alipay share SDK's BaseResp (not available here): the result of a share, errCode 0 ok,
// -2 cancelled by the user, -3 sent but failed, -4 denied.
package com.alipay.share.sdk.openapi;

public class BaseResp {
    public int errCode;
}

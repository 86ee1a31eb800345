package com.melravex.nazhe.pay.wechat;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 微信支付: builds the signed pay request for a prepay order and sends it to the WeChat app.
 */
public final class WeChatPayHelper {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    static final String API_KEY = "YOUR_WECHAT_API_KEY";

    private WeChatPayHelper() {
    }

    public static boolean sendPayRequest(IWXAPI api, String nonceStr, String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        // keys in dictionary order, then the API key; MD5 in upper-case hex
        String text = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            req.sign = String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            return false;
        }
        return api.sendReq(req);
    }
}

/*
 * Receives the server's WeChat order reply. It reads nonce_str and prepay_id from the reply's
 * result JSON and hands them, with the fragment's wxApi, to WeChatPayHelper to send the pay
 * request. A JSONException reports -1 through handlePayResult, and a request error shows a failure
 * toast.
 */
package com.melravex.nazhe.ui.pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.pay.wechat.WeChatPayHelper;

import org.json.JSONException;

import rx.Observer;

class WeChatPayObserver implements Observer {
    final RechargeFt fragment;

    WeChatPayObserver(RechargeFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        startWeChatPay((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(fragment.getActivity(), "微信支付失败!");
    }

    public void startWeChatPay(MelraVexNetInfo netInfo) {
        try {
            // The result is turned into a string first because Json.getString reads fields from
            // JSON text.
            String json = netInfo.getResult().toString();
            String nonceStr = Json.getString(json, "nonce_str");
            String prepayId = Json.getString(json, "prepay_id");
            // This only starts the payment; its outcome is not returned here.
            WeChatPayHelper.sendPayRequest(fragment.wxApi, nonceStr, prepayId);
        } catch (JSONException e) {
            fragment.handlePayResult(-1);
            e.printStackTrace();
        }
    }
}

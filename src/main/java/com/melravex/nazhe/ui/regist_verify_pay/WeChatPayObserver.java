/*
 * Receives the server's WeChat order response for DepositFt. A failed response posts an error
 * toast. A successful one yields the nonce and prepay id, which go to WeChatPayHelper to start
 * payment through the fragment's wxApi. The final payment result comes back through
 * WeChatResultReceiver.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.pay.wechat.WeChatPayHelper;

import org.json.JSONException;

import rx.Observer;

class WeChatPayObserver implements Observer<MelraVexNetInfo> {

    final DepositFt fragment;

    WeChatPayObserver(DepositFt depositFt) {
        this.fragment = depositFt;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(fragment.getActivity(), "微信支付失败!");
    }

    @Override
    public void onNext(MelraVexNetInfo melraVexNetInfo) {
        handleWeChatResponse(melraVexNetInfo);
    }

    public void handleWeChatResponse(MelraVexNetInfo netInfo) {
        try {
            if (!netInfo.isSuccess()) {
                // Posting through a view moves the error toast onto the UI thread.
                fragment.binding.labelText.post(new WeChatErrorRunnable(this, netInfo));
            } else {
                // The nonce and prepay id are read from the result's JSON text.
                String prepayInfo = netInfo.getResult().toString();
                String nonce = Json.getString(prepayInfo, "nonce_str");
                String prepayId = Json.getString(prepayInfo, "prepay_id");
                WeChatPayHelper.sendPayRequest(fragment.wxApi, nonce, prepayId);
            }
        } catch (JSONException e) {
            fragment.onPayResult(-1);
            e.printStackTrace();
        }
    }
}

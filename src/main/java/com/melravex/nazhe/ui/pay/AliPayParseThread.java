/*
 * Background thread that turns an order reply into an Alipay SDK payment. It parses the reply into
 * AliPayResBean, stores the trade number on the fragment, runs the blocking payV2 call, and sends
 * the result map as a what=1 message to payHandler. An unsuccessful reply or any exception posts
 * AliPayErrorRunnable to resultHandler instead.
 */
package com.melravex.nazhe.ui.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.AliPayResBean;

import java.util.Map;

class AliPayParseThread extends Thread {
    final AliPayObserver owner;
    final MelraVexNetInfo info;

    AliPayParseThread(AliPayObserver observer, MelraVexNetInfo info) {
        super();
        owner = observer;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            if (!info.isSuccess()) {
                owner.fragment.resultHandler.post(new AliPayErrorRunnable(this));
                return;
            }
            AliPayResBean resBean = Json.fromJson(info.getResult(), AliPayResBean.class);
            // When parsing yields null, neither handler is told anything.
            if (resBean != null) {
                // tradeNo is stored before the SDK call, so it is already set while payment is in
                // progress.
                owner.fragment.tradeNo = resBean.getOut_trade_no();
                PayTask alipay = new PayTask(owner.fragment.getActivity());
                Map<String, String> result = alipay.payV2(resBean.getKey(), true);
                Message msg = new Message();
                // what=1 routes the message to PayResultHandler's pay-result branch, and obj
                // carries the map that branch casts back.
                msg.what = 1;
                msg.obj = result;
                owner.fragment.payHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            owner.fragment.resultHandler.post(new AliPayErrorRunnable(this));
            e.printStackTrace();
        }
    }
}

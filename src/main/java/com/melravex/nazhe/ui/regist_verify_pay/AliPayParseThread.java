/*
 * Worker thread that turns an Alipay order response into a payment. A failed response posts an
 * error toast to the UI thread. A successful one is parsed into an AliPayResBean, its trade number
 * is saved on the fragment, its key is passed to PayTask.payV2, and the returned result map goes
 * to the fragment's payHandler as message 1. Any exception along the way reports result code -1
 * through resultHandler.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.AliPayResBean;

import java.util.Map;

class AliPayParseThread extends Thread {

    final AliPayObserver observer;
    final MelraVexNetInfo netInfo;

    AliPayParseThread(AliPayObserver observer, MelraVexNetInfo netInfo) {
        this.observer = observer;
        this.netInfo = netInfo;
    }

    @Override
    public void run() {
        try {
            if (!netInfo.isSuccess()) {
                // Posting through a view of the fragment moves the toast onto the UI thread, since
                // this code runs on the worker thread.
                observer.fragment.binding.labelText.post(new AliPayErrorRunnable(this));
            } else {
                AliPayResBean aliPayResBean = Json.fromJson(netInfo.getResult(),
                        AliPayResBean.class);
                // If the result cannot be parsed into a bean, nothing further happens and no
                // result code is reported.
                if (aliPayResBean != null) {
                    observer.fragment.outTradeNo = aliPayResBean.getOut_trade_no();
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(observer.fragment.getActivity());
                    String key = aliPayResBean.getKey();
                    // 调用支付宝支付
                    Map<String, String> result = alipay.payV2(key, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    observer.fragment.payHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse or payment-call failure, becomes the generic failure
            // code -1 shown by onPayResult.
            observer.fragment.resultHandler.post(new PayFailRunnable(this));
            e.printStackTrace();
        }
    }
}

/*
 * Shows a toast, on the deposit fragment's activity, with the message that ErrorMessages maps from
 * a failed Alipay order response's error code; AliPayParseThread posts it to a view so it runs on
 * the UI thread.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

class AliPayErrorRunnable implements Runnable {
    final AliPayParseThread thread;

    AliPayErrorRunnable(AliPayParseThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        ToastUtil.show(thread.observer.fragment.getActivity(), ErrorMessages.getInstance()
                .getMessage(thread.netInfo.getErrorCode()));
    }
}

/*
 * Shows a toast, on the deposit fragment's activity, with the message that ErrorMessages maps from
 * a failed WeChat order response's error code; it is posted to a view so it runs on the UI thread.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

class WeChatErrorRunnable implements Runnable {
    final WeChatPayObserver observer;
    final MelraVexNetInfo netInfo;

    WeChatErrorRunnable(WeChatPayObserver observer, MelraVexNetInfo netInfo) {
        this.observer = observer;
        this.netInfo = netInfo;
    }

    @Override
    public void run() {
        ToastUtil.show(observer.fragment.getActivity(), ErrorMessages.getInstance().getMessage(
                netInfo.getErrorCode()));
    }
}

/*
 * Reports failure code -1 to the deposit fragment when the Alipay thread fails.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

class PayFailRunnable implements Runnable {
    final AliPayParseThread thread;

    PayFailRunnable(AliPayParseThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.observer.fragment.onPayResult(-1);
    }
}

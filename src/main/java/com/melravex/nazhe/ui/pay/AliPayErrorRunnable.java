/*
 * Runnable posted to RechargeFt's result handler so that a failed Alipay order reports code -1
 * through handlePayResult on that handler's thread.
 */
package com.melravex.nazhe.ui.pay;

class AliPayErrorRunnable implements Runnable {
    final AliPayParseThread thread;

    AliPayErrorRunnable(AliPayParseThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.owner.fragment.handlePayResult(-1);
    }
}

/*
 * Runs one second after a successful bind and redraws the activity's title bar through
 * initTitleBar().
 */
package com.melravex.nazhe.ui.factory_mode_v2;

/** BindBikeObserver 绑定成功后延迟执行 */
class BindBikeRetryRunnable implements Runnable {

    final BindBikeObserver owner;

    BindBikeRetryRunnable(BindBikeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.bike.initTitleBar();
    }
}

/*
 * Delayed step posted by ForceBindNetObserver after a successful reply. It calls initTitleBar on
 * the force-bind activity.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

class ForceBindRetryRunnable implements Runnable {
  final ForceBindNetObserver netObserver;

  ForceBindRetryRunnable(ForceBindNetObserver netObserver) {
    this.netObserver = netObserver;
  }

  @Override
  public void run() {
    netObserver.bike.initTitleBar();
  }
}

/*
 * Observer for FactoryMode2Activity whose only effect is calling initTitleBar when the stream
 * completes. Values are cast to MelraVexNetInfo and passed to an empty handler, and errors are
 * ignored.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class FactoryModeObserver implements Observer {
  final FactoryMode2Activity activity;

  FactoryModeObserver(FactoryMode2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleNetInfo((MelraVexNetInfo) o);
  }

  @Override
  public void onCompleted() {
    activity.initTitleBar();
  }

  @Override
  public void onError(Throwable throwable) {
  }

  public void handleNetInfo(MelraVexNetInfo melraVexNetInfo) {
  }
}

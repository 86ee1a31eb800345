/*
 * Hides ActScanToForceBindBike's mask layer and shows the forced-bind outcome on its footer.
 * Success enables the footer with a retry text and, through ForceBindRetryRunnable, calls
 * initTitleBar one second later. A failed reply or a stream error adds the server or exception
 * message to the failure text and disables the footer.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;

import rx.Observer;

class ForceBindNetObserver implements Observer {
  final ActScanToForceBindBike bike;

  ForceBindNetObserver(ActScanToForceBindBike bike) {
    this.bike = bike;
  }

  @Override
  public void onNext(Object o) {
    handleNetInfo((MelraVexNetInfo) o);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    bike.maskLayerView.hide();
    bike.binding.footerView.setText(bike.getString(R.string.note_active_failed) + throwable.getMessage());
    bike.binding.footerView.setEnabled(false);
  }

  public void handleNetInfo(MelraVexNetInfo melraVexNetInfo) {
    bike.maskLayerView.hide();
    if (melraVexNetInfo.isSuccess()) {
      bike.binding.footerView.setText(bike.getString(R.string.retry_active_desc));
      bike.binding.footerView.setEnabled(true);

      // Posting on a view runs the retry on the main thread after 1000 ms.
      bike.binding.cancelButton.postDelayed(new ForceBindRetryRunnable(this), 1000L);
    } else {
      bike.binding.footerView.setText(bike.getString(R.string.note_active_failed) + melraVexNetInfo.getMessage());
      bike.binding.footerView.setEnabled(false);
    }
  }
}

/*
 * Runs when the riding popup is dismissed: it sets stopped so the refresh timer ends, stops
 * location updates and uploads the cached last location once more.
 */
package com.melravex.nazhe.widget;

import android.widget.PopupWindow;

import com.melravex.nazhe.util.Logger;

class RidingDismissListener implements PopupWindow.OnDismissListener {
    final RidingDataPopup owner;

    RidingDismissListener(RidingDataPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Errors are only printed, so a failure in any step cannot break the dismissal itself.
        try {
            Logger.log("PopWinRefreshRiddingData", "onDismiss=====================mLocationManager.stopLocation(),mToStopLoop=true");

            owner.stopped = true;

            owner.locationHelper.stopLocation();

            owner.uploadLastLocation();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

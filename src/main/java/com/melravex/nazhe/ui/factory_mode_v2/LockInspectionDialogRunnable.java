/*
 * Creates ActLockInspection's confirm dialog with title, message, confirm and cancel texts and a
 * LockInspectionDialogListener, then stores it in progressDialog and shows it.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.R;
import com.melravex.nazhe.widget.ConfirmDialog;

class LockInspectionDialogRunnable implements Runnable {
  final ActLockInspection inspection;

  LockInspectionDialogRunnable(ActLockInspection inspection) {
    this.inspection = inspection;
  }

  @Override
  public void run() {
    // Each run replaces the activity's previous progressDialog reference, so code there sees only
    // the latest dialog.
    inspection.progressDialog = new ConfirmDialog(inspection, inspection.getString(R.string
        .confirm_dialog_title), inspection.getString(R.string.close_lock_success_confirm),
        inspection.getString(R.string
            .confirm), inspection.getString(R.string.cancel), true, new LockInspectionDialogListener(this));

    inspection.progressDialog.show();
  }
}

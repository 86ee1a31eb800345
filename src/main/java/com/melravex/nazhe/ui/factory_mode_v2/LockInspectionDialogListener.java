/*
 * Callback passed to ActLockInspection's confirm dialog. Dismissing the dialog and returning any
 * result both lead to the same step: registerFinishReceiver on the activity.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.widget.callback.Callback;

class LockInspectionDialogListener implements Callback {
  final LockInspectionDialogRunnable dialogRunnable;

  LockInspectionDialogListener(LockInspectionDialogRunnable dialogRunnable) {
    this.dialogRunnable = dialogRunnable;
  }

  @Override
  public void onDismiss() {
    dialogRunnable.inspection.registerFinishReceiver();
  }

  @Override
  public void onResult(Object o) {
    dialogRunnable.inspection.registerFinishReceiver();
  }
}

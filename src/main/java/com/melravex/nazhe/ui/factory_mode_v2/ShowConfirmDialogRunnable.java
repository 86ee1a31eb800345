/*
 * Builds and shows a ConfirmDialog on an ActLockInspection2 page, using the unsaved-exit tip and
 * the next-lock message with OK and cancel labels. The dialog is kept in loadingDialog, and
 * ConfirmDialogListener handles its closing.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.R;
import com.melravex.nazhe.widget.ConfirmDialog;

class ShowConfirmDialogRunnable implements Runnable
{
    final ActLockInspection2 inspection;

    ShowConfirmDialogRunnable(ActLockInspection2 inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void run()
    {
        inspection.loadingDialog = new ConfirmDialog(inspection, inspection.getString(R.string.tip_unsaved_do_exit),
                inspection.getString(R.string.inspect_next_lock_message), inspection.getString(R.string.ok), inspection.getString(R.string.cancel), true,
                new ConfirmDialogListener(this));
        inspection.loadingDialog.show();
    }
}

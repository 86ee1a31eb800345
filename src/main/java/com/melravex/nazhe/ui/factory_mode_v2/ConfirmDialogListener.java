/*
 * Callback for the dialog built by ShowConfirmDialogRunnable; dismissing it and returning any
 * result both lead to the same call, registerFinishReceiver on the page.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.widget.callback.Callback;

class ConfirmDialogListener implements Callback
{
    final ShowConfirmDialogRunnable task;

    ConfirmDialogListener(ShowConfirmDialogRunnable task)
    {
        this.task = task;
    }

    @Override
    public void onDismiss()
    {
        task.inspection.registerFinishReceiver();
    }

    @Override
    public void onResult(Object result)
    {
        task.inspection.registerFinishReceiver();
    }
}

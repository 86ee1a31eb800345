/*
 * The left-button handler for UpgradeDialog: it dismisses the dialog first, then calls onConfirm
 * only when a callback is set.
 */
package com.melravex.communal.library.module.VersionManager;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final UpgradeDialog dialog;

	ConfirmClickListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.callback != null)
			dialog.callback.onConfirm();
	}

}

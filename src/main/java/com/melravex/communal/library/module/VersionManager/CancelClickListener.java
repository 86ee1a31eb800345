/*
 * The right-button handler for UpgradeDialog: it dismisses the dialog first, then calls onCancel
 * only when a callback is set.
 */
package com.melravex.communal.library.module.VersionManager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final UpgradeDialog dialog;

	CancelClickListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.callback != null)
			dialog.callback.onCancel();
	}
}

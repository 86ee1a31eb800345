/*
 * Receives the upgrade dialog's button results: the left button confirms, the right cancels.
 */
package com.melravex.communal.library.module.VersionManager;

public interface UpgradeCallback {

	public void onConfirm();
	public void onCancel();
}

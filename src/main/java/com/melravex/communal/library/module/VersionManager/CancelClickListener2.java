/*
 * Handles the cancel button of the upgrade dialog: it clears the owner's dialog flag, closes the
 * dialog and reports onExit to the owner's listener, if one is set.
 */
package com.melravex.communal.library.module.VersionManager;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final VersionChecker owner;
    final CustomUpgradeDialog dialog;

    CancelClickListener2(VersionChecker owner, CustomUpgradeDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.setDialogShowing(false);
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onExit();
        }
    }
}

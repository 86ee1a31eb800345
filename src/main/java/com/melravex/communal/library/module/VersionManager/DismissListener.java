/*
 * Tells the listener the upgrade dialog was cancelled when it closes, except for an ended forced
 * upgrade.
 */
package com.melravex.communal.library.module.VersionManager;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final VersionChecker owner;
    final UpgradeEntity entity;

    DismissListener(VersionChecker owner, UpgradeEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both flags must be 1; a forced upgrade still before its deadline (isEnd 0) still reports
        // onCancel.
        boolean force = (entity.getIsForceUpgrade() == 1 && entity.getIsEnd() == 1);
        if (owner.listener != null&&!force) {
            owner.listener.onCancel();
        }
    }
}

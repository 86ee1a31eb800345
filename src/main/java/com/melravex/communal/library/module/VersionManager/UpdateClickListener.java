/*
 * Handles the update button of the upgrade dialog: it shows an updating toast, closes the dialog
 * and starts the download unless one is already running.
 */
package com.melravex.communal.library.module.VersionManager;

import android.view.View;

import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.util.ToastUtil;

class UpdateClickListener implements View.OnClickListener {
    final VersionChecker owner;
    final CustomUpgradeDialog dialog;
    final UpgradeEntity entity;

    UpdateClickListener(VersionChecker owner, CustomUpgradeDialog dialog, UpgradeEntity entity) {
        this.owner = owner;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(owner.activity, owner.activity.getString(StringResources.check_version_updating));
        owner.setDialogShowing(false);
        dialog.dismiss();
        // The flag is set by startDownload and cleared by DownloadTask2, so a second click during
        // a download only shows the toast again and starts no second task.
        if (owner.downloading) {
            ToastUtil.show(owner.activity, owner.activity.getString(StringResources.check_version_updating));
            return;
        }
        owner.startDownload(entity);
    }
}

/*
 * Download task for the upgrade APK that sends its result and progress back to the owning
 * VersionChecker.
 */
package com.melravex.communal.library.module.VersionManager;

import android.content.Context;

import com.melravex.communal.library.StringResources;

class DownloadTask2 extends DownloadTask {
    final VersionChecker owner;

    DownloadTask2(VersionChecker owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onPostExecute(String s) {
        onDownloadResult(s);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        onDownloadProgress(values);
    }

    protected void onDownloadResult(String result) {
        // Any result other than "error" or "fail" is taken as the path of the downloaded APK.
        if (result.equals("error") || "fail".equals(result)) {
            owner.notifyDownloadResult(owner.activity.getString(StringResources.check_version_download_failed));
        } else {
            owner.installApk(result);
        }
        // Resetting the owner's state lets a later update click start a fresh download.
        owner.downloading = false;
        cancelTask();
        owner.downloadTask = null;
    }

    protected void onDownloadProgress(String... values) {
        // values[0] is a whole percent such as "42"; values[1] is a speed text shown as the
        // notification's content.
        int p = Integer.valueOf(values[0]);
        owner.updateProgress(p, values[1]);
        if (owner.listener != null) {
            owner.listener.onProgress(values);
        }
    }
}

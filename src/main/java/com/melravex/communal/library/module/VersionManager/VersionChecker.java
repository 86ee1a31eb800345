/*
 * Checks a server for a newer app version, shows an upgrade dialog, then downloads and installs
 * the APK with a progress notification. checkVersion subscribes a CheckObserver to the request;
 * the parsed result is stored in upgradeEntity and passed to showUpdateDialog. The dialog's
 * buttons and dismissal go to UpdateClickListener, CancelClickListener2 and DismissListener.
 * startDownload runs DownloadTask2, which feeds updateProgress and finishes in installApk or
 * notifyDownloadResult. The helper classes read and write this class's package-private fields
 * directly.
 */
package com.melravex.communal.library.module.VersionManager;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.melravex.communal.library.DrawableResources;
import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.utils.Constants;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.communal.library.util.LoginCacheStore;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 版本检查
 */
public class VersionChecker {
    private static final String checkUrl = Constants.VERSION_CHECK_URL;//检查更新的地址

    //通知ID
    private final int notificationId = 1111;

    /**
     * Time of the last posted progress notification; updateProgress uses it to post at most one
     * update per 500 ms.
     */
    private long lastNotifyTime = 0;

    /**
     * Set by CheckObserver. buildNotification reads it, so notifications assume a check has
     * already succeeded.
     */
    UpgradeEntity upgradeEntity;//服务器返回的版本信息
    Activity activity;
    ActionCallback3 listener;//对更新操作的回调方法

    /**
     * Kept so CheckObserver can unsubscribe when the request completes.
     */
    Subscription subscription;

    boolean downloading;//是否正在下载
    private boolean dialogShowing;//弹出框是否正在显示
    /**
     * Set by startDownload and cleared to null by DownloadTask2 when it finishes.
     */
    DownloadTask downloadTask;

    private NotificationCompat.Builder notificationBuilder;

    private boolean manualCheck; //是否是手动检查更新

    public VersionChecker(Activity activity, ActionCallback3 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 开始检查服务器更新信息
     *
     * @param isManual 是否手动检查
     */
    public void checkVersion(boolean isManual) {
        // onStart is only sent for automatic checks; a manual check starts without it.
        manualCheck = isManual;
        if (listener != null && !isManual) {
            listener.onStart();
        }

        CheckObserver observer = new CheckObserver(this);

        // The request runs on the io scheduler and delivers to CheckObserver on the main thread.
        // The check time is saved just after subscribing, whether or not the request later
        // succeeds.
        subscription = RetrofitClient.createApiForUrl(activity, checkUrl)
                .findLatestVersion(getVersionName(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        //保存查询时间
        LoginCacheStore.getInstance(activity).putLong("check_Version", System.currentTimeMillis());
    }

    /**
     * 需要时才检查更新版本
     */
    public void checkVersionIfDue() {
        // If no time is stored, checkDate is 0, so distance is the current time and a check runs.
        // It calls checkVersion(true), so listener.onStart is not sent.
        long checkDate = LoginCacheStore.getInstance(activity).getLong("check_Version", 0);
        long distance = System.currentTimeMillis() - checkDate;
        if (distance > 0) {
            checkVersion(true);
        }
    }

    //得到当前应用版本号
    public static String getVersionName(Context context) {
        // Returns an empty string when the package lookup throws.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    //显示升级对话框
    void showUpdateDialog(final UpgradeEntity entity) {
        // A null entity means there is no upgrade to offer, so the listener gets onUpToDate.
        if (entity != null) {
            setDialogShowing(true);

            CustomUpgradeDialog dialog = new CustomUpgradeDialog(activity);
            dialog.setDismissListener(new DismissListener(this,entity));

            // For a forced upgrade, isEnd 1 appends an ended hint. Otherwise the message gives the
            // deadline formatted from getForceUpgradeTime.
            if (entity.getIsForceUpgrade() == 1) {
                String desc = "";
                String dateDesc = "";
                if (entity.getIsEnd() == 1) {
                    desc = "\n\n" + activity.getString(StringResources.check_version_hint1);
                } else {
                    dateDesc = "\n\n" + activity.getString(StringResources.check_version_time_hint1) +
                            DateUtil.format(DateUtil.DATE_FORMAT, entity.getForceUpgradeTime()) +
                            activity.getString(StringResources.check_version_time_hint2);
                }
                dialog.setTexts(activity.getString(StringResources.check_version_force_update),
                        entity.getDescription() + desc + dateDesc, activity.getString(StringResources.lib_commit));
            } else {
                dialog.setTexts(activity.getString(StringResources.check_version_update) +
                        entity.getVersionName(), "" + entity.getDescription(), activity.getString(StringResources.lib_commit));
            }
            // Only the right button always gets a handler. The left button is wired to
            // CancelClickListener2 only for an ended forced upgrade.
            dialog.getRightButton().setOnClickListener(new UpdateClickListener(this,dialog, entity));

            if (entity.getIsForceUpgrade() == 1 && entity.getIsEnd() == 1) {
                //强制更新时的取消按钮
                dialog.getLeftButton().setOnClickListener(new CancelClickListener2(this,dialog));
            }
        } else {
            if (listener != null) {
                listener.onUpToDate();
            }
        }
    }

    //启动下载软件
    void startDownload(UpgradeEntity entity) {
        // Sends an initial "0" progress before the task runs.
        if (listener != null) {
            listener.onProgress("0");
        }
        // Set before execute, so UpdateClickListener sees a download in progress at once.
        downloading = true;
        //下载并显示进度
        downloadTask = new DownloadTask2(this,activity);
        downloadTask.execute(entity);
    }

    /**
     * Rebuilt on every progress or failure notification. The title joins the app name and
     * upgradeEntity's version name with "_".
     */
    private void buildNotification() {
        String title = activity.getString(StringResources.app_name) + "_" + upgradeEntity.getVersionName();
        notificationBuilder = new NotificationCompat.Builder(activity)
                .setSmallIcon(DrawableResources.icon_logo)
                .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), DrawableResources.ic_download))
                .setWhen(System.currentTimeMillis())
                .setTicker(activity.getString(StringResources.app_name) + "下载")
                .setContentTitle(title);
    }

    /**
     * 更新下载进度
     */
    final void updateProgress(int progress, String speed) {
        long nowTime = System.currentTimeMillis();
        // Example: with the last post at 1000 ms, a call at 1300 is dropped and a call at 1600
        // posts. The final percentages may be skipped this way.
        if ((nowTime - lastNotifyTime) < 500) {
            return;
        }
        lastNotifyTime = nowTime;
        buildNotification();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The maximum is 100, so progress is taken as a percent.
        notificationBuilder.setProgress(100, progress, false)
                .setAutoCancel(false)
                .setContentText(speed);
        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps the progress notification from being cleared while the download
        // runs.
        notification.flags = Notification.FLAG_NO_CLEAR;
        manager.notify(notificationId, notification);
    }

    //显示安装界面
    void installApk(String path) {
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the progress notification by the shared id before the installer opens.
        nm.cancel(notificationId);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    //下载失败时的通知提示
    void notifyDownloadResult(String msg) {
        buildNotification();

        // Tapping the failure notification reopens this activity's class. FLAG_UPDATE_CURRENT
        // reuses request code 100 and refreshes its extras.
        Intent intent = new Intent(activity, activity.getClass());
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 100,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder.setContentText(msg)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Uses the same id as the progress notification, so the failure message replaces it and
        // auto-cancels when tapped.
        manager.notify(notificationId, notificationBuilder.build());
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }
}

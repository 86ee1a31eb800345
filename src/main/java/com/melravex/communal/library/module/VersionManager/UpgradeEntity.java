package com.melravex.communal.library.module.VersionManager;

/**
 * The latest version as the server describes it (the result of findLatestVersion). isForceUpgrade
 * 1: the update is required; isEnd 1: the time to update is over, forceUpgradeTime (milliseconds
 * since 1970) is that deadline.
 */
public class UpgradeEntity {
    private String versionName;
    private String description;
    private String uploadUrl;
    private int versionSize;
    private int isForceUpgrade;
    private int isEnd;
    private long forceUpgradeTime;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public int getVersionSize() {
        return versionSize;
    }

    public int getIsForceUpgrade() {
        return isForceUpgrade;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public long getForceUpgradeTime() {
        return forceUpgradeTime;
    }
}

/*
 * Serializable value holder that pairs an API result code with the latest firmware version number,
 * both plain ints that default to 0. toString prints the two fields.
 */
package com.melravex.blelibrary.entity;

import java.io.Serializable;

/**
 * 锁固件版本信息
 */

public class DevicesVersionInfo implements Serializable {
    /**
     * A fixed serial version keeps previously serialized instances readable while the field layout
     * stays the same.
     */
    private static final long serialVersionUID = 1L;
    //跟接口相关的参数
    private int result;
    //最新版本号
    private int versionNO;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getVersionNO() {
        return versionNO;
    }

    public void setVersionNO(int versionNO) {
        this.versionNO = versionNO;
    }

    @Override
    public String toString() {
        return "DevicesVersionInfo{" +
                "result=" + result +
                ", versionNO=" + versionNO +
                '}';
    }
}

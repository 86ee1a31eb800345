package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 地图上的一个 GPS 点: time in epoch ms, redPackage marks a red-packet bike
 */
public class CustomGpsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private long time;
    private boolean redPackage;

    public long getTime() {
        return time;
    }

    public boolean isRedPackage() {
        return redPackage;
    }
}

/*
 * Serializable pair of ints, a device transaction result and a device version, both 0 until set.
 * No meaning is attached here to particular values.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class LooperResultBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int devTransResult;
    private int devVersion;

    public int getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(int devVersion) {
        this.devVersion = devVersion;
    }

    public int getDevTransResult() {
        return devTransResult;
    }

    public void setDevTransResult(int devTransResult) {
        this.devTransResult = devTransResult;
    }
}

/*
 * Light settings, each with a two-character code for normal use and another for the in-lock case;
 * apart from NO_CHANGE, the in-lock code starts with 1.
 */
package com.melravex.blelibrary.enums;

/**
 * 描述：灯光状态
 */
public enum LightStatusType {
    NO_CHANGE("00", "00"),
    ON("01", "11"),
    OFF("02", "12"),
    BLINK("03", "13");

    private final String mValue1;
    private final String mValue2;

    LightStatusType(String v1, String v2) {
        mValue1 = v1;
        mValue2 = v2;
    }

    public String getValueNormal() {
        return mValue1;
    }

    public String getValueInLock() {
        return mValue2;
    }
}

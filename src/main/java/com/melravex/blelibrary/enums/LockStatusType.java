/*
 * Lock state with an integer code: OPEN is 0 and CLOSE is 1.
 */
package com.melravex.blelibrary.enums;

/**
 * 描述：锁状态
 */
public enum LockStatusType {
    OPEN(0),
    CLOSE(1);

    private final int mValue1;

    LockStatusType(int v) {
        mValue1 = v;
    }

    public int getValueNormal() {
        return mValue1;
    }
}

/*
 * Outcome of a sent command: timed out, answered with failure, or succeeded, coded 0 to 2.
 */
package com.melravex.blelibrary.enums;

/**
 * 描述：指令执行状态
 */
public enum CmdStatusType {
    OVERTIME_FAILED(0),
    RESPONSED_FAILED(1),
    SUCCESS(2);

    private final int mValue1;

    CmdStatusType(int v) {
        mValue1 = v;
    }

    public int getValue() {
        return mValue1;
    }
}

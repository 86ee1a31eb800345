package com.melravex.nazhe.enums;

/**
 * GSM 开关锁结果 (devTransResult); 0 is still pending
 */
public enum GsmResultType {
    SUCCESSFULLY(1),
    FAILED(2);

    private final int value;

    GsmResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

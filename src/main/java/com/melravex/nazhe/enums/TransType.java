package com.melravex.nazhe.enums;

/**
 * 交易类型: 开锁, 关锁 (the type path value, like transType "1"/"2")
 */
public enum TransType {
    UN_LOCK(1),
    LOCK(2);

    private final int value;

    TransType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

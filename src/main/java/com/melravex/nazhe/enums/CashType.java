/*
 * Maps each deposit state to its cashStatus number: 0 never paid, 1 paid, 2 no deposit needed.
 */
package com.melravex.nazhe.enums;

/**
 * 押金状态 (cashStatus)
 */
public enum CashType {
    NEVER(0),
    PASS(1),
    NO_DEPOSIT_REQUIRED(2);

    private final int value;

    CashType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

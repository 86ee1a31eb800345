/*
 * Maps each real-name state to its idCardStatus number: 0 never verified, 1 passed.
 */
package com.melravex.nazhe.enums;

/**
 * 实名认证状态 (idCardStatus)
 */
public enum CertificateType {
    NEVER(0),
    PASS(1);

    private final int value;

    CertificateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package com.melravex.nazhe.enums;

/**
 * 用户类型 (userType); 0 is an ordinary user
 */
public enum UserType {
    FACTORY_I(1),
    FACTORY_II(2);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Serializable read-only view of a balance, a cash value and an int cash status; with no setters,
 * a new instance reports 0.0, 0.0 and 0.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 余额与押金 (user/queryBalance); money in yuan
 */
public class BalanceBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private double balance;
    private double cashValue;
    private int cashStatus;

    public double getBalance() {
        return balance;
    }

    public double getCashValue() {
        return cashValue;
    }

    public int getCashStatus() {
        return cashStatus;
    }
}

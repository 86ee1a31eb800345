/*
 * Serializable record of one bill line: a name, a long time and a double amount, exposed through
 * getters only and never assigned inside the class.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 账单明细 (user/queryBillDetail): payTime in epoch ms, money in yuan
 */
public class BillDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String payName;
    private long payTime;
    private double amount;

    public String getPayName() {
        return payName;
    }

    public long getPayTime() {
        return payTime;
    }

    public double getAmount() {
        return amount;
    }
}

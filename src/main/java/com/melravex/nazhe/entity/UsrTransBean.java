/*
 * One past trip from the trip history list, with its id and start and end times as strings. Values
 * are read through getters.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 行程记录 (dev/queryUsrTransList); dates are "yyyy-MM-dd HH:mm:ss"
 */
public class UsrTransBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int transId;
    private String transStartDate;
    private String transEndDate;

    public int getTransId() {
        return transId;
    }

    public String getTransStartDate() {
        return transStartDate;
    }

    public String getTransEndDate() {
        return transEndDate;
    }
}

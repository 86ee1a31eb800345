/*
 * Holds one trip's running statistics: lock power, duration, distance, the two cost figures,
 * calories, bike number and trip status. Every value is read through getters only.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 行程统计 (dev/queryTransStat): transTime in seconds, transMile in metres, money in yuan
 */
public class TransStatBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int devPower;
    /**
     * Whole seconds, so 125 is 2 minutes 5 seconds.
     */
    private int transTime;
    private double transMile;
    /**
     * Both costs are yuan amounts stored separately; this class does not derive one from the
     * other.
     */
    private double transCost;
    private double actTransCost;
    private double transCalorie;
    private String transCarNo;
    private int transStatus;

    public int getDevPower() {
        return devPower;
    }

    public int getTransTime() {
        return transTime;
    }

    public double getTransMile() {
        return transMile;
    }

    public double getTransCost() {
        return transCost;
    }

    public double getActTransCost() {
        return actTransCost;
    }

    public double getTransCalorie() {
        return transCalorie;
    }

    public String getTransCarNo() {
        return transCarNo;
    }

    public int getTransStatus() {
        return transStatus;
    }
}

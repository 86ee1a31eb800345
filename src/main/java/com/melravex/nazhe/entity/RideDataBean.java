/*
 * Holds a user's riding totals with their avatar and nickname. Values are read through getters and
 * are never set here.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 骑行总计 (user/queryRideData): totalMile in metres
 */
public class RideDataBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String headPhoto;
    private String nickName;
    /**
     * Metres, per the class note. For kilometres divide by 1000, so 2500.0 becomes 2.5.
     */
    private double totalMile;
    private double totalCarbon;
    private double totalCalorie;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public double getTotalMile() {
        return totalMile;
    }

    public double getTotalCarbon() {
        return totalCarbon;
    }

    public double getTotalCalorie() {
        return totalCalorie;
    }
}

/*
 * Serializable saved-address record with a text address, a description, and longitude and latitude
 * doubles; getters return each field as stored, and the class itself never writes them.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 常用地址 (user/queryUsualAdd)
 */
public class CommonAddressBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String address;
    private String addDesc;
    private double lng;
    private double lat;

    public String getAddress() {
        return address;
    }

    public String getAddDesc() {
        return addDesc;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}

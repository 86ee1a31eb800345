/*
 * Serializable holder for one device's position and details: an id, a latitude and longitude pair,
 * an IMEI string, a car number and a power value. Unset coordinates read as 0.0, not as missing.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class BikePositionBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int devId;
	private double gpsLat;
	private double gpsLng;
	private String devImei;
	private String devCarNo;
	private int devPower;
	
	public int getDevPower() {
		return devPower;
	}
	public void setDevPower(int devPower) {
		this.devPower = devPower;
	}
	public String getDevCarNo() {
		return devCarNo;
	}
	public void setDevCarNo(String devCarNo) {
		this.devCarNo = devCarNo;
	}
	public int getDevId() {
		return devId;
	}
	public void setDevId(int devId) {
		this.devId = devId;
	}
	public String getDevImei() {
		return devImei;
	}
	public void setDevImei(String devImei) {
		this.devImei = devImei;
	}
	public double getGpsLng() {
		return gpsLng;
	}
	public void setGpsLng(double gpsLng) {
		this.gpsLng = gpsLng;
	}
	public double getGpsLat() {
		return gpsLat;
	}
	public void setGpsLat(double gpsLat) {
		this.gpsLat = gpsLat;
	}
}

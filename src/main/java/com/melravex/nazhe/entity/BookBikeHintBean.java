/*
 * Serializable holder for a bike hint shown before booking: bike id and number, a coordinate pair,
 * a power value, an address, two long time values, an hourly price and a distance in meters. No
 * field is checked or derived here, so units and ranges depend on whoever fills it.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class BookBikeHintBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int bikeId;
	private String bikeNo;
	private double gpsLat;
	private double gpsLng;
	private int devPower;
	private String address;
	private long rountDurationSecond;
	private long restTime;
	/**
	 * Stored as a float, so decimal prices are approximate; for example, 1.1f is held as about
	 * 1.10000002.
	 */
	private float price_per_hour;
	/**
	 * A plain int, so fractions of a meter are lost before the value reaches here.
	 */
	private int distance_meter;
	public int getDevPower() {
		return devPower;
	}
	public void setDevPower(int devPower) {
		this.devPower = devPower;
	}
	public long getRountDurationSecond() {
		return rountDurationSecond;
	}
	public void setRountDurationSecond(long rountDurationSecond) {
		this.rountDurationSecond = rountDurationSecond;
	}
	public String getBikeNo() {
		return bikeNo;
	}
	public void setBikeNo(String bikeNo) {
		this.bikeNo = bikeNo;
	}
	public long getRestTime() {
		return restTime;
	}
	public void setRestTime(long restTime) {
		this.restTime = restTime;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
    public double getGpsLat() {
		return gpsLat;
	}
	public void setGpsLat(double gpsLat) {
		this.gpsLat = gpsLat;
	}
	public double getGpsLng() {
		return gpsLng;
	}
	public void setGpsLng(double gpsLng) {
		this.gpsLng = gpsLng;
	}
	public int getBikeId() {
        return bikeId;
    }
    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }
	public float getPrice_per_hour() {
		return price_per_hour;
	}
	public void setPrice_per_hour(float price_per_hour) {
		this.price_per_hour = price_per_hour;
	}
	public int getDistance_meter() {
		return distance_meter;
	}
    public void setDistance_meter(int distance_meter) {
        this.distance_meter = distance_meter;
    }
}

/*
 * Serializable GPS sample holding longitude, latitude, speed and direction as doubles, plus an int
 * signal value. Unset fields read as 0 or 0.0, so an empty sample cannot be told apart from a real
 * reading at zero.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class TransGpsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private double gpsLng;
	private double gpsLat;
	private double gpsSpeed;
	private double gpsDirect;
	private int gpsSignal;
	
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
	public double getGpsSpeed() {
		return gpsSpeed;
	}
	public void setGpsSpeed(double gpsSpeed) {
		this.gpsSpeed = gpsSpeed;
	}
	public double getGpsDirect() {
		return gpsDirect;
	}
	public void setGpsDirect(double gpsDirect) {
		this.gpsDirect = gpsDirect;
	}
	public int getGpsSignal() {
		return gpsSignal;
	}
	public void setGpsSignal(int gpsSignal) {
		this.gpsSignal = gpsSignal;
	}

}

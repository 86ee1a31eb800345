/*
 * Serializable holder for a single GPS time, kept as an unparsed string.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class GpsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String gpsTime;
	
	public String getGpsTime() {
		return gpsTime;
	}
	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}
}

/*
 * Mutable holder that pairs a blue id string with a device's id, MAC, password, key, car number
 * and version number, all set through plain accessors. Int fields default to 0 and strings to
 * null. toString prints devVersion first, ahead of the other fields, rather than in declaration
 * order.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class BlueIdBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String blueId;
	private int devId;
	private String devMac;
	private String devPassword;
	private String encryptKey;
	private String devCarNo;
	private int devVersion;
	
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
	public String getDevMac() {
		return devMac;
	}
	public void setDevMac(String devMac) {
		this.devMac = devMac;
	}
	public String getDevPassword() {
		return devPassword;
	}
	public void setDevPassword(String devPassword) {
		this.devPassword = devPassword;
	}
	public String getEncryptKey() {
		return encryptKey;
	}
	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}
	public int getDevVersion() {
		return devVersion;
	}
	public void setDevVersion(int devVersion) {
		this.devVersion = devVersion;
	}
	public String getBlueId() {
		return blueId;
	}
	public void setBlueId(String blueId) {
		this.blueId = blueId;
	}
	/**
	 * Strings are single-quoted, so an unset one appears as 'null'.
	 */
	@Override
	public String toString() {
		return "BlueIdBean{" +
				"devVersion=" + devVersion +
				", blueId='" + blueId + '\'' +
				", devId=" + devId +
				", devMac='" + devMac + '\'' +
				", devPassword='" + devPassword + '\'' +
				", encryptKey='" + encryptKey + '\'' +
				", devCarNo='" + devCarNo + '\'' +
				'}';
	}
}

/*
 * Mutable holder for a device transaction response: ids, an online flag, a status, and the
 * device's MAC, password and key strings, read and written through plain accessors. Int fields
 * stay 0 and strings stay null until they are set.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class AES_MacResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int transId;
	private int devId;
	private int isOnline;
	private int transStatus;
	
	private String devMac;
	private String devPassword;
	private String encryptKey;
	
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
	public int getTransStatus() {
		return transStatus;
	}
	public void setTransStatus(int transStatus) {
		this.transStatus = transStatus;
	}
	public int getIsOnline() {
		return isOnline;
	}
	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}
	public int getTransId() {
		return transId;
	}
	public void setTransId(int transId) {
		this.transId = transId;
	}
	public int getDevId() {
		return devId;
	}
	public void setDevId(int devId) {
		this.devId = devId;
	}
	/**
	 * Prints every field, with strings in single quotes. An unset string prints as 'null', so it
	 * cannot be told apart from the text null.
	 */
	@Override
	public String toString() {
		return "AES_MacResponseBean{" +
				"transId=" + transId +
				", devId=" + devId +
				", isOnline=" + isOnline +
				", transStatus=" + transStatus +
				", devMac='" + devMac + '\'' +
				", devPassword='" + devPassword + '\'' +
				", encryptKey='" + encryptKey + '\'' +
				'}';
	}
}

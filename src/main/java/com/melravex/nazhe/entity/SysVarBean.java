package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * Serializable set of settings, all held as strings, including numeric ones. Callers must parse
 * them, and parsing fails on an unset field. Only gpsMinSpeed and uploadAppAction have defaults;
 * the other fields are null until set.
 */
public class SysVarBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String serverIp;
    private String serverPort;
    /**
     * Defaults to "0.5", which Double.parseDouble reads as 0.5.
     */
    private String gpsMinSpeed = "0.5";
    private String gpsQueryWaitTime;
    private String reserveExpireTime;
    private String cashValue;
    private String billingRule;
    /**
     * Defaults to "0" until a setter replaces it.
     */
    private String uploadAppAction = "0";
    public String getGpsMinSpeed() {
        return gpsMinSpeed;
    }

    public void setGpsMinSpeed(String gpsMinSpeed) {
        this.gpsMinSpeed = gpsMinSpeed;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getGpsQueryWaitTime() {
        return gpsQueryWaitTime;
    }

    public void setGpsQueryWaitTime(String gpsQueryWaitTime) {
        this.gpsQueryWaitTime = gpsQueryWaitTime;
    }

    public String getReserveExpireTime() {
        return reserveExpireTime;
    }

    public void setReserveExpireTime(String reserveExpireTime) {
        this.reserveExpireTime = reserveExpireTime;
    }

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getBillingRule() {
        return billingRule;
    }

    public void setBillingRule(String billingRule) {
        this.billingRule = billingRule;
    }

    public String getUploadAppAction() {
        return uploadAppAction;
    }

    public void setUploadAppAction(String uploadAppAction) {
        this.uploadAppAction = uploadAppAction;
    }
}

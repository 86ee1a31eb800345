/*
 * Holds the server-computed lock or unlock secret with the lock index, trip id and server time.
 * Values are only read through getters.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 服务器计算的开关锁密文 (system/queryEncryptKey): curTime in ms, flag 1 = a GSM command was already sent
 */
public class SecretString implements Serializable {

    private static final long serialVersionUID = 1L;
    private int index;
    private int transId;
    private long curTime;
    /**
     * 1 means a GSM command was already sent. No other value is interpreted here.
     */
    private int flag;
    private String secret;

    public int getIndex() {
        return index;
    }

    public int getTransId() {
        return transId;
    }

    public long getCurTime() {
        return curTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getSecret() {
        return secret;
    }
}

package com.melravex.nazhe.entity;

/**
 * GSM 开锁结果 (dev/updateUnLockStatus): the trip, the lock's online state and whether it is already open
 */
public class GsmUnlockResponseBean extends AES_MacResponseBean {

    private static final long serialVersionUID = 1L;
}

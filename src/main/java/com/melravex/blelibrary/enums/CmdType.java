/*
 * Pairs each command with a numeric id and the longest time to wait for its reply, taken from the
 * wait constants in Constants. The commands fall into four wait classes: tiny, short, long, and a
 * separate BJS unlock wait used only by UNLOCK_2. A caller reads getCmdId to build the outgoing
 * command and getLimitMaxWattingTime to decide when a reply is overdue.
 */
package com.melravex.blelibrary.enums;

import com.melravex.blelibrary.utils.Constants;

/**
 * 描述：命令id
 */
public enum CmdType {
    GET_DEVICE_INFO(0x00, Constants.CMD_WAITTING_TIME_SHORT),
    UNLOCK(0x01, Constants.CMD_WAITTING_TIME_LONG),
    LOCK(0x0D, Constants.CMD_WAITTING_TIME_LONG),
    SET_TIME(0x02, Constants.CMD_WAITTING_TIME_SHORT),
    GET_TRANSACTION_LIST_SIZE(0x03, Constants.CMD_WAITTING_TIME_SHORT),
    GET_TRANSACTION_RECORD_LIST(0x04, Constants.CMD_WAITTING_TIME_LONG),
    DELETE_TRANSACTION_RECORD(0x05, Constants.CMD_WAITTING_TIME_SHORT),
    SET_G_SENSOR(0x06, Constants.CMD_WAITTING_TIME_SHORT),
    SET_LIGHT_BUZZER(0x07, Constants.CMD_WAITTING_TIME_SHORT),
    FACTORY_TEST(0x08, Constants.CMD_WAITTING_TIME_SHORT),
    SET_SLEEP_MODE(0x09, Constants.CMD_WAITTING_TIME_SHORT),
    CHECK_VERSION(0x0A, Constants.CMD_WAITTING_TIME_SHORT),
    GET_KEY_ARRAY(0x0B, Constants.CMD_WAITTING_TIME_SHORT),
    CLOSE_CMD_OF_GET_KEYS(0x0C, Constants.CMD_WAITTING_TIME_SHORT),
    GET_TOKEN(0x0D, Constants.CMD_WAITTING_TIME_TINY),
    GET_LOCK_STATUS(0x0E, Constants.CMD_WAITTING_TIME_TINY),
    GET_POWER(0x0F, Constants.CMD_WAITTING_TIME_TINY),
    UNLOCK_2(0x10, Constants.CMD_WAITTING_TIME_BJS_UNLOCK),
    MODIFY_PASSWORD(0x11, Constants.CMD_WAITTING_TIME_SHORT),
    MODIFY_AES(0x12, Constants.CMD_WAITTING_TIME_SHORT),
    GET_IP(0x13, Constants.CMD_WAITTING_TIME_SHORT),
    MODIFY_IP(0x14, Constants.CMD_WAITTING_TIME_SHORT),
    POST_GPS_TO_SERVER(0x15, Constants.CMD_WAITTING_TIME_SHORT),
    RESET_MOTOR(0x16, Constants.CMD_WAITTING_TIME_SHORT);

    /**
     * Integer command id; the values given here run from 0x00 to 0x16.
     */
    private int cmdId;
    /**
     * Upper bound on the wait for this command's reply, in the same unit as the Constants wait
     * values.
     */
    private long limitMaxWattingTime;

    CmdType(int id, long time) {
        cmdId = id;
        limitMaxWattingTime = time;
    }

    public int getCmdId() {
        return cmdId;
    }

    /**
     * 获取指令最长等待时间
     */
    public long getLimitMaxWattingTime() {
        return limitMaxWattingTime;
    }
}

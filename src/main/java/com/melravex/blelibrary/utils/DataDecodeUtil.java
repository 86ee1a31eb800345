package com.melravex.blelibrary.utils;

import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.entity.TransactionRecord;

/**
 * Codec of the v1 lock frames, as CmdTaskManager builds and reads them:
 * <pre>AA | cmd | len | body... | chk</pre>
 * len is the frame length in bytes, header and check byte included (AA0104AF is 4 bytes); chk is
 * the sum of the bytes before it, modulo 256 (AA + 01 + 04 = AF). All hex is upper case.
 * <p>
 * Data longer than one notification (lock command, transaction record, key table) is one inner
 * frame of the same layout, zero-padded at the end and cut into parts; the receiver joins the
 * parts' data and checks the inner frame as a whole.
 */
public class DataDecodeUtil {

    /** Bytes of a transaction record: userId(1), transId(4), mode(1), timeLimit(1), applyTime(4). */
    private static final int RECORD_LENGTH = 11;
    /** Bytes of the key table reply: an 80-byte key and a 6-byte MAC. */
    private static final int KEY_ARRAY_LENGTH = 86;
    /** Bytes of the device info body before the key source. */
    private static final int DEVICE_INFO_FIXED_LENGTH = 9;

    /**
     * One byte field: the low 8 bits of value as two hex characters, so 5 gives "05".
     */
    public static String integerToHexString(int value) {
        return String.format("%02X", value & 0xFF);
    }

    /**
     * The check byte of a frame without its check byte.
     */
    public static String makeChecksum(String hex) {
        int sum = 0;
        for (byte b : ByteUtil.hexStr2Bytes(hex)) {
            sum += b & 0xFF;
        }
        return integerToHexString(sum);
    }

    /**
     * Whether checksum is the check byte of frame (the frame without its last byte).
     */
    public static boolean isEffective(String frame, String checksum) {
        return makeChecksum(frame).equalsIgnoreCase(checksum);
    }

    /**
     * The body of a frame: what stands between "AA cmd len" and the check byte.
     */
    public static String getBody(String frame) {
        return getBody(frame, 6);
    }

    /**
     * The frame from hex offset up to its check byte, whose place the len byte gives; padding after
     * the check byte is left out.
     */
    public static String getBody(String frame, int offset) {
        int length = Integer.parseInt(frame.substring(4, 6), 16);
        return frame.substring(offset, length * 2 - 2);
    }

    /**
     * Whether the joined record parts hold one whole inner frame with a valid check byte.
     */
    public static boolean checkSubpackageV104(String frame) {
        return checkInnerFrame(frame, 3 + RECORD_LENGTH + 1);
    }

    /**
     * Whether the joined key parts hold one whole inner frame (AA, cmd, len, one more header byte,
     * the key, the MAC, chk) with a valid check byte.
     */
    public static boolean checkSubpackageKeyArray(String frame) {
        return checkInnerFrame(frame, 4 + KEY_ARRAY_LENGTH + 1);
    }

    /**
     * The record data of the joined record parts.
     */
    public static String getBodyV104(String frame) {
        return getBody(frame);
    }

    /**
     * A record body: userId(1), transId(4), mode(1: 00 unlock, 01 lock), timeLimit(1),
     * applyTime(4, epoch seconds), the fields of the lock command the lock carried out. Null when
     * the body is too short.
     */
    public static TransactionRecord getTransactionRecordV104(String body) {
        if (body == null || body.length() < RECORD_LENGTH * 2) {
            return null;
        }
        int userId = Integer.parseInt(body.substring(0, 2), 16);
        long transId = Long.parseLong(body.substring(2, 10), 16);
        int mode = Integer.parseInt(body.substring(10, 12), 16);
        int timeLimit = Integer.parseInt(body.substring(12, 14), 16);
        long applyTime = Long.parseLong(body.substring(14, 22), 16);
        return new TransactionRecord(userId, transId, mode, timeLimit, applyTime);
    }

    /**
     * The device info body: version(2), voltage(2, in 10 mV), power %(1), charging(1, 01 = yes),
     * lock status(1: 1 open, 2 closed), signal(1), error code(1), then the key source (the rest, at
     * least 1 byte, kept as hex). Fills the shared DeviceInfo; null when the body is too short.
     */
    public static DeviceInfo decodeAiWeiDeviceInfo(String body) {
        if (body == null || body.length() < (DEVICE_INFO_FIXED_LENGTH + 1) * 2) {
            return null;
        }
        DeviceInfo info = DeviceInfo.getInstance();
        info.setVersionCode(Integer.parseInt(body.substring(0, 4), 16));
        info.setVoltage(Integer.parseInt(body.substring(4, 8), 16) / 100f);
        info.setPowerPercentage(Integer.parseInt(body.substring(8, 10), 16));
        info.setCharging(Integer.parseInt(body.substring(10, 12), 16) == 1);
        info.setLockStatus(Integer.parseInt(body.substring(12, 14), 16));
        info.setSignalIntensity(Integer.parseInt(body.substring(14, 16), 16));
        info.setErrorCode1(body.substring(16, 18));
        info.setKeySource(body.substring(DEVICE_INFO_FIXED_LENGTH * 2));
        return info;
    }

    /**
     * The set-time frame: AA 04 08, the time in epoch seconds (4 bytes), chk.
     */
    public static String setTime(long timeMillis) {
        String frame = "AA0408" + String.format("%08X", (timeMillis / 1000) & 0xFFFFFFFFL);
        return frame + makeChecksum(frame);
    }

    private static boolean checkInnerFrame(String frame, int minLength) {
        if (frame == null || frame.length() < 6 || !frame.startsWith("AA")) {
            return false;
        }
        int length = Integer.parseInt(frame.substring(4, 6), 16);
        if (length < minLength || frame.length() < length * 2) {
            return false;
        }
        return isEffective(frame.substring(0, length * 2 - 2), frame.substring(length * 2 - 2, length * 2));
    }
}

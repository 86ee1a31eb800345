/*
 * Shared, read-only values for the BLE library: command codes sent to a lock, error codes returned
 * from it, wait times for commands, and a few fixed strings. All members are static final, so the
 * class holds no state and is only read through its fields. The command codes and error codes use
 * overlapping small integers, and some numbers repeat. For example, 0 is both GET_DEVICE_INFO and
 * GET_RECORD_TOTAL, 13 is both LOCK and GET_TOKEN, and 7 is both SET_LIGHT_BUZZER and an error
 * code. A bare int therefore only has meaning together with where it came from.
 */
package com.melravex.blelibrary.utils;

import com.melravex.blelibrary.BuildConfig;

import java.io.Serializable;

/**
 * Implementing Serializable adds nothing here, because there are only static fields and
 * serialization writes no static state.
 */
public class Constants implements Serializable {

    /**
     * The wait times come from generated BuildConfig fields, so each build configuration can set
     * its own values without changing this class.
     */
    public final static long CMD_WAITTING_TIME_TINY = BuildConfig.WAITTING_TIME_TINY;
    public final static long CMD_WAITTING_TIME_SHORT = BuildConfig.WAITTING_TIME_SHORT;
    /**
     * This wait has its own build field, separate from the tiny, short and long tiers, so it can
     * be tuned on its own.
     */
    public final static long CMD_WAITTING_TIME_BJS_UNLOCK = BuildConfig.CMD_WAITTING_TIME_BJS_UNLOCK;
    public final static long CMD_WAITTING_TIME_LONG = BuildConfig.WAITTING_TIME_LONG;

    /**
     * A fixed UID keeps the serialized form stable even if more constants are added later.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 正在开锁，不能执行其他命令
     */
    public final static int ERROR_CODE_CANNOT_PERFORM_AN_OPERATION_WHEN_IS_UNLOCKING = 7;
    /**
     * 正在取单数据，不能执行其他命令
     */
    public final static int ERROR_CODE_CANNOT_PERFORM_AN_OPERATION_WHEN_IS_GETTING_RECORD_LIST = 8;
    /**
     * 设置休眠模式
     */
    public final static int SET_SLEEP_MODE = 9;

    /**
     * 检查版本
     */
    public static final int CHECK_VERSION = 10;
    /**
     * 开门
     */
    public final static int UNLOCK = 1;
    /**
     * 无门锁开门
     */
    public static final int UNLOCK_2 = 16;
    /**
     * 关门
     */
    public static final int LOCK = 13;
    /**
     * 修改密码
     */
    public final static int MODIFY_PASSWORD = 17;
    /**
     * 设置时间
     */
    public final static int SET_TIME = 2;
    /**
     * 关闭获取密钥的命令
     */
    public final static int CLOSE_CMD_OF_GET_KEYS = 12;
    /**
     * 获取密钥数组
     */
    public static final int GET_KEY_ARRAY = 11;
    /**
     * 获取设备信息
     */
    public final static int GET_DEVICE_INFO = 0;
    /**
     * 获取交易记录缓存数量
     */
    public final static int GET_RECORD_TOTAL = 0;
    /**
     * 获取记录列表大小
     */
    public final static int GET_TRANSACTION_LIST_SIZE = 3;
    /**
     * 删除记录
     */
    public final static int DELETE_TRANSACTION_RECORD = 5;
    /**
     * 获取记录列表
     */
    public final static int GET_TRANSACTION_RECORD_LIST = 4;
    /**
     * 获取电池电量
     */
    public final static int GET_POWER = 15;
    /**
     * 设置灯光和蜂鸣器
     */
    public final static int SET_LIGHT_BUZZER = 7;
    /**
     * 设置g-sensor
     */
    public final static int SET_G_SENSOR = 6;
    /**
     * 工厂测试
     */
    public final static int FACTORY_TEST = 8;

    /**
     * 获取令牌
     */
    public final static int GET_TOKEN = 13;
    /**
     * 获取状态
     */
    public final static int GET_LOCK_STATUS = 14;

    /**
     * 获取IP和端口号
     */
    public static final int GET_IP = 19;
    /**
     * 修改AES加密秘钥
     */
    public static final int MODIFY_AES = 18;
    /**
     * 修改IP和端口号
     */
    public static final int MODIFY_IP = 20;
    /**
     * 把gps数据上传到服务器
     */
    public final static int POST_GPS_TO_SERVER = 21;
    /**
     * 复位马达
     */
    public static final int RESET_MOTOR = 22;

    // 错误码
    /**
     * 应用数据错误.
     */
    public final static int ERROR_CODE_APP_DATA_ERROR = 1;
    /**
     * 设备数据错误.
     */
    public final static int ERROR_CODE_DEVICE_DATA_ERROR = 2;
    /**
     * 开锁总数据错误.
     */
    public final static int ERROR_CODE_UNLOCK_TOTAL_DATA_ERROR = 3;
    /**
     * 开锁子数据失败.
     */
    public final static int ERROR_CODE_UNLOCK_SUB_DATA_FAILED = 4;
    /**
     * 设置蜂鸣器失败.
     */
    public final static int ERROR_CODE_SET_BUZZER_FAILED = 6;
    /**
     * 发送指令时，响应状态错误.
     */
    public final static int ERROR_CODE_RESPONSE_ERROR = 10;
    /**
     * 开锁参数非法
     */
    public static final int ERROR_CODE_UNLOCK_PARAMETER_ILLEGAL = 9;
    /**
     * 操作超时.
     */
    public static final int ERROR_CODE_OVER_TIME = 202;
    /**
     * 0xFE and 0xFF are 254 and 255, the top values of an unsigned byte, well away from the 1–10
     * and 202 error codes above.
     */
    public final static int ERROR_CODE_UNLOCK_STATUS_ERROR = 0xFE;
    public final static int ERROR_CODE_UNLOCK_STATUS_IS_OPEN = 0xFF;

    public static final String BJS_DEVICE_PREFIX = "0102";
    /**
     * The trailing space is part of the value, so trimming it would change any string built from
     * or compared with it.
     */
    public static final String DEVHEARDNAME = "NZ ";

    /**
     * 蓝牙数据广播的键
     */
    public static final String BROATCAST_KEY_BLE_DATA = "BROATCAST_KEY_BLE_DATA";
}

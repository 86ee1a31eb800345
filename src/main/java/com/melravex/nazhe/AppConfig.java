/*
 * Holds app-wide switches, a retry count and a scale factor as public static final boxed
 * constants, each set once when the class loads.
 */
package com.melravex.nazhe;

/**
 * 其他常量配置
 */
public final class AppConfig {

    public static final Boolean DEBUG_ENABLED = false;//调试开关
    public static final Boolean LOG_ENABLED = false;//日志开关

    public static final Boolean CRASH_REPORT_ENABLED = false;//自动上报异常
    public static final Boolean ANALYTICS_ENABLED = true;//统计访问


    public static final Integer MAX_RETRY_COUNT = 13;//重试次数


    public static final Float SCALE_RATIO = 0.5f;
    public static final Boolean OFFLINE_MODE = false;
}

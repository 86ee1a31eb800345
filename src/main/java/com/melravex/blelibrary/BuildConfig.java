package com.melravex.blelibrary;

/**
 * Build settings of the BLE library (Gradle generates this class for the library module; the Maven
 * build keeps it as source). Wait times are in milliseconds.
 */
public final class BuildConfig {
    /** Reply wait for the short v2 queries: token, lock status, power. */
    public static final long WAITTING_TIME_TINY = 3000L;
    /** Reply wait for most single-frame commands. */
    public static final long WAITTING_TIME_SHORT = 5000L;
    /** Reply wait for the v2 unlock, which waits for the motor. */
    public static final long CMD_WAITTING_TIME_BJS_UNLOCK = 10000L;
    /** Reply wait for the three-part v1 lock and unlock. */
    public static final long WAITTING_TIME_LONG = 10000L;
    /** Least wait for one transaction record of the v1 record list. */
    public static final long WAITTING_TIME_GET_SINGLE_TRADE_RECORD = 2000L;

    /** Sends the command trace to the custom handler for the SD card log. */
    public static final boolean BLUETOOTH_SD_CARD_LOG_FILE = false;
    /** Sets the lock clock twice more after each set-time reply (test firmware). */
    public static final boolean BLUETOOTH_CUSTOM_DEBUG = false;
    /** Reports the lock-command timing through ActionCallback.onLog. */
    public static final boolean BLE_TOAST_SWITCH = false;

    private BuildConfig() {
    }
}

/*
 * Static helpers shared by the app's screens and lock-pairing flow. They format MAC and Bluetooth
 * ids, generate random keys and unlock passwords as hex text or bytes, read the server IP and port
 * from the login cache and turn them into bytes, check login state and user type, build device
 * identity JSON, and switch Bluetooth on or off. Byte values are first built as hex text of fixed
 * length and then converted through ByteUtil.hexStr2Bytes: 32 characters for the key, 12 for the
 * password, and at least 4 for the port. Many methods catch and print their own exceptions and
 * return a fallback instead of throwing. Background work goes to two small threads: LogPrintThread
 * for log file writes, and TokenRequestThread, which fetchToken starts after beginning a scan.
 */
package com.melravex.nazhe.tools;

import com.melravex.nazhe.util.Logger;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravex.blelibrary.controller.NazheBLEController;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.communal.library.util.DrawableUtil;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.callback.StateListener;
import com.melravex.nazhe.enums.UserType;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;
import com.melravex.nazhe.R;

public class AppUtil {

    public static void loadImage(Context context, String url, ImageView iv_head, int defhead) {
        // A null url is concatenated into the literal text "null" rather than passed on as null.
        DrawableUtil.displayImage(context, "" + url, R.mipmap.icon_default_head, R.mipmap.icon_default_head, defhead, iv_head);
    }

    /**
     * mac的格式转换成大写，每两个一组，中间用:间隔
     */
    public static String formatMacAddress(String sourceMac) {
        String result = "";
        // Only a 12-character input is formatted; null, empty or any other length returns "".
        // Example: "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6".
        if (!TextUtils.isEmpty(sourceMac) && sourceMac.length() == 12) {
            String upperNewMac = sourceMac.toUpperCase();
            for (int i = 0; i < 6; i++) {
                result += upperNewMac.substring(i * 2, i * 2 + 2);
                if (i != 5) {
                    result += ":";
                }
            }
        }
        return result;
    }

    /**
     * 蓝牙id的显示格式: 大写, 每两个一组, 中间用:间隔
     */
    public static String toDisplayId(String bleId) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(bleId)) {
            String upper = bleId.toUpperCase();
            // Unlike formatMacAddress, any length is accepted; an odd length leaves a final single
            // character, e.g. "abc" gives "AB:C", and null or empty gives "".
            for (int i = 0; i < upper.length(); i += 2) {
                if (i > 0) {
                    result.append(":");
                }
                result.append(upper, i, Math.min(i + 2, upper.length()));
            }
        }
        return result.toString();
    }

    /**
     * 二代锁骑行中是否显示扫码按钮: only for factory accounts (test rides)
     */
    public static boolean canShowStartButton() {
        // Any non-zero user type passes, so every type other than 0 can see the button, not only
        // the factory ones.
        return CustomApplication.getInstance().getLoginResponse() != null
                && CustomApplication.getInstance().getLoginResponse().getUserType() != 0;
    }

    /**
     * 开通一个子线程去打印日志
     */
    public static void printLog(String msg) {
        try {
            Logger.log("Tools", "准备打印日志");
            // Each call writes on a new thread so the caller does not wait on file output;
            // messages from quick successive calls are not guaranteed to be written in call order.
            LogPrintThread thread = new LogPrintThread(msg);
            thread.start();
        } catch (Exception e) {
            Logger.log("Tools", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 随机生成32位十六进制密钥,返回字节数组形式
     */
    public static byte[] randomHexKeyBytes() {
        String hexKeyStr = randomHexKey();
        return ByteUtil.hexStr2Bytes(hexKeyStr);
    }

    /**
     * 随机生成开锁密码,返回字节数组形式
     */
    public static byte[] randomPasswordBytes() {
        // Each digit is already its two-character ASCII hex code, so the six digits reach
        // hexStr2Bytes as a 12-character hex string.
        String passwordString = randomPassword();
        return ByteUtil.hexStr2Bytes(passwordString);
    }

    /**
     * 获取ip地址,返回字节数组形式
     */
    public static byte[] getIpBytes() {
        String ipHex = null;
        try {
            // The IP is expected as decimal numbers cached under LOCK_V2_IP; a missing entry
            // yields "", whose split gives one empty piece that fails parseInt and ends in the
            // fallback return.
            String ip = LoginCacheStore.getInstance(CustomApplication.getInstance()).getString("LOCK_V2_IP", "");
            String[] ipArray = ip.split("[.,]");
            int[] array = new int[ipArray.length];
            for (int i = 0; i < ipArray.length; i++) {
                array[i] = Integer.parseInt(ipArray[i]);
            }
            // The hex conversion itself is done by ByteUtil.intArrayToHexString; the "" prefix
            // only turns a null result into the text "null".
            ipHex = "" + ByteUtil.intArrayToHexString(array);
            Logger.log("Tools", "ipHex:" + ipHex);
            return ByteUtil.hexStr2Bytes(ipHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any parse or conversion failure above.
        return ByteUtil.hexStr2Bytes("");
    }

    /**
     * 获取端口,返回字节数组形式
     */
    public static byte[] getPortBytes() {
        String port = null;
        try {
            // The cached port is decimal text, with 16568 used when nothing is saved.
            String portStr = LoginCacheStore.getInstance(CustomApplication.getInstance()).getString("LOCK_V2_PORT", "16568");
            // parseInt throws on non-numeric text, which leads to the fallback return below.
            String portHex = Integer.toHexString(Integer.parseInt(portStr)).toUpperCase();
            int length = portHex.length();
            StringBuilder sb = new StringBuilder();
            // 左侧补0到4位
            for (int i = 0; i < 4 - length; i++) {
                sb.append("0");
            }
            port = sb.append(portHex).toString().toUpperCase();
            Logger.log("Tools", "port:" + port);
            return ByteUtil.hexStr2Bytes(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ByteUtil.hexStr2Bytes("");
    }

    /**
     * 将十六进制字符串每两位转换成十进制的数字,以逗号分隔
     */
    public static String hexToDecimalList(String hexStr) {
        String ipNumStr = "";
        try {
            StringBuilder builder = new StringBuilder();
            // Reads two characters per step, e.g. "C0A8" gives "192,168"; an odd-length or null
            // input throws, is caught, and the method returns "" instead of a partial list.
            for (int i = 0; i < hexStr.length(); i = i + 2) {
                String str = hexStr.substring(i, i + 2);
                //作用：将十六进制的字符转成十进制的数字，然后，添加进去
                int one = Integer.parseInt(str, 16);
                builder.append(one);
                // The comma is skipped only after the pair starting at length minus 2, which is
                // the last pair of an even-length string.
                if (i != hexStr.length() - 2) {
                    builder.append(",");
                }
            }
            ipNumStr = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipNumStr;
    }

    /**
     * 将十六进制的端口号转换成十进制
     */
    public static String hexToDecimalPort(String hexPortStr) {
        // 16568 is returned when parsing fails, e.g. for null or non-hex input; "0050" yields
        // "80".
        String decimalPortStr = "16568";
        try {
            decimalPortStr = "" + Integer.parseInt(hexPortStr, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimalPortStr;
    }

    /**
     * 随机生成32位十六进制密钥,每一个字符为0-9或A-F中的某一种
     */
    public static String randomHexKey() {
        String result = "";
        try {
            StringBuilder sb = new StringBuilder();
            char[] data = "0123456789ABCDEF".toCharArray();
            // SecureRandom picks each of the 32 characters independently from the 16 symbols, so
            // the key always has exactly 32 characters.
            Random RG = new SecureRandom();
            for (int i = 0; i < 32; i++) {
                sb.append(data[RG.nextInt(data.length)]);
            }
            result = sb.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 随机生成开锁密码（6位数字,0-9用ASCII码表示,转换成16进制后分别为:30,31,32,33,34,35,36,37,38,39）
     */
    public static String randomPassword() {
        String result = "";
        try {
            String[] array = {"30", "31", "32", "33", "34", "35", "36", "37", "38", "39",};
            StringBuilder sb = new StringBuilder();
            Random RG = new SecureRandom();
            for (int i = 0; i < 6; i++) {
                // Six picks of two-character codes give a 12-character string, e.g. the digits 1
                // to 6 give "313233343536".
                sb.append(array[RG.nextInt(array.length)]);
            }
            result = sb.toString().toUpperCase();
            Logger.log("Tools", "随机开锁密码");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 给TextView填充字符串，如果为空，则填充空字符串
     */
    public static void setTextOrEmpty(TextView tv, String text) {
        if (tv != null) {
            // A null TextView is ignored; null or empty text clears the view.
            tv.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    /**
     * 打开蓝牙
     */
    public static void enableBluetooth() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
            // is caught and printed, so the call then does nothing.
            BluetoothAdapter.getDefaultAdapter().enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭蓝牙
     */
    public static void disableBluetooth() {
        try {
            // Same null-adapter handling as enableBluetooth.
            BluetoothAdapter.getDefaultAdapter().disable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断用户是否已登录
    public static boolean isUserLoggedIn() {
        // Logged in means only that CustomApplication holds a login response.
        return CustomApplication.getInstance().getLoginResponse() != null;
    }

    /**
     * 工厂用户打开SD卡日志,返回用户类型是否有效
     */
    public static boolean enableSdLogForFactoryUser() {
        boolean enable = false;
        int userType = 0;
        // The flag is cleared first so that a previous factory login does not leave SD logging on
        // for the current user.
        FileUtils.LOG_SD = false;
        try {
            userType = CustomApplication.getInstance().getLoginResponse() == null ? 0 : CustomApplication.getInstance().getLoginResponse().getUserType();
            // Both factory types switch SD logging on; all other user types leave it off.
            if (UserType.FACTORY_I.getValue() == userType) {
                FileUtils.LOG_SD = true;
            } else if (UserType.FACTORY_II.getValue() == userType) {
                FileUtils.LOG_SD = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // True for any non-zero user type, not only the factory ones; computing it in finally
            // means an exception still yields a value from whatever userType held.
            enable = userType != 0;
        }
        return enable;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        // From API 23 on, permissions are granted at runtime, so the grant is checked through
        // Context.checkSelfPermission, looked up by reflection; any reflection failure leaves the
        // result false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // 通过反射调用checkSelfPermission
                Class<?> contextCompat = Class.forName("android.content.Context");
                Method checkSelfPermission = contextCompat.getMethod("checkSelfPermission", String.class);
                int PERMISSION_GRANTED = (Integer) checkSelfPermission.invoke(context, permission);
                result = (PERMISSION_GRANTED == PackageManager.PERMISSION_GRANTED);
            } catch (Exception e) {
            }
        } else {
            // Before API 23, permissions are granted at install time, so
            // PackageManager.checkPermission against the app's own package is enough.
            result = (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfoJson(Context context) {
        String deviceInfoJson = null;
        JSONObject obj = null;
        String mac = null;
        String deviceId = null;
        try {
            obj = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony device id is read only when READ_PHONE_STATE is granted; otherwise
            // deviceId stays null and the fallbacks below apply.
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                deviceId = tm.getDeviceId();
            }
            FileReader fr = null;
            try {
                // The MAC is the first line of the wlan0 sysfs address file; eth0 is tried only if
                // the wlan0 file is missing.
                fr = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                try {
                    fr = new FileReader("/sys/class/net/eth0/address");
                } catch (FileNotFoundException e2) {
                    // Neither file can be read: the Android id below stands in for the MAC.
                }
            }
            if (fr != null) {
                BufferedReader brT = null;
                try {
                    brT = new BufferedReader(fr, 1024);
                    mac = brT.readLine();
                } catch (IOException e) {
                    // do nothing
                } finally {
                    if (fr != null) {
                        try {
                            fr.close();
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                    }
                    if (brT != null) {
                        try {
                            brT.close();
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                    }
                }
            }
            obj.put("mac", mac);
            // The fallback order for device_id is the telephony id, then the MAC, then
            // Settings.Secure.ANDROID_ID.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = mac;
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
            obj.put("device_id", deviceId);
            deviceInfoJson = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if anything while building the JSON threw.
        return deviceInfoJson;
    }

    /**
     * 获取token
     */
    public static void fetchToken(NazheBLEController controller, final String mMacAddress, final StateListener callback) {
        // A missing argument makes the call a silent no-op: no scan starts and the callback is
        // never invoked.
        if (controller == null || TextUtils.isEmpty(mMacAddress) || callback == null) {
            return;
        }
        // Scanning starts before the polling thread so that findTargetDevice has scan results to
        // check; the thread stops the scan once connected.
        controller.startScan();
        TokenRequestThread thread = new TokenRequestThread(controller, callback, mMacAddress);
        thread.start();
    }

}

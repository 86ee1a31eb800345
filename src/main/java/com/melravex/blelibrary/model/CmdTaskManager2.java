/*
 * Builds AES-encrypted command packets for a BLE lock, writes them through a DeviceBleManager, and
 * turns the device's encrypted replies into ActionCallback2 success or failure calls on the main
 * thread. Each command method builds a hex plaintext from a header, its arguments and zero
 * padding. It encrypts that with the current key, arms a reply timeout in mNormalCmdResultMap,
 * then writes the ciphertext. Replies come in through readData and are decrypted in decode, which
 * routes each by its first two plaintext bytes to a decoder method. That decoder overwrites the
 * command's status, so the pending timeout check finds a settled status and reports nothing.
 * getInstance hands out one shared instance until clear() drops it, and getToken sets the key that
 * later commands and replies use.
 */
package com.melravex.blelibrary.model;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.melravex.blelibrary.BuildConfig;
import com.melravex.blelibrary.ble.ConnectionListener;
import com.melravex.blelibrary.ble.DeviceBleManager;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;
import com.melravex.blelibrary.enums.CmdType;
import com.melravex.blelibrary.enums.LockStatusType;
import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.utils.AESUtil;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.blelibrary.utils.LOGUtil;
import com.melravex.blelibrary.utils.StringUtil;

import java.util.HashMap;

/**
 * 蓝牙命令发送任务管理
 * 负责组装命令，管理命令执行，将执行的响应结果通知上层
 * CmdTaskManager2
 */
public class CmdTaskManager2 implements ConnectionListener {

    /**
     * Log tag used by almost every log call in this class; the per-command entry lines log under
     * "CMD" instead.
     */
    public String Tag = DeviceBleManager.class.getSimpleName();
    /**
     * 缓冲时间
     */
    private static final long BUFFER_TIME = 3 * 1000;
    /**
     * 子包接收超时等待时间
     */
    private static final long RECORD_SUBPACKAGE_MIN_WATTING_TIME = BuildConfig.WAITTING_TIME_GET_SINGLE_TRADE_RECORD;
    /**
     * Message.what value for the delayed reply checks. handleMessage acts only on this value and
     * reads the command id from arg1.
     */
    public static final int NORMAL_CMD = 3;

    /**
     * Latest status for each command id. postNormalCmdResultCheckTimer sets OVERTIME_FAILED before
     * a send, and the decoders or the send-error paths replace it with SUCCESS or
     * RESPONSED_FAILED. There is one slot per id, so when a command is sent twice, a timer left
     * over from the first send reads the status of the second.
     */
    HashMap<Integer, CmdStatusType> mNormalCmdResultMap = new HashMap<>();
    /**
     * One shared error object, type 202, passed to every timeout failure callback, so receivers
     * get the same instance each time.
     */
    ErrorInfo mOverTimeError = new ErrorInfo(202, "读取超时");

    /**
     * Bound to the main looper, so every timeout check and every result posted through this
     * handler runs on the main thread, whatever thread the call or reply came from.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case NORMAL_CMD:
                    LOGUtil.e(Tag, "定时任务到来NORMAL_CMD");
                    final int cmdType = msg.arg1;
                    // Reads the status as it stands when the delay ends. If a reply was decoded in
                    // the meantime, the status is SUCCESS or RESPONSED_FAILED and nothing is
                    // reported.
                    CmdStatusType res = mNormalCmdResultMap.get(cmdType);
                    LOGUtil.e(Tag, "定时任务到来NORMAL_CMD,cmdType:" + cmdType + ",res:" + res);
                    //读取超时，需要通知上层
                    if (res != null && res == CmdStatusType.OVERTIME_FAILED) {
                        // The failure call is posted again instead of made directly, so it runs
                        // after any results already queued on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mActionCallback2 != null) {
                                    // Maps ids 13 to 22 to their failure callbacks, and an id
                                    // outside that range gets no report. The timer stores and
                                    // sends CmdType.getCmdId, while the decoders write literal
                                    // ids, so the two must agree for a reply to cancel the
                                    // timeout.
                                    switch (cmdType) {
                                        case 13:
                                            mActionCallback2.getTokenOnFailed(mOverTimeError);
                                            break;
                                        case 14:
                                            mActionCallback2.getLockStatusOnFailed(mOverTimeError);
                                            break;
                                        case 15:
                                            mActionCallback2.getPowerOnFailed(mOverTimeError);
                                            break;
                                        case 16:
                                            mActionCallback2.unlock2OnFailed(mOverTimeError);
                                            break;
                                        case 17:
                                            mActionCallback2.modifyPasswordOnFailed(mOverTimeError);
                                            break;
                                        case 18:
                                            mActionCallback2.modifyAESOnFailed(mOverTimeError);
                                            break;
                                        case 19:
                                            mActionCallback2.getIpOnFailed(mOverTimeError);
                                            break;
                                        case 20:
                                            mActionCallback2.modifyIpOnFailed(mOverTimeError);
                                            break;
                                        case 21:
                                            mActionCallback2.postGpsOnFailed(mOverTimeError);
                                            break;
                                        case 22:
                                            mActionCallback2.resetMotorOnFailed(mOverTimeError);
                                            break;
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Arms the reply timeout for one command. It marks the id OVERTIME_FAILED, then schedules a
     * NORMAL_CMD message carrying the id, delayed by the command's getLimitMaxWattingTime. Callers
     * run it before write, so a fast reply's status cannot be overwritten by this reset. If no
     * matching reply is decoded before the delay ends, the command's failure callback receives
     * mOverTimeError.
     */
    private void postNormalCmdResultCheckTimer(CmdType type) {
        mNormalCmdResultMap.put(type.getCmdId(), CmdStatusType.OVERTIME_FAILED);
        //定时检测是否收到消息
        Message msg = mHandler.obtainMessage();
        msg.what = NORMAL_CMD;
        msg.arg1 = type.getCmdId();
        mHandler.sendMessageDelayed(msg, type.getLimitMaxWattingTime());
    }


    /**
     * Receives every result. Each delivery checks it for null, and when it is null the result is
     * dropped.
     */
    ActionCallback2 mActionCallback2;
    /**
     * Shared instance built by getInstance and set back to null by clear().
     */
    private static CmdTaskManager2 ourInstance;
    private DeviceBleManager mDeviceBleManager;
    private Application context;
    /**
     * AES key used both to encrypt commands and to decrypt replies. setKey and getToken replace
     * it.
     */
    private byte[] key;

    /**
     * Creates the BLE manager and registers this object as its connection listener, so connected,
     * disconnected and readData arrive here. The callback is also handed to the BLE manager
     * directly.
     */
    private CmdTaskManager2(Application context, ActionCallback2 callback, byte[] key) {
        this.context = context;
        this.mActionCallback2 = callback;
        this.key = key;
        this.mDeviceBleManager = new DeviceBleManager(context);
        mDeviceBleManager.setListener(this);
        mDeviceBleManager.setCallback(this.mActionCallback2);
    }

    public DeviceBleManager getmDeviceBleManager2() {
        return mDeviceBleManager;
    }

    /**
     * Returns null once clear() has dropped the BLE manager.
     */
    public BluetoothDevice getBluetoothDevice() {
        if (mDeviceBleManager == null) {
            return null;
        } else
            return mDeviceBleManager.getDevice();
    }

    public Handler getmCustomHandler() {
        return mCustomHandler;
    }

    public void setmCustomHandler(Handler mCustomHandler) {
        this.mCustomHandler = mCustomHandler;
    }

    private Handler mCustomHandler;


    /**
     * Only the first call uses context and key to build the instance; later calls ignore both and
     * only swap in the new callback, which setmActionCallback2 also passes on to the BLE manager.
     * After clear(), the next call builds a fresh instance.
     */
    public static CmdTaskManager2 getInstance(Application context, ActionCallback2 callback, byte[] key) {
        if (ourInstance == null) {
            ourInstance = new CmdTaskManager2(context, callback, key);
        }
        ourInstance.mActionCallback2 = callback;
        ourInstance.setmActionCallback2(callback);
        return ourInstance;
    }

    /**
     * 设置密钥
     *
     * @param key
     */
    public void setKey(byte[] key) {
        // Applies to commands encrypted and replies decrypted from now on. A second half already
        // encrypted and waiting in modifyPassword or modifyAES keeps the old key.
        this.key = key;
    }


    /**
     * 蓝牙开始扫描
     */
    public synchronized void startScan() {
        // Once clear() has dropped the BLE manager, this and the other lifecycle methods below do
        // nothing.
        if (mDeviceBleManager != null)
            mDeviceBleManager.startPolling();
    }

    /**
     * 蓝牙停止扫描
     */
    public synchronized void stopScan() {
        if (mDeviceBleManager != null)
            mDeviceBleManager.stopPolling();
    }


    /**
     * 断开连接
     */
    public synchronized void cutOffDevice() {
        if (mDeviceBleManager != null)
            mDeviceBleManager.disconnect();
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    public synchronized void startOperation(String mac) {
        // An empty address or a missing manager makes this a silent no-op, with no callback.
        if (StringUtil.isEmpty(mac) || mDeviceBleManager == null)
            return;
        mDeviceBleManager.connect(mac);
    }


    /**
     * 重置蓝牙操作
     */
    public synchronized void stopOperation() {
        if (mDeviceBleManager != null)
            mDeviceBleManager.reset();
    }

    /**
     * 结束蓝牙操作
     */
    public synchronized void exit() {
        // Passes shutdown to the BLE manager only. Unlike clear(), it leaves pending timers, the
        // manager reference and the singleton in place.
        if (mDeviceBleManager != null)
            mDeviceBleManager.shutdown();
    }

    /**
     * 电量获取
     *
     * @param ProtocolVersionShort 协议版本号
     */
    public void getPower(byte[] ProtocolVersionShort) {
        // The plaintext is the 4-byte command header, the protocol version bytes, then 8 zero
        // bytes. A 4-byte version, for example, gives 4+4+8 = 16 bytes, one AES block. Nothing
        // checks the version length, so the caller sets the packet size.
        LOGUtil.e("CMD", "getPower,this对象:" + this);
        FileUtils.printLogToSDCard("CmdTaskManager2,getPower,this对象:" + this);
        try {
            StringBuffer mGetPowerCommandBuffer = new StringBuffer();
            //获取电量命令字
            mGetPowerCommandBuffer.append("02010101");
            //协议版本号
            mGetPowerCommandBuffer.append(ByteUtil.byteToHexString(ProtocolVersionShort));
            //剩余字段00填充
            for (int i = 0; i < 8; i++) {
                mGetPowerCommandBuffer.append("00");
            }
            LOGUtil.e(Tag, "获取电量明文:" + mGetPowerCommandBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            // The hex is uppercased before hexStr2Bytes and again after encryption, so the string
            // written to the device is uppercase. Any exception from building or encrypting skips
            // both the timer and the write and lands in the catch block.
            byte[] mGetPowerCommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(mGetPowerCommandBuffer.toString().toUpperCase()), key);
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            String resultData = ByteUtil.byteToHexString(mGetPowerCommand).toUpperCase();
            LOGUtil.e(Tag, "获取电量密文:" + resultData);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.GET_POWER);
            // If the BLE manager has been cleared, write drops the packet without error, and the
            // armed timer later reports a timeout.
            write(resultData);
        } catch (Exception e) {
            // The failure goes out on the main thread with type -1 and the exception message. The
            // status is written inside the posted runnable, and only when a callback is
            // registered.
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 15 is the slot the power decoder also writes. The timeout handler
                        // maps the same id to getPowerOnFailed.
                        mNormalCmdResultMap.put(15, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.getPowerOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 电机复位
     *
     * @param ProtocolVersionShort 协议版本号
     */
    public void resetMotor(byte[] ProtocolVersionShort) {
        // Same layout as getPower with its own header: 4 header bytes, the version bytes and 8
        // zero bytes. The timeout is under RESET_MOTOR, and decodeResetMotor settles the reply.
        LOGUtil.e("CMD", "resetMotor,this对象:" + this);
        FileUtils.printLogToSDCard("CmdTaskManager2,getPower,this对象:" + this);
        try {
            StringBuffer mGetPowerCommandBuffer = new StringBuffer();
            //命令字
            mGetPowerCommandBuffer.append("050C0101");
            //协议版本号
            mGetPowerCommandBuffer.append(ByteUtil.byteToHexString(ProtocolVersionShort));
            //剩余字段00填充
            for (int i = 0; i < 8; i++) {
                mGetPowerCommandBuffer.append("00");
            }
            LOGUtil.e(Tag, "电机复位明文:" + mGetPowerCommandBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] mGetPowerCommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(mGetPowerCommandBuffer.toString().toUpperCase()), key);
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            String resultData = ByteUtil.byteToHexString(mGetPowerCommand).toUpperCase();
            LOGUtil.e(Tag, "电机复位密文:" + resultData);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.RESET_MOTOR);
            write(resultData);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 22 matches the slot decodeResetMotor writes and the timeout
                        // handler's resetMotorOnFailed case.
                        mNormalCmdResultMap.put(22, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.resetMotorOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 获取锁的开闭状态
     *
     * @param ProtocolVersionShort 协议版本号
     */
    public void getLockStatus(byte[] ProtocolVersionShort) {
        // Same packet layout as getPower. Its reply is routed by decode to decodeLockStatus, which
        // marks key 14 successful before posting the result.
        LOGUtil.e("CMD", "getLockStatus,this对象:" + this);
        FileUtils.printLogToSDCard("CmdTaskManager2,getLockStatus,this对象:" + this);
        try {
            StringBuffer lockStatusBuffer = new StringBuffer();
            //命令字
            lockStatusBuffer.append("050E0101");
            //协议版本号
            lockStatusBuffer.append(ByteUtil.byteToHexString(ProtocolVersionShort));
            //剩余字段00填充
            for (int i = 0; i < 8; i++) {
                lockStatusBuffer.append("00");
            }
            LOGUtil.e(Tag, "获取锁的状态,明文:" + lockStatusBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] mLockStatusCommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(lockStatusBuffer.toString().toUpperCase()), key);
            String lockStatusResult = ByteUtil.byteToHexString(mLockStatusCommand).toUpperCase();
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            LOGUtil.e(Tag, "获取锁的状态,密文:" + lockStatusResult);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.GET_LOCK_STATUS);
            write(lockStatusResult);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 14 matches the slot decodeLockStatus writes.
                        mNormalCmdResultMap.put(14, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.getLockStatusOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * 获取IP
     *
     * @param ProtocolVersionShort 协议版本号
     */
    public void getIp(byte[] ProtocolVersionShort) {
        // Packet layout matches getPower, but this method writes no SD-card log line. The whole
        // decrypted reply is handed over by decodeIP.
        LOGUtil.e("CMD", "getIp,this对象:" + this);
        try {
            StringBuffer getIpBuffer = new StringBuffer();
            //命令字
            getIpBuffer.append("08070101");
            //协议版本号
            getIpBuffer.append(ByteUtil.byteToHexString(ProtocolVersionShort));
            //剩余字段00填充
            for (int i = 0; i < 8; i++) {
                getIpBuffer.append("00");
            }
            LOGUtil.e(Tag, "getIp,明文:" + getIpBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] mLockStatusCommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(getIpBuffer.toString().toUpperCase()), key);
            String getIPResult = ByteUtil.byteToHexString(mLockStatusCommand).toUpperCase();
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            LOGUtil.e(Tag, "getIp,密文:" + getIPResult);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.GET_IP);
            write(getIPResult);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 19 is also written by decodeIP, which sets it only to SUCCESS.
                        mNormalCmdResultMap.put(19, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.getIpOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * 修改IP
     *
     * @param ip                   ip
     * @param port                 端口
     * @param ProtocolVersionShort 协议版本号
     */
    public void modifyIp(byte[] ip, byte[] port, byte[] ProtocolVersionShort) {
        // The plaintext is a 3-byte header, the ip bytes, the port bytes, the version bytes and
        // one zero byte. Nothing here checks the argument lengths, so the plaintext length is
        // their sum plus 4. For example, 4 ip, 2 port and 4 version bytes give 3+4+2+4+1 = 14
        // bytes, passed to AESUtil.encrypt as they are.
        LOGUtil.e("CMD", "modifyIp,this对象:" + this);
        try {
            StringBuffer modifyIpBuffer = new StringBuffer();
            //命令字
            modifyIpBuffer.append("080508");
            //ip
            modifyIpBuffer.append(ByteUtil.byteToHexString(ip));
            //port
            modifyIpBuffer.append(ByteUtil.byteToHexString(port));
            //协议版本号
            modifyIpBuffer.append(ByteUtil.byteToHexString(ProtocolVersionShort));
            //剩余字段00填充
            for (int i = 0; i < 1; i++) {
                modifyIpBuffer.append("00");
            }
            LOGUtil.e(Tag, "modifyIp,明文:" + modifyIpBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] modifyIPCmd = AESUtil.encrypt(ByteUtil.hexStr2Bytes(modifyIpBuffer.toString().toUpperCase()), key);
            String modifyIPResult = ByteUtil.byteToHexString(modifyIPCmd).toUpperCase();
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            LOGUtil.e(Tag, "modifyIp,密文:" + modifyIPResult);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.MODIFY_IP);
            write(modifyIPResult);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 20 matches the slot decodeModifyIp writes.
                        mNormalCmdResultMap.put(20, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.modifyIpOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 上传GPS到服务器
     *
     * @param bleRoutePortVersionBytes 协议版本号
     */
    public void postGps(byte[] bleRoutePortVersionBytes) {
        // The packet carries no position data, only the 4-byte header, the version bytes and 8
        // zero bytes. decodePostGps reports the device's one-byte status.
        LOGUtil.e("CMD", "postGps,this对象:" + this);
        try {
            StringBuffer postGpsBuffer = new StringBuffer();
            //命令字
            postGpsBuffer.append("08030101");
            //协议版本号
            postGpsBuffer.append(ByteUtil.byteToHexString(bleRoutePortVersionBytes));
            //剩余字段00填充
            for (int i = 0; i < 8; i++) {
                postGpsBuffer.append("00");
            }
            LOGUtil.e(Tag, "postGps,明文:" + postGpsBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] postGpsCmd = AESUtil.encrypt(ByteUtil.hexStr2Bytes(postGpsBuffer.toString().toUpperCase()), key);
            String postGpsCmdResult = ByteUtil.byteToHexString(postGpsCmd).toUpperCase();
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            LOGUtil.e(Tag, "postGps,密文:" + postGpsCmdResult);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.POST_GPS_TO_SERVER);
            write(postGpsCmdResult);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 21 matches the slot decodePostGps writes.
                        mNormalCmdResultMap.put(21, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.postGpsOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 开锁
     *
     * @param DynamicPwdShort       动态密码
     * @param HardwareWatchDogShort 硬件看门狗
     */
    public void unlockBJS(byte[] DynamicPwdShort, byte[] HardwareWatchDogShort) {
        // The plaintext is a 3-byte header, the dynamic password bytes, the watchdog bytes and 3
        // zero bytes. Unlike the other commands, no plaintext log line is written. The timeout is
        // under UNLOCK_2, and decodeUnlock settles it with key 16.
        LOGUtil.e("CMD", "unlockBJS,this对象:" + this);
        FileUtils.printLogToSDCard("CmdTaskManager2,unlockBJS,this对象:" + this);
        try {
            StringBuffer mUnlock2CommandBuffer = new StringBuffer();
            //命令字
            mUnlock2CommandBuffer.append("050106");
            //动态密码
            mUnlock2CommandBuffer.append(ByteUtil.byteToHexString(DynamicPwdShort));
            //硬件看门狗
            mUnlock2CommandBuffer.append(ByteUtil.byteToHexString(HardwareWatchDogShort));
            //剩余字段00填充
            for (int i = 0; i < 3; i++) {
                mUnlock2CommandBuffer.append("00");
            }
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] mUnlock2Command = AESUtil.encrypt(ByteUtil.hexStr2Bytes(mUnlock2CommandBuffer.toString().toUpperCase()), key);
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            String resultData = ByteUtil.byteToHexString(mUnlock2Command).toUpperCase();
            LOGUtil.e(Tag, "解锁,密文:" + resultData);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.UNLOCK_2);
            write(resultData);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        // Key 16 is shared with decodeUnlock.
                        mNormalCmdResultMap.put(16, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.unlock2OnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * 修改密码
     *
     * @param PasswordLowShort      密码第一段
     * @param PasswordHighShort     密码第二段
     * @param HardwareWatchDogShort 硬件看门狗
     */
    public void modifyPassword(byte[] PasswordLowShort, byte[] PasswordHighShort, byte[] HardwareWatchDogShort) {
        // Sends the password as two packets that share the watchdog bytes and differ only in
        // header and password half. Both are encrypted before anything is written, so an exception
        // in either one reaches the catch block with nothing sent.
        LOGUtil.e("CMD", "modifyPassword,this对象:" + this);
        try {

            //密码分两段，分两条指令发送
            byte[][] chunkBytesArray = new byte[][]{PasswordLowShort, PasswordHighShort};
            // Holds the two finished ciphertexts in send order. Index 0 pairs with the first
            // header and the low half.
            String resultKey2[] = new String[]{"", ""};
            //修改密码命令包头
            String modifyPasswordHeader[] = new String[]{"050306", "050406"};
            for (int i = 0; i < resultKey2.length; i++) {
                StringBuffer modifyPasswordCmdBuffer = new StringBuffer();
                //命令字
                modifyPasswordCmdBuffer.append(modifyPasswordHeader[i]);
                //密码部分
                modifyPasswordCmdBuffer.append(ByteUtil.byteToHexString(chunkBytesArray[i]));
                //硬件看门狗
                modifyPasswordCmdBuffer.append(ByteUtil.byteToHexString(HardwareWatchDogShort));
                //剩余字段00填充
                for (int j = 0; j < 3; j++) {
                    modifyPasswordCmdBuffer.append("00");
                }
                //加密
                byte[] modifyPasswordcommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(modifyPasswordCmdBuffer.toString().toUpperCase()), key);
                String command = ByteUtil.byteToHexString(modifyPasswordcommand).toUpperCase();
                resultKey2[i] = command;
            }
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.MODIFY_PASSWORD);
            LOGUtil.e(Tag, "修改开锁密码指令指令" + 0 + ",密文" + resultKey2[0]);
            write(resultKey2[0]);
            // The second half is written 500 ms later on the main thread. clear() or destry()
            // before then removes it, so only the first half goes out. This write runs outside the
            // try block, so an exception from it produces no failure callback.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LOGUtil.e(Tag, "修改开锁密码指令指令" + 1 + ",密文" + resultKey2[1]);
                    write(resultKey2[1]);
                }
            }, 500);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        mNormalCmdResultMap.put(17, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.modifyPasswordOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }


    }


    /**
     * 修改通讯密钥
     *
     * @param mAesBytes             新密钥
     * @param HardwareWatchDogShort 硬件看门狗
     */
    public void modifyAES(byte[] mAesBytes, byte[] HardwareWatchDogShort) {
        // This method leaves this.key unchanged: both packets are encrypted with the current key,
        // and later commands keep using it until setKey or getToken replaces it.
        LOGUtil.e("CMD", "modifyAES,this对象:" + this);
        try {
            String mAesString = ByteUtil.byteToHexString(mAesBytes);
            //密钥拆分为两段，分两条指令发送
            byte[][] chunkBytesArray = new byte[][]{ByteUtil.hexStr2Bytes(mAesString.substring(0, 16)), ByteUtil.hexStr2Bytes(mAesString.substring(16, 32))};

            //存储最后要发送的两条消息
            String resultKey2[] = new String[]{"", ""};
            //修改密钥命令包头
            String modifyAESHeader[] = new String[]{"070108", "070208"};
            //添加部分协议字段
            for (int i = 0; i < resultKey2.length; i++) {
                // Each plaintext is the 3-byte header, 8 key bytes, the watchdog bytes and one
                // zero byte. With a 4-byte watchdog, for example, that is 3+8+4+1 = 16 bytes.
                StringBuffer modifyAESCmdBuffer = new StringBuffer();
                //命令字
                modifyAESCmdBuffer.append(modifyAESHeader[i]);
                //密钥部分
                modifyAESCmdBuffer.append(ByteUtil.byteToHexString(chunkBytesArray[i]));
                //硬件看门狗
                modifyAESCmdBuffer.append(ByteUtil.byteToHexString(HardwareWatchDogShort));
                //剩余字段00填充
                for (int j = 0; j < 1; j++) {
                    modifyAESCmdBuffer.append("00");
                }
                //加密
                byte[] modifyPasswordcommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(modifyAESCmdBuffer.toString().toUpperCase()), key);
                String command = ByteUtil.byteToHexString(modifyPasswordcommand).toUpperCase();
                resultKey2[i] = command;

            }

            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.MODIFY_AES);
            LOGUtil.e(Tag, "修改AES指令" + 0 + ",密文" + resultKey2[0]);
            write(resultKey2[0]);
            // Same 500 ms spacing and main-thread second write as modifyPassword, and the same
            // single timer for both halves.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LOGUtil.e(Tag, "修改AES指令" + 1 + ",密文" + resultKey2[1]);
                    write(resultKey2[1]);
                }
            }, 500);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        mNormalCmdResultMap.put(18, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.modifyAESOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }

    }


    /**
     * 写入蓝牙
     **/
    public synchronized void write(String params) {
        // Synchronized with the other synchronized methods of this object, so a write cannot
        // interleave with connect, reset, disconnect or scanning calls made through them. With no
        // BLE manager, the packet is dropped.
        if (mDeviceBleManager != null) {
            mDeviceBleManager.write(params);
        }

    }

    /**
     * 解密
     */
    private void decode(String header, String params) {
        // Decrypts one reply and routes it by the first four hex characters of the plaintext.
        // Input shorter than 32 hex characters (16 bytes) is ignored with no callback, so the
        // command's timer reports a timeout. Any exception, such as a decryption failure or a
        // plaintext too short for a substring, is logged and swallowed, with the same effect.
        try {
            LOGUtil.e(Tag, "解密");
            if (TextUtils.isEmpty(params) || params.length() < 32) {
                return;
            } else {
                //解密
                byte[] decryptKeyCommand = AESUtil.decrypt(ByteUtil.hexStr2Bytes(params), key);
                long aesDecryptStartTime = System.currentTimeMillis();
                String decryptKeyResult = ByteUtil.byteToHexString(decryptKeyCommand);
                LOGUtil.e(Tag, "解密后:" + decryptKeyResult);
                LOGUtil.e(Tag, "解密耗时:" + (System.currentTimeMillis() - aesDecryptStartTime) + "毫秒");
                // The header is matched as an exact string, so byteToHexString must produce the
                // same letter case as labels such as 050F.
                String headerResult = decryptKeyResult.substring(0, 4);
                int mParseIndex = -1;
                //根据包头确定解析方式
                switch (headerResult) {
                    case "0602":
                        mParseIndex = 0;
                        break;
                    case "050F":
                        mParseIndex = 1;
                        break;
                    case "0202":
                        mParseIndex = 2;
                        break;
                    case "0502":
                        mParseIndex = 3;
                        break;
                    case "0508":
                        mParseIndex = 4;
                        break;
                    case "0505":
                        mParseIndex = 5;
                        break;
                    case "0703":
                        mParseIndex = 6;
                        break;
                    case "0808":
                        mParseIndex = 7;
                        break;
                    case "0806":
                        mParseIndex = 8;
                        break;
                    case "0804":
                        mParseIndex = 9;
                        break;
                    case "050D":
                        mParseIndex = 10;
                        break;
                    default:
                        mParseIndex = -1;
                }
                switch (mParseIndex) {
                    case 0:
                        //注册包响应
                        decodeTokenRespnse(decryptKeyResult.substring(6, 14), decryptKeyResult.substring(16, 20));
                        break;
                    case 1:
                        // Characters 6–8 are plaintext byte 3, the one-byte value that this and
                        // most of the following decoders read.
                        decodeLockStatus(decryptKeyResult.substring(6, 8));
                        break;
                    case 2:
                        decodePower(decryptKeyResult.substring(6, 8));
                        break;
                    case 3:
                        decodeUnlock(decryptKeyResult.substring(6, 8));
                        break;
                    case 4:
                        decodeOnLoked(decryptKeyResult.substring(6, 8));
                        break;
                    case 5:
                        decodeModifyPassword(decryptKeyResult.substring(6, 8));
                        break;
                    case 6:
                        decodeAES(decryptKeyResult.substring(6, 8));
                        break;
                    case 7:
                        // The IP reply is passed whole, header included, so getIpOnSuccess
                        // receives every decrypted byte.
                        decodeIP(decryptKeyResult);

                        break;
                    case 8:
                        decodeModifyIp(decryptKeyResult.substring(6, 8));
                        break;
                    case 9:
                        decodePostGps(decryptKeyResult.substring(6, 8));
                        break;
                    case 10:
                        decodeResetMotor(decryptKeyResult.substring(6, 8));
                        break;
                }
            }
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 修改ip结果
     *
     * @param substring
     */
    private void decodeModifyIp(final String substring) {
        // Status byte 00 means success; any other value, for example 01, becomes a type-10
        // failure. Key 20 is updated only when a callback is registered. With no callback, the
        // timer fires later but finds no callback to notify.
        LOGUtil.e(Tag, "修改ip结果:" + substring);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    // Two hex characters parse to 0–255. A non-hex value throws inside the posted
                    // runnable on the main thread, outside decode's catch.
                    int result = Integer.valueOf(substring, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(20, CmdStatusType.SUCCESS);
                        mActionCallback2.modifyIpOnSuccess();

                    } else {
                        mNormalCmdResultMap.put(20, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("修改ip失败!");
                        mActionCallback2.modifyIpOnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 上传gps到服务器
     *
     * @param substring
     */
    private void decodePostGps(final String substring) {
        // Same rule: 00 means success, anything else is a type-10 failure, recorded under key 21.
        LOGUtil.e(Tag, "上传gps结果:" + substring);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    int result = Integer.valueOf(substring, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(21, CmdStatusType.SUCCESS);
                        mActionCallback2.postGpsOnSuccess();

                    } else {
                        mNormalCmdResultMap.put(21, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("上传gps失败!");
                        mActionCallback2.postGpsOnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 电机复位结果
     *
     * @param substring
     */
    private void decodeResetMotor(final String substring) {
        // Same 00-means-success rule, recorded under key 22.
        LOGUtil.e(Tag, "ResetMotor结果:" + substring);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    int result = Integer.valueOf(substring, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(22, CmdStatusType.SUCCESS);
                        mActionCallback2.resetMotorOnSuccess();

                    } else {
                        mNormalCmdResultMap.put(22, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("电机复位失败!");
                        mActionCallback2.resetMotorOnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 获取ip结果
     *
     * @param substring
     */
    private void decodeIP(final String substring) {
        // Reports success for every reply routed here, because no status byte is checked. Key 19
        // is only ever set to SUCCESS by this path.
        LOGUtil.e(Tag, "获取ip结果:" + substring);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mNormalCmdResultMap.put(19, CmdStatusType.SUCCESS);
                    mActionCallback2.getIpOnSuccess(ByteUtil.hexStr2Bytes(substring));
                }
            }
        });

    }

    /**
     * 修改AES秘钥结果
     *
     * @param substring
     */
    private void decodeAES(final String substring) {
        // Key 18 holds the outcome. this.key is not changed here, even on success.
        LOGUtil.e(Tag, "修改AES秘钥结果:" + substring);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    int result = Integer.valueOf(substring, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(18, CmdStatusType.SUCCESS);
                        mActionCallback2.modifyAESOnSuccess();
                    } else {
                        mNormalCmdResultMap.put(18, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("修改秘钥失败!");
                        mActionCallback2.modifyAESOnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 修改密码结果
     *
     * @param value
     */
    private void decodeModifyPassword(final String value) {
        // Key 17 holds the outcome. Every reply with this header calls a callback, so if the
        // device answers both halves, the second answer overwrites the status and the callback
        // runs again.
        LOGUtil.e(Tag, "修改开锁密码结果:" + value);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    int result = Integer.valueOf(value, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(17, CmdStatusType.SUCCESS);
                        mActionCallback2.modifyPasswordOnSuccess();
                    } else {
                        mNormalCmdResultMap.put(17, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("改密码失败!");
                        mActionCallback2.modifyPasswordOnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 解码锁的主动上锁
     *
     * @param substring
     */
    private void decodeOnLoked(final String substring) {
        // No status entry is touched, so no timer depends on this reply. The byte value, 0–255,
        // goes to onLocked unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.onLocked(Integer.valueOf(substring, 16));
                }
            }
        });
    }

    /**
     * 解码开锁结果
     *
     * @param substring
     */
    private void decodeUnlock(final String substring) {
        // 00 records SUCCESS under key 16 and calls unlock2OnSuccess. Any other value records
        // RESPONSED_FAILED and sends a type-10 error.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    int result = Integer.valueOf(substring, 16);
                    if (result == 0) {
                        mNormalCmdResultMap.put(16, CmdStatusType.SUCCESS);
                        mActionCallback2.unlock2OnSuccess();
                    } else {
                        mNormalCmdResultMap.put(16, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("开锁失败!");
                        mActionCallback2.unlock2OnFailed(errorInfo);
                    }
                }
            }
        });

    }

    /**
     * 解码锁电量
     *
     * @param powerString
     */
    private void decodePower(final String powerString) {
        // Parsed before posting, so a non-hex value throws here and is swallowed by decode's
        // catch, which leaves the timer to report. Only 0–100 counts as a valid level: hex 64
        // gives 100 and succeeds, while hex 65 gives 101 and fails with type 10.
        final int power = Integer.valueOf(powerString, 16);
        LOGUtil.e(Tag, "电量:" + power);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    if (power >= 0 && power <= 100) {
                        // Unlike the other decoders, the callback runs before the status update,
                        // so if the callback throws, key 15 stays OVERTIME_FAILED and the timer
                        // also reports.
                        mActionCallback2.getPowerOnSuccess(power);
                        mNormalCmdResultMap.put(15, CmdStatusType.SUCCESS);
                    } else {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(10);
                        errorInfo.setMessage("错误的电量信息!");
                        mActionCallback2.getPowerOnFailed(errorInfo);
                        mNormalCmdResultMap.put(15, CmdStatusType.RESPONSED_FAILED);
                    }
                }
            }
        });
    }

    /**
     * 解码锁状态
     *
     * @param lockStatusString
     */
    private void decodeLockStatus(final String lockStatusString) {
        // Key 14 is set to SUCCESS on the thread that delivered readData, before posting and even
        // with no callback registered, so this reply always settles the timer. 00 maps to OPEN,
        // and every other value, for example 01, maps to CLOSE.
        LOGUtil.e(Tag, "锁状态:" + lockStatusString);
        mNormalCmdResultMap.put(14, CmdStatusType.SUCCESS);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.getLockStatusOnSuccess(Integer.valueOf(lockStatusString, 16) == 0 ? LockStatusType.OPEN : LockStatusType.CLOSE);
                }
            }
        });

    }

    /**
     * Like decodeLockStatus, this marks key 13 successful at once on the calling thread. Both hex
     * fields are turned back into bytes: 8 characters give 4 token bytes, and 4 characters give 2
     * version bytes.
     */
    private void decodeTokenRespnse(final String token, String strVersion) {
        mNormalCmdResultMap.put(13, CmdStatusType.SUCCESS);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.getTokenOnSuccess(ByteUtil.hexStr2Bytes(token), ByteUtil.hexStr2Bytes(strVersion));
                }
            }
        });

    }

    /**
     * Tears down in this order. First it removes every pending timeout and posted runnable from
     * mHandler, including a delayed second password or key half. Then it disconnects, stops
     * scanning and drops the BLE manager. Last it clears the singleton, so the next getInstance
     * builds a new object. Afterwards, this object's lifecycle methods do nothing and its writes
     * are dropped. Exceptions are printed and swallowed.
     */
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
        try {
            if (mDeviceBleManager != null) {
                mDeviceBleManager.disconnect();
                mDeviceBleManager.stopPolling();
                mDeviceBleManager = null;
            }
            ourInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取token
     *
     * @param key 密钥
     */
    public void getToken(byte[] key) {
        // The key argument is stored in this.key before anything else, so it stays even if
        // encryption then fails, and later commands and replies use it.
        LOGUtil.e("CMD", "getToken,this对象:" + this);
        FileUtils.printLogToSDCard("CmdTaskManager2,getToken,this对象:" + this);
        //拼接指令
        try {
            //先创建获取token的请求
            this.key = key;
            // The plaintext is the 4-byte header plus 12 zero bytes, exactly 16 bytes, with no
            // version or other arguments. decodeTokenRespnse settles the reply under key 13.
            StringBuffer mGetTokenCommandBuffer = new StringBuffer();
            //命令字
            mGetTokenCommandBuffer.append("06010101");
            //剩余字段00填充
            for (int i = 0; i < 12; i++) {
                mGetTokenCommandBuffer.append("00");
            }
            LOGUtil.e(Tag, "获取token指令,明文:" + mGetTokenCommandBuffer.toString().toUpperCase());
            //加密
            long aesStartTime = System.currentTimeMillis();
            byte[] mGetTokenCommand = AESUtil.encrypt(ByteUtil.hexStr2Bytes(mGetTokenCommandBuffer.toString().toUpperCase()), key);
            LOGUtil.e(Tag, "加密耗时:" + (System.currentTimeMillis() - aesStartTime) + "毫秒");
            String resultData = ByteUtil.byteToHexString(mGetTokenCommand).toUpperCase();
            LOGUtil.e(Tag, "获取token指令,密文:" + resultData);
            //定时检测是否收到消息
            postNormalCmdResultCheckTimer(CmdType.GET_TOKEN);
            write(resultData);
        } catch (Exception e) {
            LOGUtil.e(Tag, e.getMessage());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActionCallback2 != null) {
                        mNormalCmdResultMap.put(13, CmdStatusType.RESPONSED_FAILED);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(-1);
                        errorInfo.setMessage(e.getMessage());
                        mActionCallback2.getTokenOnFailed(errorInfo);
                    }
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * Cancels every pending timeout and delayed write, but leaves the connection, the BLE manager
     * and the singleton as they are, unlike clear().
     */
    public void destry() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps this object and the BLE manager on the same callback. It dereferences the BLE manager,
     * so it must not run after clear() on the same object.
     */
    public void setmActionCallback2(ActionCallback2 mActionCallback2) {
        this.mActionCallback2 = mActionCallback2;
        mDeviceBleManager.setCallback(this.mActionCallback2);
    }

    public ActionCallback2 getmActionCallback2() {
        return this.mActionCallback2;
    }

    /**
     * 扫描到目标
     */
    public void scanSuccess() {
        // Relays to the callback on the main thread, and is dropped when no callback is set.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.scanSuccess();
                }
            }
        });

    }

    /**
     * Posted so the callback runs on the main thread, whatever thread reports the connection.
     */
    @Override
    public void connected() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.connected();
                }
            }
        });

    }

    /**
     * Pending command timers are not cancelled here, so commands still waiting for replies report
     * timeouts after a disconnect.
     */
    @Override
    public void disconnected() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActionCallback2 != null) {
                    mActionCallback2.disconnected();
                }
            }
        });

    }

    /**
     * value is the hex ciphertext of one notification and needs at least four characters for the
     * substring. decode routes by the header it reads from the decrypted text.
     */
    @Override
    public void readData(String uuid, String value) {
        decode(value.substring(0, 4), value);

    }

}

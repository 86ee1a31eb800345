/*
 * Wraps one CmdTaskManager2, created with a byte key, as a singleton facade and forwards scan,
 * connection and lock commands to it. Most command calls pass straight through when the manager
 * exists. getLockStatus is additionally throttled to one accepted call per second through
 * mLastTime. isConnected and findTargetDevice look through the manager into its device BLE manager
 * and answer false when either object is missing. clear releases the manager and drops the
 * instance, so the next getInstance creates a fresh one with the key passed then.
 */
package com.melravex.blelibrary.controller;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.model.CmdTaskManager2;
import com.melravex.blelibrary.utils.LOGUtil;

public class NazheBLEController {
    private static NazheBLEController ourInstance;

    // 该类将操作指令解析附加转发给调用类的接口
    private ActionCallback2 mActionCallback2;
    //动作转发类
    private CmdTaskManager2 mCmdTaskManager2;

    private Application context;

    private Handler mCustomHandler;

    /**
     * Holds the time in milliseconds of the last accepted getLockStatus call. It starts at 0, so
     * the first call always passes the throttle.
     */
    private long mLastTime;

    public Handler getmCustomHandler() {
        return mCustomHandler;
    }

    public void setLogSwith(boolean log){
        LOGUtil.LOG=log;
    }


    /**
     * mCustomHandler:把该值传入, 底层会将信息实时返回调用层.
     * @param mCustomHandler
     */
    public void setmCustomHandler(Handler mCustomHandler) {
        this.mCustomHandler = mCustomHandler;
        if (mCmdTaskManager2 !=null) {
            mCmdTaskManager2.setmCustomHandler(this.mCustomHandler);
        }
    }

    public static NazheBLEController getInstance(Application context, ActionCallback2 mActionCallback2, byte[] key) {
        // The key and callback are used only when the instance is first built; afterwards use
        // setKey and setmActionCallback2.
        if (ourInstance == null) {
            ourInstance = new NazheBLEController(context , mActionCallback2,key);
        }
        return ourInstance;
    }

    private NazheBLEController(Application context , ActionCallback2 mActionCallback2, byte[] key  ) {
        this.context = context;
        this.mActionCallback2 = mActionCallback2;
        mCmdTaskManager2 = CmdTaskManager2.getInstance(this.context, this.mActionCallback2, key);
    }

    /**
     * @param mActionCallback : 该回调值向外回调出动作状态
     */
    public void setmActionCallback2(ActionCallback2 mActionCallback) {
        this.mActionCallback2 = mActionCallback;
        if (mCmdTaskManager2 != null) mCmdTaskManager2.setmActionCallback2(mActionCallback2);
    }

    public BluetoothDevice getBluetoothDevice(){
        // Returns null when no manager exists, so callers must handle null.
        return mCmdTaskManager2 == null ? null : mCmdTaskManager2.getBluetoothDevice();
    }

    /**
     * 开始扫描
     */
    public synchronized void startScan() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.startScan();
    }

    /**
     * 停止扫描
     */
    public synchronized void stopScan() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.stopScan();
    }

    /**
     * 关闭连接
     */
    public synchronized void cutOffDevice() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.cutOffDevice();
    }

    /**
     * 将指令交给任务管理类执行
     */
    public synchronized void startOperation(String order) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.startOperation(order);
    }

    /**
     * 停止操作
     */
    private synchronized void stopOperation() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.stopOperation();
    }

    /**
     * 退出
     */
    public synchronized void exit() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.exit();
    }

    public void destry() {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.destry();
    }

    public void clear() {
        try {
            if (mCmdTaskManager2 != null) mCmdTaskManager2.clear();
            // This line is skipped if the manager's clear throws, and the old instance then stays
            // in place.
            ourInstance = null;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置密钥
     */
    public void setKey(byte[] key) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.setKey(key);
    }


    public void getToken(byte[] key) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.getToken(key);
    }


    public void unlockBJS(byte[] token , byte[] password) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.unlockBJS(token , password);
    }

    public void getLockStatus(byte[] password) {
        // hasSendCmd runs first, so an accepted call updates the timestamp even if no manager
        // exists to send the command.
        if (!hasSendCmd() && mCmdTaskManager2 != null) mCmdTaskManager2.getLockStatus(password);
    }

    // 一秒内重复调用视为已发送,否则记录本次时间
    private boolean hasSendCmd() {
        // For example, a call at t=5000 is accepted and records 5000. A call at 5600 gives 600 <
        // 1000 and is dropped. A call at 6000 gives exactly 1000 and is accepted. Dropped calls do
        // not move mLastTime, so the window counts from the last accepted call.
        if (System.currentTimeMillis() - mLastTime < 1000) {
            return true;
        }else {
            // The clock is read a second time here, so the stored time can be slightly later than
            // the value compared above.
            mLastTime = System.currentTimeMillis();
            return false;
        }
    }

    public void getPower(byte[] password) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.getPower(password);
    }

    public void resetMotor(byte[] password) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.resetMotor(password);
    }

    public void modifyAES(byte[] password, byte[] newAes) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.modifyAES(password, newAes);
    }

    public void modifyPassword(byte[] newPassword, byte[] password, byte[] aes) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.modifyPassword(newPassword, password, aes);
    }

    public void getIp(byte[] password) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.getIp(password);
    }

    public void modifyIp(byte[] ip, byte[] password, byte[] aes) {
        if (mCmdTaskManager2 != null) mCmdTaskManager2.modifyIp(ip, password, aes);
    }
    public void postGps(byte[] gps){
        if (mCmdTaskManager2 != null) mCmdTaskManager2.postGps(gps);
    }

    public boolean isConnected(){
        // Answers false if the manager or its BLE manager is missing; otherwise the answer comes
        // from the BLE manager.
        return mCmdTaskManager2 != null && mCmdTaskManager2.getmDeviceBleManager2() != null ? mCmdTaskManager2.getmDeviceBleManager2().isConnected() : false;
    }

    public boolean findTargetDevice(String productKey){
        // Answers true only when productKey is a key in the BLE manager's data map, and false
        // whenever either manager is missing.
        return mCmdTaskManager2 != null && mCmdTaskManager2.getmDeviceBleManager2() != null ? mCmdTaskManager2.getmDeviceBleManager2().getDataMap().containsKey(productKey) : false;
    }
}

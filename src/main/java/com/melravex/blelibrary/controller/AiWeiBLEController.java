/*
 * Provides a single entry point that forwards every lock and Bluetooth operation to one
 * CmdTaskManager, which the private constructor obtains. getInstance creates the controller
 * lazily, and clear drops it so that the next getInstance builds a new one. Every forwarding
 * method checks that the manager is non-null, so a missing manager makes a call do nothing. Most
 * command methods are synchronized on the controller, so those calls run one at a time. The
 * handler and callback setters store the value here and also push it down to the manager.
 */
package com.melravex.blelibrary.controller;

import android.app.Application;
import android.os.Handler;

import com.melravex.blelibrary.enums.LightStatusType;
import com.melravex.blelibrary.interfaces.ActionCallback;
import com.melravex.blelibrary.model.CmdTaskManager;
import com.melravex.blelibrary.utils.LOGUtil;

/**
 * 该类为蓝牙连接的控制类,是向外提供使用方法的入口,单例.
 * 通过该类中的startOperation(String order)方法设定任务.
 */

public class AiWeiBLEController {
    /**
     * Holds the one shared controller; getInstance sets it and clear resets it to null.
     */
    private static AiWeiBLEController ourInstance;

    // 该类将操作指令解析附加转发给调用类的接口
    private ActionCallback mActionCallback;
    //动作转发类
    private CmdTaskManager mCmdTaskManager;

    private Application context;

    private Handler mCustomHandler;

    public Handler getmCustomHandler() {
        return mCustomHandler;
    }

    public void setLogSwith(boolean log){
        // LOGUtil.LOG is static, so this switch changes logging for every user of LOGUtil, not
        // only this controller.
        LOGUtil.LOG=log;
    }


    /**
     * mCustomHandler:把该值传入, 底层会将信息实时返回调用层.
     * @param mCustomHandler
     */
    public void setmCustomHandler(Handler mCustomHandler) {
        this.mCustomHandler = mCustomHandler;
        // The handler is kept here as well, so getmCustomHandler returns it even when the manager
        // is absent.
        if (mCmdTaskManager!=null) {
            mCmdTaskManager.setmCustomHandler(this.mCustomHandler);
        }
    }

    public static AiWeiBLEController getInstance(Application context , ActionCallback mActionCallback ) {
        // This check is not synchronized, and the arguments are used only on the first call. Later
        // calls return the existing instance with its original context and callback, so use
        // setmActionCallback to change the callback.
        if (ourInstance == null) {
            ourInstance = new AiWeiBLEController(context , mActionCallback);
        }
        return ourInstance;
    }

    public void clear(){
        try {
            // The manager is cleared before the instance is reset. If the manager's clear throws,
            // the catch skips the next line and ourInstance stays set.
            if (mCmdTaskManager != null) mCmdTaskManager.clear();
            ourInstance = null;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AiWeiBLEController(Application context , ActionCallback mActionCallback  ) {
        this.context = context;
        this.mActionCallback = mActionCallback;
        // Every forwarding method below depends on this manager reference; it is assigned only
        // here.
        mCmdTaskManager = CmdTaskManager.getInstance(this.context, this.mActionCallback);
    }


    /**
     * @param mActionCallback : 该参数为动作回调的接口，将结果通过此接口回调出去
     */
    public void setmActionCallback(ActionCallback mActionCallback) {
        this.mActionCallback = mActionCallback;
        // The field is updated even when there is no manager to forward to.
        if (mCmdTaskManager != null)mCmdTaskManager.setmActionCallback(mActionCallback);
    }


    /**
     * 开启扫描
     */
    public synchronized void startScan() {
        if (mCmdTaskManager != null) mCmdTaskManager.startScan();
    }

    /**
     * 停止扫描
     */
    public synchronized void stopScan() {
        if (mCmdTaskManager != null) mCmdTaskManager.stopScan();
    }

    /**
     * 关闭连接
     */
    public synchronized void cutOffDevice() {
        if (mCmdTaskManager != null) mCmdTaskManager.cutOffDevice();
    }

    public synchronized void startOperation(String order) {
        if (mCmdTaskManager != null) mCmdTaskManager.startOperation(order);
    }

    /**
     * 停止操作
     */
    private synchronized void stopOperation() {
        if (mCmdTaskManager != null) mCmdTaskManager.stopOperation();
    }

    /**
     * 退出
     */
    public synchronized void exit() {
        if (mCmdTaskManager != null) mCmdTaskManager.exit();
    }

    /**
     * 销毁
     */
    public void destry() {
        if (mCmdTaskManager != null) mCmdTaskManager.destry();
    }

    /**
     * 读取锁的信息
     */
    public synchronized void getDeviceInfo() {
        if (mCmdTaskManager != null) mCmdTaskManager.getDeviceInfo();
    }

    /**
     * 操作锁
     */
    public synchronized void lock(int day, int hours, int minute, int second, String psw) {
        // Lock and unlock share one manager method; its first argument is false here for lock and
        // true in unlock below.
        if (mCmdTaskManager != null) mCmdTaskManager.lock_unlock(false, day, hours, minute,second, psw);
    }

    public synchronized void unlock(int day, int hours, int minute, int second, String psw) {
        if (mCmdTaskManager != null) mCmdTaskManager.lock_unlock(true, day, hours, minute, second, psw);
    }

    /**
     * 设置时间
     */
    public synchronized void setTime(long timeStamp) {
        if (mCmdTaskManager != null) mCmdTaskManager.setTime(timeStamp);
    }

    /**
     * 读取指定段开锁信息
     */
    public synchronized void getTransactionList(int index, long period) {
        if (mCmdTaskManager != null) mCmdTaskManager.getTransactionList(index, period);
    }

    /**
     * 读取开锁记录条数
     */
    public synchronized void getTransactionRecordListSize() {
        // The record count is requested by sending the delete command with a count of 0, not
        // through a separate query.
        if (mCmdTaskManager != null) mCmdTaskManager.deleteTransactionRecord(0);
    }

    /**
     * 删除开锁信息
     */
    public synchronized void deleteTransactionRecord(int count) {
        if (mCmdTaskManager != null) mCmdTaskManager.deleteTransactionRecord(count);
    }

    /**
     * 设置SENSOR
     */
    public synchronized void setGSensor(int sensorLevel ,int sensorDelay ) {
        if (mCmdTaskManager != null) mCmdTaskManager.setGSensor(sensorLevel , sensorDelay);
    }

    /**
     * 设置灯光、蜂鸣器
     */
    public synchronized void setLightBuzzer(boolean lockOnCharge, LightStatusType unlockLightType, int unlockLightTime,
                                            LightStatusType lockSuccessLightType, int lockSuccessLightTime, LightStatusType lockFailLightType, int lockFailLightTime) {
        if (mCmdTaskManager != null) mCmdTaskManager.setLightBuzzer(lockOnCharge, unlockLightType, unlockLightTime,
                lockSuccessLightType, lockSuccessLightTime, lockFailLightType, lockFailLightTime);
    }

    /**
     * 设备测试
     */
    public synchronized void factoryTest() {
        if (mCmdTaskManager != null) mCmdTaskManager.factoryTest();
    }

    /**
     * 设备休眠
     */
    public synchronized void setSleepMode() {
        if (mCmdTaskManager != null) mCmdTaskManager.setSleepMode();
    }

    /**
     * 判断版本
     */
    public void checkVersion(int latestVersion) {
        // Unlike most commands, checkVersion, getKeyArray, closeTheCmdOfGetKeyArray and destry are
        // not synchronized, so they can overlap a synchronized call.
        if (mCmdTaskManager != null) mCmdTaskManager.checkVersion(latestVersion);
    }

    /**
     * 获取锁的密码表
     */
    public void getKeyArray() {
        if (mCmdTaskManager != null) mCmdTaskManager.getKeyArray();
    }

    /**
     * 停止获取密码表
     */
    public void closeTheCmdOfGetKeyArray() {
        if (mCmdTaskManager != null) mCmdTaskManager.closeTheCmdOfGetKeyArray();
    }

    /**
     * 是否正在开锁,未初始化时返回true
     */
    public boolean isUnlocking() {
        if (mCmdTaskManager != null) return mCmdTaskManager.isUnlocking();
        // Reporting true when nothing is initialized makes an unset controller look busy rather
        // than idle.
        return true;
    }

    /**
     * 获取记录锁里面的命令是否正在执行
     */
    public boolean isGettingRecordMessage(){
        if (mCmdTaskManager != null) return mCmdTaskManager.isGettingRecordMessage();
        // Like isUnlocking, this reports true when there is no manager.
        return true;
    }
}

/*
 * Turns a timed-out command into its failure callback on the manager. TimeoutHandler posts it with
 * a command type whose status is still OVERTIME_FAILED, and run picks the failure method matching
 * that type, passing the manager's shared mOverTimeError each time. Types 0 through 13 each have a
 * branch, and any other type does nothing. The unlock and lock branches also reset manager state
 * before they report.
 */
package com.melravex.blelibrary.model;

class TimeoutFailedRunnable implements Runnable {
    final TimeoutHandler handler;
    /**
     * Command type code, such as 1 for unlock or 13 for lock; it is the same key TimeoutHandler
     * looked up in mNormalCmdResultMap.
     */
    final int cmdType;

    TimeoutFailedRunnable(TimeoutHandler timeoutHandler, int i) {
        handler = timeoutHandler;
        cmdType = i;
    }

    @Override
    public void run() {
        // 超时后回调对应命令的失败方法
        if (handler.taskManager.mActionCallback != null) {
            // There is no default branch, so an unknown type is dropped without any callback.
            switch (cmdType) {
                // 查询设备信息失败
                case 0:
                    handler.taskManager.mActionCallback.getDeviceInfoOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 开锁失败
                case 1:
                    // mThirdPackageSendTime is set to -1 before logCostTime is called, and
                    // mSettingLockStatus is cleared before the callback, so the flag is already
                    // false when the caller hears of the failure.
                    handler.taskManager.mThirdPackageSendTime = -1;
                    handler.taskManager.logCostTime();
                    handler.taskManager.mSettingLockStatus = false;
                    handler.taskManager.mActionCallback.unlockOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 校时失败
                case 2:
                    handler.taskManager.mActionCallback.setTimeOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 查询记录大小失败
                case 3:
                    handler.taskManager.mActionCallback.getTransactionRecordListSizeOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 读取记录失败
                case 4:
                    handler.taskManager.mActionCallback.getTransactionRecordListOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 删除记录失败
                case 5:
                    handler.taskManager.mActionCallback.deleteTransactionRecordOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 设置G-Sensor失败
                case 6:
                    handler.taskManager.mActionCallback.setG_SensorOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 设置灯光和蜂鸣器失败
                case 7:
                    handler.taskManager.mActionCallback.setLightBuzzerOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 工厂测试失败
                case 8:
                    handler.taskManager.mActionCallback.factoryTestOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 设置休眠模式失败
                case 9:
                    handler.taskManager.mActionCallback.setSleepModeOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 获取设备版本号失败
                case 10:
                    handler.taskManager.mActionCallback.checkVersionOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 获取密钥失败
                case 11:
                    handler.taskManager.mActionCallback.getKeyArrayOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // Type 12 is the close-key-array command, whose failure CloseKeyArrayRunnable also
                // reports through closeTheCmdOfGetKeyArrayOnFailed.
                case 12:
                    handler.taskManager.mActionCallback.closeTheCmdOfGetKeyArrayOnFailed(handler.taskManager.mOverTimeError);
                    break;
                // 闭锁失败
                case 13:
                    // As with unlock, mSettingLockStatus is cleared before lockOnFailed runs.
                    handler.taskManager.mSettingLockStatus = false;
                    handler.taskManager.mActionCallback.lockOnFailed(handler.taskManager.mOverTimeError);
                    break;
            }
        }
    }
}

/*
 * Map step for the one-shot restart timer in initTitleBar. On the tick it rebuilds the scanner
 * through registerFinishReceiver and emits null; the tick value itself is ignored.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

import rx.functions.Func1;

/**
 * 扫码恢复转换器
 */
class ScanRestartFunc implements Func1<Long, Object> {
    final ActScanToUpdateDeviceMaintain activity;

    /**
     * @param activity 宿主对象
     */
    ScanRestartFunc(final ActScanToUpdateDeviceMaintain activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Long value) {
        return onTimerTick(value);
    }

    public Object onTimerTick(final Long value) {
        //重新初始化扫码界面
        activity.registerFinishReceiver();
        return null;
    }
}

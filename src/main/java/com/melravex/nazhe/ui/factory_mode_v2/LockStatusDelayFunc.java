package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * Timer map step that ignores the tick value. It shows the mask, then asks the lock for its status
 * with aesKey.
 */
final class LockStatusDelayFunc implements Func1 {
    final LockInspectionContext owner;

    LockStatusDelayFunc(LockInspectionContext owner){
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return queryLockStatus((Long) o);
    }


    public Object queryLockStatus(Long doNothing) {
        owner.inspection.maskLayerView.showLoading();
        Logger.debug(owner.inspection.activityTag, "delay100毫秒,准备获取车锁状态");
        owner.inspection.bleController.getLockStatus(owner.inspection.aesKey);
        // Returns null, so nothing useful flows downstream.
        return null;
    }

}

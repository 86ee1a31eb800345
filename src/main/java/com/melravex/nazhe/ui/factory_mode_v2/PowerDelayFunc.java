package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * Timer map step that ignores the tick. It shows the mask and requests the battery level with
 * aesKey.
 */
final class PowerDelayFunc implements Func1 {
    final LockInspectionContext owner;

    PowerDelayFunc(LockInspectionContext owner){
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return queryPower((Long) o);
    }

    public Object queryPower(Long doNothing) {
        owner.inspection.maskLayerView.showLoading();
        Logger.debug(owner.inspection.activityTag, "delay100毫秒,准备获取电量");
        owner.inspection.bleController.getPower(owner.inspection.aesKey);
        return null;
    }

}

/*
 * Map step of the 100 ms main-thread timer that connected() starts, which shows the loading mask
 * and then asks the BLE controller for a token.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class DelayedTokenRequest implements Func1<Long, Void> {

    final LockInspectionContext owner;

    DelayedTokenRequest(LockInspectionContext owner) {
        this.owner = owner;
    }

    @Override
    public Void call(Long aLong) {
        Logger.log(owner.inspection.activityTag, "线程id:" + Thread.currentThread().getId());

        // The mask is shown before the request, and both token callbacks hide it again.
        owner.inspection.maskLayerView.showLoading();
        Logger.log(owner.inspection.activityTag, "delay100毫秒,准备获取token");
        // Uses the current encryptKey, which modifyAESOnSuccess later replaces.
        owner.inspection.bleController.getToken(owner.inspection.encryptKey);
        return null;
    }
}

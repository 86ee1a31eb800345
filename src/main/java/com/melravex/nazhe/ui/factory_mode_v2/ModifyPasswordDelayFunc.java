/*
 * Timer map step that ignores the emitted tick. It shows the loading mask, makes a random new
 * password, and asks the lock to change from devPassword to that password using aesKey. It returns
 * null, so downstream steps receive null.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

final class ModifyPasswordDelayFunc implements Func1 {
    final LockInspectionContext owner;

    ModifyPasswordDelayFunc(LockInspectionContext owner){
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        // The timer emits a Long; any other input throws ClassCastException at this cast.
        return modifyPassword((Long) o);
    }


    public Object modifyPassword(Long doNothing) {
        owner.inspection.maskLayerView.showLoading();
        Logger.debug(owner.inspection.activityTag, "delay100毫秒,准备修改开锁密码");
        // The new password is kept in cachedBytes before sending, so it is known when the lock
        // replies.
        owner.inspection.cachedBytes = AppUtil.randomPasswordBytes();
        owner.inspection.bleController.modifyPassword(owner.inspection.devPassword, owner.inspection.cachedBytes, owner.inspection.aesKey);
        return null;
    }

}

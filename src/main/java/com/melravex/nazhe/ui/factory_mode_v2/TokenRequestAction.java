/*
 * First link of the post-connection chain. Scheduled 100 ms after connected() on the main thread,
 * it logs the current thread id, shows the loading mask and requests a token with encryptKey;
 * getTokenOnSuccess then continues the chain.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class TokenRequestAction implements Func1
{
    final LockInspectionCallback callback;

    TokenRequestAction(LockInspectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object call(Object o)
    {
        return requestToken((Long) o);
    }

    public Object requestToken(Long aLong)
    {
        Logger.log(callback.inspection.activityTag, "线程id:" + Thread.currentThread().getId());
        callback.inspection.maskLayerView.showLoading();
        Logger.log(callback.inspection.activityTag, "delay100毫秒,准备获取token");
        callback.inspection.bleController.getToken(callback.inspection.encryptKey);
        return null;
    }
}

/*
 * Timer-driven map step that requests a token again with encryptKey. Unlike TokenRequestAction, it
 * does not show the loading mask, and it holds the page rather than the callback.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class RetryTokenAction implements Func1
{
    final ActLockInspection inspection;

    RetryTokenAction(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public Object call(Object o)
    {
        return requestToken((Long) o);
    }

    public Object requestToken(Long aLong)
    {
        Logger.log(inspection.activityTag, "delay100毫秒,准备获取token");
        inspection.bleController.getToken(inspection.encryptKey);
        return null;
    }
}

/*
 * Saves server system variables at launch. A successful reply is parsed as SysVarBean, and its
 * fields are written as strings to LoginCacheStore, where other code reads them back; for example,
 * the bike marker tap reads BOOK_OVER_TIME. A failed reply, a null bean or an onError leaves the
 * cache as it was.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.SysVarBean;

import rx.Observer;

/**
 * 获取系统变量的回调；
 */

class SysVarObserver implements Observer {

    final LaunchActivity activity;

    SysVarObserver(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        saveSysVars(info);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    public void saveSysVars(MelraVexNetInfo info) {
        try {
            if (info.isSuccess()) {
                SysVarBean sysVar = Json.fromJson(info.getResult(), SysVarBean.class);
                if (sysVar != null) {
                    LoginCacheStore.getInstance(activity).putString("CASH_VALUE", sysVar.getCashValue());
                    LoginCacheStore.getInstance(activity).putString("BILLING_RULE", sysVar.getBillingRule());
                    // An empty or null reserve expiry is replaced before storing, so
                    // BOOK_OVER_TIME is never written empty.
                    if (TextUtils.isEmpty(sysVar.getReserveExpireTime())) {
                        sysVar.setReserveExpireTime("300000");//默认5分钟；
                    }
                    LoginCacheStore.getInstance(activity).putString("BOOK_OVER_TIME", sysVar.getReserveExpireTime());
                    // These remaining values are stored exactly as the bean returns them, with no
                    // default.
                    LoginCacheStore.getInstance(activity).putString("LOCK_V2_IP", sysVar.getServerIp());
                    LoginCacheStore.getInstance(activity).putString("LOCK_V2_PORT", sysVar.getServerPort());
                    LoginCacheStore.getInstance(activity).putString("LOCK_V2_GPS_WAITTING_TIME_SECEND", sysVar.getGpsQueryWaitTime());
                    LoginCacheStore.getInstance(activity).putString("LOCK_V2_GPS_MIN_SPEED", sysVar.getGpsMinSpeed());
                    LoginCacheStore.getInstance(activity).putString("UPLOAD_APP_ACTION", sysVar.getUploadAppAction());
                }
            }
        } catch (Exception e) {
            // Any parse or store exception is logged, and values written before it stay in the
            // cache.
            e.printStackTrace();
        }

    }

}

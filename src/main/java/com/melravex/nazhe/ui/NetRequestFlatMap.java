/*
 * FlatMap step of the launch chain. Each incoming item is cast to Long and its value is ignored.
 * call returns a new queryCryptKey observable from the service given at construction, so every
 * emitted value starts one key query.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * 进行网络访问的FlatMap回调；
 */

class NetRequestFlatMap implements Func1 {

    final MelraVexApiService service;
    final LaunchActivity activity;

    NetRequestFlatMap(LaunchActivity launchActivity, MelraVexApiService netWorkHelperCache) {
        this.activity = launchActivity;
        this.service = netWorkHelperCache;
    }

    @Override
    public Object call(Object o) {
        Long interval = (Long) o;
        return requestNetInfo(interval);
    }

    public Observable<MelraVexNetInfo> requestNetInfo(Long aLong) {
        return service.queryCryptKey();
    }
}

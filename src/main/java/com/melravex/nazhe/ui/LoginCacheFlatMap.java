/*
 * Step in the launch login chain. call casts each item to MelraVexNetInfo, and cacheLoginInfo
 * emits it again unchanged or turns a null reply into an error stream.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observable;
import rx.functions.Func1;

/**
 * 登录结果为空时转为错误的flatMap；
 */

class LoginCacheFlatMap implements Func1 {
    final LaunchActivity activity;

    LoginCacheFlatMap(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public Object call(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        return cacheLoginInfo(info);
    }

    public Observable<MelraVexNetInfo> cacheLoginInfo(MelraVexNetInfo melraVexNetInfo) {
        Logger.log("RxJava", "flatMap 缓存登录user的信息,线程id:" + Thread.currentThread().getId() + ",结果:" + melraVexNetInfo);

        // A null reply becomes an error whose message is login_failed, so subscribers get onError
        // instead of onNext.
        return melraVexNetInfo != null ? Observable.just(melraVexNetInfo) : Observable.error(new Throwable("login_failed"));
    }


}

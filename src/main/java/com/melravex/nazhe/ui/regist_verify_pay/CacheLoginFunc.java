package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a null login reply into an error, so onError runs instead of onNext receiving null.
 */
class CacheLoginFunc implements Func1 {

    final SmsLoginFt fragment;

    CacheLoginFunc(SmsLoginFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o) {
        return checkLoginInfo((MelraVexNetInfo) o);
    }

    public Observable<MelraVexNetInfo> checkLoginInfo(MelraVexNetInfo melraVexNetInfo) {
        return melraVexNetInfo != null ? Observable.just(melraVexNetInfo) : Observable.<MelraVexNetInfo>error(new Throwable("login_failed"));
    }
}

package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * First step of the SMS login chain: every item fetches a fresh crypt key.
 */
class RequestPollFunc implements Func1 {

    final SmsLoginFt fragment;
    final MelraVexApiService service;

    RequestPollFunc(SmsLoginFt fragment, MelraVexApiService service) {
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        return requestCryptKey((Long) o);
    }

    /**
     * The emitted value is ignored; the queryCryptKey reply replaces it in the stream.
     */
    public Observable<MelraVexNetInfo> requestCryptKey(Long aLong) {
        return service.queryCryptKey();
    }
}

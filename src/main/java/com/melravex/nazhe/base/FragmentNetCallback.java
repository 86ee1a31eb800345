/*
 * Passes each request event unchanged to the wrapped observer: onNext for each result, then
 * onCompleted or onError, in the order the source emits them. It holds the fragment next to the
 * observer, and the observer decides what each event does.
 */
package com.melravex.nazhe.base;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

/**
 * Hands a fragment's request results on to its observer.
 */
class FragmentNetCallback implements Observer<MelraVexNetInfo> {
    final BaseFragment fragment;
    final Observer<MelraVexNetInfo> observer;

    FragmentNetCallback(BaseFragment fragment, Observer<MelraVexNetInfo> observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onNext(MelraVexNetInfo info) {
        observer.onNext(info);
    }
}

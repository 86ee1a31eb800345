/*
 * RxJava OnSubscribe that builds the sorted city list through the activity on the subscribing
 * thread and emits it once with onNext; it never calls onCompleted or onError.
 */
package com.melravex.communal.library.module.CitySelect;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class CityLoader implements Observable.OnSubscribe {

    final BaseCitySelectActivity activity;

    CityLoader(BaseCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object subscriber) {
        emitCities((Subscriber<? super ArrayList<CityModel>>) subscriber);
    }

    public void emitCities(Subscriber<? super ArrayList<CityModel>> subscriber) {
        subscriber.onNext(activity.loadSortedCities());
    }
}

/*
 * Receives the sorted list from CityLoader on the main thread, appends it to the activity's shared
 * cities list and refreshes the list view. It then unsubscribes, since CityLoader emits only one
 * result. Completion and errors are ignored.
 */
package com.melravex.communal.library.module.CitySelect;

import java.util.ArrayList;

import rx.Subscriber;

class CitySubscriber extends Subscriber {
    final BaseCitySelectActivity activity;

    CitySubscriber(BaseCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted () {
    }

    @Override
    public void onError (Throwable e) {
    }

    @Override
    public void onNext (Object o) {
        onCitiesLoaded((ArrayList<CityModel>) o);
    }

    public void onCitiesLoaded (ArrayList<CityModel> cityList) {
        activity.cities.addAll(cityList);
        activity.refreshList();

        try {
            if (null != activity.subscription)
                activity.subscription.unsubscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.melravex.nazhe.base;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * LoadResActivity 的后台加载: opens the app database off the main thread, then closes the
 * loading screen.
 */
class LoadDexTask extends AsyncTask<Void, Void, Void> {
    final Activity activity;

    LoadDexTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        CustomApplication.getDaoSession(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.finish();
    }
}

/*
 * A Runnable that holds the activity but does nothing when it runs.
 */
package com.melravex.nazhe.ui;

class NoOpTaskOne implements Runnable {
    MainActivityV104 activity;

    NoOpTaskOne(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

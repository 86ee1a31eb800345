/*
 * A Runnable that holds the activity but does nothing when it runs.
 */
package com.melravex.nazhe.ui;

class NoOpTaskTwo implements Runnable {
    MainActivityV104 activity;

    NoOpTaskTwo(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

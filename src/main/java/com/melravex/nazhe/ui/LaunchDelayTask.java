/*
 * Runnable that calls the launch activity's initTitleBar when it runs, so that the call can be
 * posted or delayed.
 */
package com.melravex.nazhe.ui;

/**
 * 调用initTitleBar的task；
 */

class LaunchDelayTask implements Runnable {
    final LaunchActivity activity;

    LaunchDelayTask(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void run() {
        activity.initTitleBar();
    }
}

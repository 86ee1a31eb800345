/*
 * Runnable posted after a successful submit. It calls initTitleBar on the observer's activity,
 * which clears the result and schedules a new scan.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

/**
* 恢复扫码运行器
*/
class RestartScanRunnable implements Runnable {
        final MaintainResultObserver resultListener;

        RestartScanRunnable(MaintainResultObserver resultListener) {
            this.resultListener = resultListener;
        }

        @Override
        public void run() {
            resultListener.maintainActivity.initTitleBar();
        }
    }

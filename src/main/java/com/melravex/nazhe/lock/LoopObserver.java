/*
 * Handles each tick of the manager's interval loop. The action depends on the manager's shared
 * destroyed and connected flags: stop scanning after release, try to reach the lock while it is
 * not connected, or request a token once connected. Ticks arrive on an io thread because
 * startBleLoop observes on Schedulers.io(), so connect work is posted to the manager's main
 * handler. The MAC given at construction is the one every posted task uses.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.Observer;

class LoopObserver implements Observer {
    final NazheLockManager owner;
    final String macAddress;

    LoopObserver(NazheLockManager owner, String macAddress) {
        this.owner = owner;
        this.macAddress = macAddress;
    }

    @Override public void onCompleted() {
        Logger.debug("NazheLockManager", "================LOOPER,onCompleted()");
    }

    @Override public void onError(Throwable e) {
        Logger.debug("NazheLockManager", "================LOOPER,onError");
    }

    @Override public void onNext(Object o) {
        // The loop is built from Observable.interval, which emits Longs, so this cast holds for
        // the subscription startBleLoop creates.
        Long number = (Long) o;
        onTick(number);
    }

    public void onTick(Long number) {
        Logger.debug("NazheLockManager", "================LOOPER,onNext,number:" + number + ",mConnected:" + owner.connected);
        Logger.debug("NazheLockManager", "线程id:" + Thread.currentThread().getId());

        if(owner.destroyed) {
            /** 结束扫描*/
            if (owner.bleController != null) {
                owner.bleController.stopScan();
            }
        }
        else if (owner.isBluetoothEnabled() && !owner.connected) {
            // Tick 0 is the first emission. It gets a connect attempt 100 ms later and a status
            // query at 3000 ms. Each later tick, for example tick 1 about 10 s later, scans and
            // connects right away.
            if (number == 0) {
                /** 轮询,第一次的时候,delay100毫秒,然后尝试连接*/
                owner.mainHandler.postDelayed(new DelayedConnectTask(this), 100);

                /** 在这里获取一次锁的状态*/
                owner.mainHandler.postDelayed(new StatusQueryTask(this), 3000);
            } else {
                owner.mainHandler.post(new DirectScanTask(this));
            }
        }
        else if(owner.bleController != null && owner.isBluetoothEnabled() && owner.connected) {
            if (number <= Integer.MAX_VALUE) {
                /** 请求token*/
                owner.requestToken();
            }
        }
    }
};

/*
 * Polls the BLE controller every 500 ms for up to 60 rounds, about 30 seconds, waiting for a
 * connection to the given MAC address. The first time the target device appears in scan results,
 * it calls startOperation once. Once the controller reports a connection, it stops scanning and
 * calls onStart. If round 59 ends without a connection, or any step throws, it calls onStop
 * instead.
 */
package com.melravex.nazhe.tools;

import com.melravex.nazhe.util.Logger;
import com.melravex.blelibrary.controller.NazheBLEController;
import com.melravex.nazhe.callback.StateListener;

final class TokenRequestThread extends Thread {

    final NazheBLEController controller;
    final StateListener callback;
    final String macAddress;

    TokenRequestThread(NazheBLEController controller, StateListener callback, String macAddress) {
        this.controller = controller;
        this.callback = callback;
        this.macAddress = macAddress;
    }

    @Override
    public void run() {
        String toastMsg = "" + 60L + ",超过这个,则以错误抛出去!";
        Logger.log("Tools", toastMsg);
        int count = 0;
        boolean flag = false;
        // Although the test allows 60, the loop always exits by round 59 through one of the break
        // paths.
        while (count <= 60L) {
            Logger.log("Tools", "count:" + count);
            try {
                sleep(500L);
                if (controller != null && controller.isConnected()) {
                    Logger.log("Tools", "mNazheController.isConnected()=true,准备获取token");
                    if (controller != null) {
                        controller.stopScan();
                        callback.onStart();
                        break;
                    }
                } else {
                    boolean isFindTargetDevice = controller.findTargetDevice(macAddress);
                    if (isFindTargetDevice) {
                        // flag keeps startOperation from being called again on later rounds while
                        // the connection is still pending.
                        if (!flag) {
                            flag = true;
                            Logger.log("Tools", "");
                            if (controller != null) {
                                Logger.log("Tools", "===========直接调用startOperation(mMacAddress):" + macAddress);
                                controller.startOperation(macAddress);
                            }
                        }
                    }
                    if (count == 60L - 1L) {
                        callback.onStop();
                        break;
                    }
                }
                count++;
            } catch (Exception e) {
                callback.onStop();
                break;
            }
        }
    }

}

/*
 * Handles one poll of the GSM unlock result for UnLockManager, with each poll getting its own
 * observer that carries its loop count. A successful response whose parsed devTransResult is
 * SUCCESSFULLY or FAILED ends the loop at once: it sets stopGsmLoop, clears requesting and
 * deviceFound, then reports success or error to the manager's callback. Any other response is
 * ignored unless this is poll 7, which ends the loop with error type 119. A failed request only
 * acts on poll 7, where it clears requesting and reports error 119 without setting stopGsmLoop.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.LooperResultBean;
import com.melravex.nazhe.enums.GsmResultType;
import com.melravex.nazhe.util.Logger;

class GsmLooperObserver implements  rx.Observer{
    final UnLockManager manager;
    /**
     * The poll number of this observer, compared with 7 to detect the last poll.
     */
    private Long loopCount;

    public GsmLooperObserver(UnLockManager manager, Long count) {
        this.manager = manager;
        this.loopCount=count;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onError," + throwable.getMessage());
        // Failed requests before poll 7 are only logged, leaving the outcome to later polls.
        if (this.loopCount.longValue() == 7L) {
            this.manager.requesting = false;
            if (this.manager.callback != null) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setType(119);
                errorInfo.setMessage("gsm解锁结果获取的接口调用失败,并已经轮询完毕!");
                this.manager.callback.onError(errorInfo);
            }
        }

    }

    public void onNext(Object object) {
        handleLooperResult((MelraVexNetInfo) object);
    }

    public void handleLooperResult(MelraVexNetInfo melraVexNetInfo) {

        Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onNext," + melraVexNetInfo.toString());
        if (melraVexNetInfo.isSuccess()) {
            LooperResultBean bean = Json.fromJson(melraVexNetInfo.getResult(), LooperResultBean.class);
            // devTransResult is compared with the GsmResultType values, so the server field must
            // hold those integers.
            if (bean.getDevTransResult() == GsmResultType.SUCCESSFULLY.getValue())
            {
                Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onNext,gsm解锁成功,准备修改状态,即将停止loop");
                // All three flags change only inside the callback check, so with a null callback
                // this branch changes no state.
                if (this.manager.callback != null) {
                    this.manager.stopGsmLoop = true;
                    this.manager.requesting = false;
                    this.manager.deviceFound = false;
                    // deviceFound is cleared just before it is passed, so the callback receives
                    // false plus the transId; the BLE success path in UnLockCallback passes true
                    // instead.
                    this.manager.callback.onSuccess(this.manager.deviceFound, Integer.valueOf(this.manager.transId));
                }
            } else if (bean.getDevTransResult() == GsmResultType.FAILED.getValue())
            {
                Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onNext,gsm解锁失败,即将停止loop");
                if (this.manager.callback != null) {
                    this.manager.stopGsmLoop = true;
                    this.manager.requesting = false;
                    this.manager.deviceFound = false;
                    ErrorInfo errorInfo = new ErrorInfo();
                    // Type 110 marks a failure the lock itself reported, separate from type 119,
                    // which is used when polling runs out.
                    errorInfo.setType(110);
                    errorInfo.setMessage("gsm解锁结果有响应,开锁失败");
                    this.manager.callback.onError(errorInfo);
                }
            } else
            {
                if (this.loopCount.longValue() == 7L)//如果轮询到第7次就停止,最后一次没有得到正确结果就以失败告终
                {
                    Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onNext,gsm解锁失败,轮询结束");
                    // Here the flags change even when the callback is null, unlike the two
                    // branches above.
                    this.manager.stopGsmLoop = true;
                    this.manager.requesting = false;
                    this.manager.deviceFound = false;
                    if (this.manager.callback != null) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(119);
                        errorInfo.setMessage("gsm解锁结果有响应,但是锁的状态不是预期值,并且已经轮询完毕!");
                        this.manager.callback.onError(errorInfo);
                    }
                }
            }
        } else {
            // A response the server marks as unsuccessful is treated like an unknown state: it is
            // ignored before poll 7 and gives the final error 119 on poll 7.
            if (this.loopCount.longValue() == 7L)//如果轮询到第7次就停止,最后一次没有得到正确结果就以失败告终
            {
                Logger.log("UnLockManager", "================GSM_LOOPER,查询gsm解锁的结果,轮询次数:this.number=" + this.loopCount + ",onNext,gsm解锁失败,轮询结束");
                this.manager.stopGsmLoop = true;
                this.manager.requesting = false;
                this.manager.deviceFound = false;
                if (this.manager.callback != null) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setType(119);
                    errorInfo.setMessage("gsm解锁结果有响应,但是锁的状态不是预期值,并且已经轮询完毕!");
                    this.manager.callback.onError(errorInfo);
                }
            }
        }
    }
}

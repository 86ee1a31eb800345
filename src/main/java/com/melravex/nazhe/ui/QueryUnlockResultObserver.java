/*
 * Turns the reply to a lock status query into a status line on the activity. The line shows how
 * long has passed since the stored unlockStartTime, plus a text label for the returned state. An
 * error or a failed reply hides the progress bar and shows a toast.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class QueryUnlockResultObserver implements Observer {
    QueryUnlockResultClickListener clickListener;

    QueryUnlockResultObserver(QueryUnlockResultClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        ToastUtil.show(clickListener.activity, "查询解锁结果失败!");
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to MelraVexNetInfo, so any other type throws
        // ClassCastException.
        handleQueryResult((MelraVexNetInfo) o);
    }

    public void handleQueryResult(MelraVexNetInfo netInfo) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        if (netInfo.isSuccess()) {
            // The clock is read when the reply arrives. If unlockStartTime was 1000 and the reply
            // comes at 3500, the status shows 2500 milliseconds.
            long currentTime = System.currentTimeMillis();
            Integer box = Json.fromJson(netInfo.getResult(), Integer.class);
            // The labels are indexed by the returned value: 0 means the unlock did not succeed, 1
            // means open and 2 means closed.
            String[] strValue = new String[]{"开锁没成功", "锁已打开", "锁已关闭"};
            // Values above 2 are shown with the closed label. For example, 5 displays strValue[2].
            if (box > 2) {
                box = 2;
            }
            clickListener.activity.statusText.setText(("已经耗时:" + (currentTime - clickListener.activity.unlockStartTime) + "毫秒" + ",车锁当前的状态值:" + strValue[box]));
        } else {
            // The failure toast shows the raw error code, while the GSM observers map the code
            // through ErrorMessages.
            ToastUtil.show(clickListener.activity, "查询解锁结果失败!" + netInfo.getErrorCode());
        }
    }
}

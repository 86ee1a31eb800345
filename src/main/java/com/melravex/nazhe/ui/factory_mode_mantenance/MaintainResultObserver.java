/*
 * Receives the reply to the maintenance submit. Every outcome first hides the mask. A success
 * shows the success text and restarts scanning after one second through RestartScanRunnable. A
 * rejection or a network error shows a message and secondButton, so the user restarts by hand.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

import android.view.View;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 维护状态提交回调
 */
class MaintainResultObserver implements Observer<MelraVexNetInfo> {
    final ActScanToUpdateDeviceMaintain maintainActivity;

    MaintainResultObserver(ActScanToUpdateDeviceMaintain maintainActivity) {
        this.maintainActivity = maintainActivity;
    }

    @Override
    public void onNext(MelraVexNetInfo result) {
        handleResult(result);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Like a rejected submit, a network error shows the retry button.
     */
    @Override
    public void onError(Throwable e) {
        //取消等待指示
        maintainActivity.maskLayerView.hide();
        maintainActivity.binding.footerText.setText(maintainActivity.getString(R.string.ddb_put_bike_error));
        // The footerText enabled state marks failure as false and success as true.
        maintainActivity.binding.footerText.setEnabled(false);
        maintainActivity.binding.secondButton.setVisibility(View.VISIBLE);
    }

    /**
     * 处理维护状态提交结果
     *
     * @param result  带结果返回数据
     */
    public void handleResult(MelraVexNetInfo result) {
        //取消提示
        maintainActivity.maskLayerView.hide();
        //提交成功
        if (result.isSuccess()) {
            maintainActivity.binding.footerText.setText(maintainActivity.getString(R.string.ddb_operation_success));
            //设置文字enable
            maintainActivity.binding.footerText.setEnabled(true);
            //1秒后恢复扫码
            maintainActivity.binding.firstButton.postDelayed(new RestartScanRunnable(this), 1000);
        } else {
            //显示错误对应消息
            maintainActivity.binding.footerText.setText(ErrorMessages.getInstance().getMessage(result.getErrorCode()));
            maintainActivity.binding.footerText.setEnabled(false);
            maintainActivity.binding.secondButton.setVisibility(View.VISIBLE);
        }
    }
}

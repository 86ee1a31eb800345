/*
 * ActivityTask subclass whose result hook saves the image in the host's logoImage view through
 * DrawableUtil. Any exception becomes a toast with the saving-failed message plus a stack trace
 * instead of propagating.
 */
package com.melravex.nazhe.ui.customer_service;

import android.app.Activity;

import com.melravex.communal.library.util.DrawableUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.widget.ActivityTask;

/**
 * 保存二维码任务
 */
class SaveQrCodeTask extends ActivityTask {
    final ServiceQrCodeActivity activity;

    /**
     * @param activity     宿主对象
     * @param hostActivity 宿主对象
     * @param messages     任务执行过程中显示的消息
     */
    SaveQrCodeTask(final ServiceQrCodeActivity activity, final Activity hostActivity, final Object... messages) {
        // hostActivity and the messages go to the base task. The typed activity is kept for its
        // binding and string resources.
        super(hostActivity, messages);
        this.activity = activity;
    }

    @Override
    public void onSaveResult(Object result) {
        try {
            //保存二维码
            DrawableUtil.saveImage(activity, activity.binding.logoImage);
        } catch (Exception e) {
            ToastUtil.show(activity, activity.getString(R.string.message_qr_code_saving_failed));
            e.printStackTrace();
        }
    }
}

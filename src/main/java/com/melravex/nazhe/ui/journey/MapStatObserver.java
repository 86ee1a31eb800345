/*
 * Receives the trip summary statistics from an Rx stream and writes them into the map screen's
 * overlay. handleStatResult parses the result into a TransStatBean, makes layoutOverlay visible
 * and fills its labels. It then loads the logged-in user's photo and nickname. activity.binding
 * must be an ActivityMapBinding, since each write casts it.
 */
package com.melravex.nazhe.ui.journey;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityMapBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.entity.TransStatBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

//综合统计的订阅者
class MapStatObserver implements Observer {
    final MapActivity activity;
    MapStatObserver(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Stream errors only hide the mask; no message is shown.
     */
    @Override
    public void onError(Throwable e) {
        //dismiss
        activity.maskLayerView.hide();
    }

    @Override
    public void onNext(Object o) {
        handleStatResult((MelraVexNetInfo) o);
    }

    public void handleStatResult(MelraVexNetInfo info) {
        //处理综合统计结果
        if (info.getResult() == null || !info.isSuccess()) {
            //操作失败,提示错误代码
            activity.maskLayerView.hide();
            // A successful response with a null result hides the mask without a toast.
            if (!info.isSuccess()) {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            }
            return;
        }

        //操作成功.
        TransStatBean bean = Json.fromJson(info.getResult(), TransStatBean.class);
        if (bean == null) {
            // A null parse result returns with the mask unchanged.
            return;
        }

        // Labels are filled as named: labelPrice gets transTime divided by 60, labelName gets
        // transMile divided by 1000 to two decimals (2345 shows as 2.35), and labelTime and
        // labelPhone get calories and actual cost, both to two decimals. Exceptions, including the
        // NullPointerException if getLoginResponse returns null, are printed, and later labels
        // keep their old text.
        try {

            ((ActivityMapBinding) activity.binding).layoutOverlay.setVisibility(View.VISIBLE);

            ((ActivityMapBinding) activity.binding).labelPrice.setText("" + bean.getTransTime() / 60);
            ((ActivityMapBinding) activity.binding).labelName.setText(String.format("%1$.2f", bean.getTransMile() * 1.0f / 1000.0f));
            ((ActivityMapBinding) activity.binding).labelTime.setText(String.format("%1$.2f", bean.getTransCalorie() * 1.0f));
            ((ActivityMapBinding) activity.binding).labelPhone.setText(String.format("%1$.2f", bean.getActTransCost() * 1.0f));

            LoginResponseBean user = CustomApplication.getInstance().getLoginResponse();
            AppUtil.loadImage(activity, user.getHeadPhoto(), ((ActivityMapBinding) activity.binding).iconCompass, 60);
            ((ActivityMapBinding) activity.binding).labelStatus.setText(user.getNickName());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives the journey summary statistics from an Rx stream and writes them into the
 * journey-details views. handleStatResult parses the result into a TransStatBean, stores its car
 * number in activity.bikeNo, then fills the ActivityJourneyDetailsBinding fields and the logged-in
 * user's photo and nickname. activity.binding must be that binding type, since each write casts
 * it.
 */
package com.melravex.nazhe.ui.journey;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityJourneyDetailsBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.entity.TransStatBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

//综合统计的订阅者
class JourneyDetailsStatObserver implements Observer {
    final JourneyDetailsActivity activity;
    JourneyDetailsStatObserver(JourneyDetailsActivity activity){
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
        handleStatResult(( MelraVexNetInfo) o);
    }

    public void handleStatResult(MelraVexNetInfo info) {
        //处理综合统计结果
        if (info.getResult() == null || !info.isSuccess()) {
            //操作失败,提示错误代码
            activity.maskLayerView.hide();
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            return;
        }

        //操作成功.
        TransStatBean bean = Json.fromJson(info.getResult(), TransStatBean.class);
        if (bean == null) {
            // If parsing yields null the method returns with the mask left as it is.
            return;
        }

        // transTime is shown divided by 60, transMile divided by 1000 with two decimals (2345
        // shows as 2.35), and actTransCost with two decimals, all formatted in the default locale.
        // Any exception here, including the NullPointerException if getLoginResponse returns null,
        // is printed, and views not yet written keep their previous contents.
        try {
            activity.bikeNo = bean.getTransCarNo();
            ((ActivityJourneyDetailsBinding)activity.binding).relativeLayout1.setVisibility(View.VISIBLE);
            ((ActivityJourneyDetailsBinding)activity.binding).textView8.setText("" + bean.getTransTime() / 60);
            ((ActivityJourneyDetailsBinding)activity.binding).textView4.setText(String.format("%1$.2f", bean.getTransMile() * 1.0f / 1000.0f));
            ((ActivityJourneyDetailsBinding)activity.binding).textView5.setText(String.format("%1$.2f", bean.getActTransCost() * 1.0f));
            ((ActivityJourneyDetailsBinding)activity.binding).textView1.setText(bean.getTransCarNo());

            LoginResponseBean user = CustomApplication.getInstance().getLoginResponse();

            AppUtil.loadImage(activity, user.getHeadPhoto(), ((ActivityJourneyDetailsBinding)activity.binding).imageView1,60);
            ((ActivityJourneyDetailsBinding)activity.binding).textView6.setText(user.getNickName());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

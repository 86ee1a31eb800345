/*
 * Turns each trip-status reply into the riding popup's display of power, ride time, distance and
 * cost. When the trip status is 2, it notifies transListener once.
 */
package com.melravex.nazhe.widget;

import android.graphics.Color;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.TransStatBean;

import rx.Observer;

class TransStatusObserver implements Observer {
    final RidingDataPopup owner;

    TransStatusObserver(RidingDataPopup owner) {
        this.owner = owner;

    }

    @Override
    public void onNext(Object o) {
        onTransStatus((MelraVexNetInfo) o);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onTransStatus(MelraVexNetInfo result) {

        // Failed replies and empty results leave the views unchanged.
        if (!result.isSuccess())
            return;

        Object o = result.getResult();
        if (o == null) {
            return;
        }

        TransStatBean transStatBean = Json.fromJson(result.getResult(), TransStatBean.class);

        if (transStatBean != null) {

            // A throwing step skips everything after it, including the status check, but the
            // exception stays inside this method.
            try {

                // Power of 30 or less shows in red; higher values get the fixed color parsed from
                // the string.
                if(transStatBean.getDevPower() <= 30) {
                    owner.binding.titleView.setTextColor(Color.RED);
                } else {
                    owner.binding.titleView.setTextColor(Color.parseColor("#ff383838"));
                }
                // For example, power 45 shows "45%", mileage 2350 shows "2.35" and cost 3 shows
                // "3.00".
                owner.binding.titleView.setText(transStatBean.getDevPower() + "%");//获取剩余电量
                owner.binding.footerView.setText(transStatBean.getTransTime() / 60 + "");//获取骑行时间  这里返回的时间是秒，从秒转换成分
                owner.binding.subtitleView.setText(String.format("%1$.2f", transStatBean.getTransMile() * 1.0f / 1000));//获取骑行里程 这里返回的是米，从米转换成千米
                owner.binding.valueView.setText(String.format("%1$.2f", transStatBean.getTransCost() * 1.0f));//获取骑行费用 转换成float类型
                switch (transStatBean.getTransStatus()) {
                    case 2://当前为结束状态
                        if (owner.transListener != null) {
                            owner.transListener.onSuccess2(0);
                            // Cleared after firing so later polls that still report 2 do not
                            // repeat the callback.
                            owner.transListener = null;
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}

/*
 * Applies a balance query reply to MyWalletActivity. It parses the reply into BalanceBean and
 * caches it, plus the float balance, on the activity, where onClick and the recharge intent read
 * them. It shows the balance and cash value with two decimals, and the cash status then sets the
 * recharge button's visibility and label. Errors and replies that cannot be parsed leave the
 * screen as it was.
 */
package com.melravex.nazhe.ui.pay;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BalanceBean;
import com.melravex.nazhe.enums.CashType;

import rx.Observer;

class BalanceObserver implements Observer {
    final MyWalletActivity activity;

    BalanceObserver(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showBalance((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Query errors are ignored, so the last shown balance stays on screen.
     */
    @Override
    public void onError(Throwable e) {

    }

    public void showBalance(MelraVexNetInfo netInfo) {
        if (netInfo.isSuccess() && netInfo.getResult() != null) {
            try {
                BalanceBean bean = Json.fromJson(netInfo.getResult(), BalanceBean.class);
                if (bean != null) {
                    activity.balanceBean = bean;
                    activity.balance = (float) bean.getBalance();
                    activity.binding.labelBalance.setText(String
                            .format("%1$.2f", 1.0 * bean.getBalance()));
                    activity.binding.labelRecords.setText(String
                            .format("%1$.2f", 1.0 * bean.getCashValue()));
                    // A status other than PASS, NEVER or NO_DEPOSIT_REQUIRED leaves the button and
                    // layout in whatever state they already had.
                    if (bean.getCashStatus() == CashType.PASS.getValue()) {
                        activity.binding.btnRecharge.setVisibility(View.VISIBLE);
                        activity.binding.layoutBalance.setVisibility(View.VISIBLE);
                        activity.binding.btnRecharge.setText(activity.getString(R.string.btn_refund));
                    } else if (bean.getCashStatus() == CashType.NEVER.getValue()) {
                        activity.binding.btnRecharge.setVisibility(View.VISIBLE);
                        activity.binding.layoutBalance.setVisibility(View.VISIBLE);
                        activity.binding.btnRecharge.setText(activity.getString(R.string.btn_apply_to_refund));
                    } else if (bean.getCashStatus() == CashType.NO_DEPOSIT_REQUIRED.getValue()) {
                        activity.binding.btnRecharge.setVisibility(View.GONE);
                        // INVISIBLE, unlike GONE, keeps the space of the balance layout.
                        activity.binding.layoutBalance.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

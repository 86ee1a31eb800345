/*
 * Wallet screen. On create, and after any child activity returns, it reloads the balance through
 * registerFinishReceiver, whose BalanceObserver fills balanceBean and balance. The recharge button
 * either asks to confirm a refund when cash status is PASS, or opens the registration and
 * verification flow. A confirmed refund goes through WalletDialogCallback to initTitleBar, which
 * sends the request that ApplyCashObserver handles. The pay button opens RechargeActivity with the
 * current balance, and the title's right view opens the bill list.
 */
package com.melravex.nazhe.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityMyWalletBinding;
import com.melravex.nazhe.entity.BalanceBean;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CashType;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.nazhe.widget.ConfirmDialog;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> implements View.OnClickListener {

    /**
     * Last balance reply; it is null until a query succeeds, and onClick ignores the recharge
     * button while it is null.
     */
    BalanceBean balanceBean;

    /**
     * Balance as a float passed to RechargeActivity; it stays 0 until the first query succeeds.
     */
    float balance;

    /**
     * Confirm dialog currently in use, shared with ApplyCashObserver so that only one refund
     * dialog is shown at a time.
     */
    ConfirmDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitleText(getString(R.string.text_my_wallet));

        getRightTitleView().setText(getString(R.string.text_balance_record));
        getRightTitleView().setVisibility(View.VISIBLE);
        getRightTitleView().setOnClickListener(new WalletClickListener(this));
        binding.setClickListener(this);
        registerFinishReceiver();
    }

    /**
     * Queries the balance and subscribes a new BalanceObserver; ApplyCashObserver also calls it to
     * refresh after a refund attempt.
     */
    final void registerFinishReceiver() {
        BalanceObserver balanceObserver = new BalanceObserver(this);
        subscribeNet(networkHelper.queryBalance(), balanceObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, triggers a balance reload,
        // for example after a recharge or a verification.
        registerFinishReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                if (balanceBean == null) {
                    break;
                }
                if (balanceBean.getCashStatus() == CashType.PASS.getValue()) {
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new ConfirmDialog(this,
                                getString(R.string.dialog_title_refund_tip),
                                getString(R.string.dialog_message_refund_tip),
                                getString(R.string.btn_confirm), getString(R.string.btn_cancel), false, new WalletDialogCallback(this));
                        dialog.show();
                    }
                } else {
                    // Before verification, the cached login response is marked with id card PASS
                    // and cash status NEVER, saved back to the application, and sent in the intent
                    // with the no-target flag.
                    LoginResponseBean responseBean = CustomApplication.getInstance().getLoginResponse();
                    Intent intent = new Intent(this, ActivityRegistAndVerify.class);
                    if (responseBean != null) {
                        responseBean.setIdCardStatus(CertificateType.PASS.getValue());
                        responseBean.setCashStatus(CashType.NEVER.getValue());
                        CustomApplication.getInstance().setLoginResponse(responseBean);
                        intent.putExtra("INTENT_KEY_LOGIN_RESPONSE", responseBean);
                        intent.putExtra("INTENT_KEY_NO_TARGET", true);
                    }
                    // The intent is still started when no login response is cached, just without
                    // the extras.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_pay:
                Intent intent = new Intent(this, RechargeActivity.class);
                // Sent as a float extra, which RechargeActivity reads with a default of 0.
                intent.putExtra("INTENT_KEY_BALANCE", balance);
                startActivityForResult(intent, 1);
                break;
        }
    }

    final void initTitleBar() {
        // The loading mask stays up until ApplyCashObserver hides it on a reply or an error.
        maskLayerView.showLoading();
        subscribeNet(networkHelper.refundCash(), new ApplyCashObserver(this));
    }
}

/*
 * Handles the reply to a balance query for a LockReconnector. It hides the owner activity's mask
 * layer whether the call fails or succeeds, then parses the result into a BalanceBean. When the
 * balance is below zero it opens an AmountDialog with a RechargeClickListener.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.BalanceBean;
import com.melravex.nazhe.widget.AmountDialog;

import rx.Observer;

class BalanceObserver implements Observer {
	final LockReconnector owner;

	BalanceObserver(LockReconnector owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		owner.activity.getMaskLayerView().hide();
	}

	@Override
	public void onNext(Object o) {
		MelraVexNetInfo bean = (MelraVexNetInfo) o;
		handleBalance(bean);

	}

	public void handleBalance(MelraVexNetInfo bean) {
		owner.activity.getMaskLayerView().hide();
		// A reply that is not a success, or has a null result, ends here with only the mask
		// hidden.
		if (bean.isSuccess() && bean.getResult()!=null) {
			try {
				BalanceBean balanceBean = Json.fromJson(bean.getResult(),
						BalanceBean.class);
				if (balanceBean!=null) {
					float balance = (float) balanceBean.getBalance();
					// Only a negative balance opens the dialog, and never while loadingDialog is
					// showing, so repeated replies do not stack dialogs; for example, -3.5 opens
					// one dialog and 0 opens none.
					if (balance < 0
							&& (owner.loadingDialog == null || !owner.loadingDialog
									.isShowing())) {
						RechargeClickListener rechargeClickListener = new RechargeClickListener(this,
								balance);
						owner.loadingDialog = new AmountDialog(owner.activity,
								balance, rechargeClickListener);
						owner.loadingDialog.show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

/*
 * Receives the server reply to saving a picked position as a usual address. On success it toasts a
 * confirmation, sets the search fragment back to returning results and switches to the history
 * fragment, whose onResume reloads the usual addresses. Failures toast the message looked up for
 * the error code. Network errors toast the message looked up for an empty code.
 */
package com.melravex.nazhe.ui.search_address;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class CreateAddressObserver implements Observer {
    final SearchAddressActivity activity;

    CreateAddressObserver(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleCreateResult((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log(activity.activityTag, "创建常用地址,onError:" + e.getMessage());
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(""));
    }

    public void handleCreateResult(MelraVexNetInfo dongNetInfo) {
        LogUtil.log(activity.activityTag, "创建常用地址,onNext:" + dongNetInfo.toString());
        if (dongNetInfo.isSuccess()) {
            ToastUtil.show(activity, activity.getString(R.string.save_common_address_success));
            activity.searchAddressFragment.setReturnResult(true);
            activity.showFragment(0);
        } else {
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(dongNetInfo.getErrorCode()));
        }
    }
}

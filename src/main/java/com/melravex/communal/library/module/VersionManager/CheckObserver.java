package com.melravex.communal.library.module.VersionManager;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.utils.JsonUtil;

import rx.Observer;

class CheckObserver implements Observer {
    final VersionChecker owner;

    CheckObserver(VersionChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        handleResult(info);
    }

    @Override
    public void onCompleted() {
        try {
            owner.subscription.unsubscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (owner.listener != null) {
            owner.listener.onCheckFinished();
            owner.listener.onCheckFailed();
        }
    }

    public void handleResult(MelraVexNetInfo info) {
        if (owner.listener != null) {
            owner.listener.onCheckFinished();
        }
        if (info.isSuccess()&&info.getResult()!=null) {
            owner.upgradeEntity = JsonUtil.fromJson(info.getResult(), UpgradeEntity.class);
            owner.showUpdateDialog(owner.upgradeEntity);
        } else {
            if (owner.listener != null) {
                owner.listener.onCheckFailed();
            }
        }
    }
}

/*
 * Receives the version-check response for a VersionChecker. A successful response is parsed into
 * an UpgradeEntity, stored on the owner and handed to showUpdateDialog. A failed response or a
 * stream error reports onFailure.
 */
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
            // Releases the subscription that checkVersion stored on the owner once the request
            // stream finishes.
            owner.subscription.unsubscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (owner.listener != null) {
            // onComplete comes before onFailure here, the same order as a failed response in
            // handleResult.
            owner.listener.onComplete();
            owner.listener.onFailure();
        }
    }

    public void handleResult(MelraVexNetInfo info) {
        if (owner.listener != null) {
            owner.listener.onComplete();
        }
        // Success without a result means the app is up to date: showUpdateDialog(null) says so.
        if (info.isSuccess()) {
            owner.upgradeEntity = JsonUtil.fromJson(info.getResult(), UpgradeEntity.class);
            owner.showUpdateDialog(owner.upgradeEntity);
        } else {
            if (owner.listener != null) {
                owner.listener.onFailure();
            }
        }
    }
}
